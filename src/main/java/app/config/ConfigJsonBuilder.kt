/*
 * Produces the player's configuration JSON string: the PlayerConfig is converted, then language,
 * intl, analytics and a plugins object are added to it. Beside it sit a factory returning a new
 * ArrayList, a StateHolder creation helper, an array iterator and a helper that stringifies a JSON
 * copy; they share no state.
 */
package app.config

import analytics.AnalyticsSerializer
import com.google.android.gms.internal.pal.s2_2
import com.jwplayer.pub.api.configuration.PlayerConfig
import factory.InstanceFactory
import intl.IntlSerializer
import json.JsonCopier
import org.json.JSONException
import org.json.JSONObject
import serialization.PlayerConfigConverter
import state.StateHolder
import tracking.AnalyticsConfig
import viewconfig.ViewConfig
import java.util.Locale

class ConfigJsonBuilder : InstanceFactory {

    override fun create(): Any {
        return ArrayList<Any?>()
    }

    companion object {
        @JvmField
        var strings: Array<String>? = null

        @JvmStatic
        fun createStateHolder(): StateHolder<Any?> {
            val holder = StateHolder<Any?>(true)
            holder.initParent(null)
            return holder
        }

        @JvmStatic
        fun buildConfigJson(
            config: PlayerConfig,
            analyticsConfig: AnalyticsConfig,
            intlConfig: s2_2,
            viewConfig: ViewConfig,
            playerConfigConverter: PlayerConfigConverter,
            hasDai: Boolean,
            hasCasting: Boolean
        ): String {
            // This conversion is outside the try, so any exception it throws is not caught below.
            val configJson: JSONObject = playerConfigConverter.toJson(config)
            val plugins = JSONObject()
            try {
                // A second conversion feeds the plugin entries, and daiPluginSdk and imaPluginSdk
                // both hold this one object.
                val playerConfigSdkJson: JSONObject = playerConfigConverter
                    .toJson(config)
                plugins.put("internal", JSONObject())
                plugins.put("related", JSONObject())
                if (hasDai) {
                    plugins.put("daiPluginSdk", playerConfigSdkJson)
                    plugins.put("imaPluginSdk", playerConfigSdkJson)
                }
                if (hasCasting) {
                    plugins.put("casting", JSONObject())
                }
                // For example "en-US" under a US English default locale.
                configJson.put("language", Locale.getDefault().toLanguageTag())
                configJson.put("intl", IntlSerializer.toJson(intlConfig))
                configJson.put("analytics", AnalyticsSerializer.toJson(analyticsConfig))
                configJson.put("plugins", plugins)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return configJson.toString()
        }

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> {
            return array.iterator()
        }

        @JvmStatic
        fun JSONObject.copyToString(): String {
            // The string comes from JsonCopier's copy, not from this object directly.
            val copy = JsonCopier.copy(this, 1)
            return copy.toString()
        }
    }
}
