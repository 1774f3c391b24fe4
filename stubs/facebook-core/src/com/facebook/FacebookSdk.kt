// Stand-in for the Facebook core SDK's FacebookSdk (com.facebook.android:facebook-core), which no
// registry here serves: only the switches the app's data-collection policy calls; it holds them.
package com.facebook

object FacebookSdk {
    @Volatile private var autoInitEnabled = false
    @Volatile private var autoLogAppEventsEnabled = false
    @Volatile private var advertiserIdCollectionEnabled = false
    @Volatile private var fullyInitialized = false

    @JvmStatic fun setAutoInitEnabled(flag: Boolean) { autoInitEnabled = flag }
    @JvmStatic fun setAutoLogAppEventsEnabled(flag: Boolean) { autoLogAppEventsEnabled = flag }
    @JvmStatic fun setAdvertiserIDCollectionEnabled(flag: Boolean) { advertiserIdCollectionEnabled = flag }
    @JvmStatic fun fullyInitialize() { fullyInitialized = true }
}
