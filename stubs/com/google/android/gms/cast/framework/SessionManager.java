package com.google.android.gms.cast.framework;

/** Stand-in for Google Cast's SessionManager (play-services-cast-framework is not served here); never used without cast. */
public final class SessionManager {
    SessionManager() {
    }
}
