/*
 * Round-trips two ad configuration types through an Android Parcel and compares selected fields of
 * the copy with what the builder was given. For the IMA DAI configuration these are its key and
 * custom parameters; for the ad-break list they are the offsets and tags, in order.
 */
package com.jwplayer.api.ads

import android.os.Parcel
import android.os.Parcelable
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad configurations travel in a Parcel as their JSON and come back with their values. */
@RunWith(RobolectricTestRunner::class)
class AdConfigurationParcelTest {
    /**
     * Writes the config, then rewinds the parcel to position 0 so the creator reads from the
     * start. It builds the copy and only then recycles the parcel, because the copy must be fully
     * read before the parcel's buffer is released.
     */
    private fun <T> roundTrip(config: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun imaDaiConfigurationSurvivesAParcel() {
        val builder = ImaDaiConfiguration.Builder()
        builder.imaDaiSettings = ImaDaiSettings(null, null, "live-key", null, ImaDaiSettings.b_2.HLS, mapOf("cust_params" to "a=1"))
        builder.options = ImaSettings()
        val copy = roundTrip(builder.build() as ImaDaiConfiguration, ImaDaiConfiguration.CREATOR)
        assertEquals("live-key", copy.imaDaiSettings!!.d)
        assertEquals(mapOf("cust_params" to "a=1"), copy.imaDaiSettings!!.h)
        assertNotNull(copy.options)
    }

    @Test
    fun adBreaksConfigurationSurvivesAParcel() {
        val builder = AdBreaksConfiguration.Builder()
        builder.adBreaks = listOf(AdBreak("pre", "https://ads.example/pre.xml"), AdBreak("30", "https://ads.example/mid.xml"))
        val copy = roundTrip(builder.build() as AdBreaksConfiguration, AdBreaksConfiguration.CREATOR)
        assertEquals(listOf("pre https://ads.example/pre.xml", "30 https://ads.example/mid.xml"), copy.adBreaks.map { "${it.offset} ${it.tag}" })
    }
}
