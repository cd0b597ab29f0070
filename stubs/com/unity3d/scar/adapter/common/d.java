/* Stand-in for the Unity Ads SDK's SCAR (Google Mobile Ads) adapter, which no registry here serves: the members the adapter calls. Nothing is requested; every load answers "no fill". */
package com.unity3d.scar.adapter.common;

/** The adapter's configuration, handed to each loader. */
public class d {
}
