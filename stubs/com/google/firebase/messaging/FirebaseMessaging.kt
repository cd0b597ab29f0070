// Stand-in for Firebase Cloud Messaging (not served by the registries here): only the members the
// app calls. There is no push service: the token lives in memory and deleting it only forgets it.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    /** The current registration token, null once deleted. */
    var token: String? = null
        private set

    fun deleteToken() {
        synchronized(this) { token = null }
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
