// Stand-in for Firebase Cloud Messaging's message (not served by the registries here): the data
// payload only.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
