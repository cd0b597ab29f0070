/* Stand-in for the AppLovin MAX SDK, which no registry here serves: the members the app calls. Nothing is requested; every load answers "no fill". */
package com.applovin.mediation;

/** The stand-in's answer to every load. */
public final class NoFillError implements MaxError {
    /** The SDK's code for a request that got no ad. */
    public static final int NO_FILL = 204;

    @Override public int getCode() { return NO_FILL; }
    @Override public String getMessage() { return "No fill"; }
}
