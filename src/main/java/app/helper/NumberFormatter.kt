package app.helper

import android.os.Bundle
import com.brivotor.core.App
import com.brivotor.core.domain.model.Firebase
import com.brivotor.core.domain.model.Gemius
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * One analytics event: the params are collected with addParam and sent as a GA4 event named key,
 * when ga4 is asked for and the event's firebase stats are active.
 */
class NumberFormatter(
    private val key: String,
    private val ga4: Boolean,
    private val firebase: Firebase,
    private val gemius: Gemius?
) {
    private val params = Bundle()

    fun addParam(name: String, value: String) {
        params.putString(name, value)
    }

    fun send() {
        if (ga4 && firebase.isActive) {
            FirebaseAnalytics.getInstance(App.instance()).logEvent(key, params)
        }
    }
}
