/* Stand-in for an ad mediation SDK's init listener (the SDK is not served by any registry here). */
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
