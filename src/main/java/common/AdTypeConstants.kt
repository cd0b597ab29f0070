package common

/** AppLovin ad types of an ad unit (AdUnit.applovinAdType). */
object AdTypeConstants {
    const val BANNER = 1
    const val MREC = 2
    const val NATIVE = 3
}
