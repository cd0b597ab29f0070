// Stand-in for Firebase Realtime Database (not served by the registries here): only the members the
// app calls. Written values are kept in memory, by their slash-joined path, and never leave the process.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    /** Everything written, by path ("android-70303/2024-01-01/id 10:00"). */
    val values: MutableMap<String, Any?> = linkedMapOf()

    val reference: DatabaseReference get() = DatabaseReference(this, "")

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, val path: String) {
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, if (path.isEmpty()) pathString else "$path/$pathString")

    fun setValue(value: Any?) {
        synchronized(database.values) { database.values[path] = value }
    }
}
