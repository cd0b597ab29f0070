package com.jwplayer.api.ads;

/**
 * Stand-in for the video player SDK's IMA SDK settings of an ad configuration (not served by any
 * registry); the app reads none of its members.
 */
public final class ImaSettings {
}
