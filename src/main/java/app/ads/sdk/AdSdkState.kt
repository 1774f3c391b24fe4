package app.ads.sdk

object AdSdkState {
    /**
     * Controls whether the SDK is active in this process.
     */
    @JvmField
    var enabled: Boolean = true

    /**
     * Entries are untyped and may be null. Being a var, the whole list can be replaced.
     */
    @JvmField
    var pendingEvents: MutableList<Any?> = ArrayList()
}
