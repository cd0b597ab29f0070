/* Stand-in for an ad mediation SDK's ad info (the SDK is not served by any registry here; ads get no fill). */
package com.unity3d.mediation;

public final class LevelPlayAdInfo {
}
