/* Stand-in for an ad mediation SDK's internal init result (not served by any registry here; never posted by this app). */
package com.ironsource;

public final class dq {
}
