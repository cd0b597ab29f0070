/* Stand-in for the AppLovin MAX SDK, which no registry here serves: the members the app calls. Nothing is requested; every load answers "no fill". */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    public String getCountryCode() { return ""; }
}
