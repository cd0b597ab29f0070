/* Stand-in for the Open Measurement (OMID) SDK's ad position enum; the SDK is not served by any registry here. */
package com.iab.omid.library.jwplayer.b.a;

public enum d {
    PREROLL,
    MIDROLL,
    POSTROLL,
    STANDALONE
}
