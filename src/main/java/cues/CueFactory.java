package cues;

/** The media provider's source of cues; the provider keeps it and makes its caption cues itself. */
public final class CueFactory {
}
