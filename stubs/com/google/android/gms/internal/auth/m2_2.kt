// Stand-in for an obfuscated Google Play services internal (not served by the registries here): the
// one member the project calls, its int-to-boolean conversion.
package com.google.android.gms.internal.auth

object m2_2 {
    /** 0 is false, 1 is true; any other number throws IllegalArgumentException. */
    fun x(value: Int): Boolean = when (value) {
        0 -> false
        1 -> true
        else -> throw IllegalArgumentException("Unable to convert $value to boolean")
    }
}
