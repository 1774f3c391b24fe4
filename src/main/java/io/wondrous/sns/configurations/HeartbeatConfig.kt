package io.wondrous.sns.configurations

/** The broadcast heartbeat: sent every rateInSeconds while enabled. */
interface HeartbeatConfig {
    val isEnabled: Boolean
    val rateInSeconds: Int
    val incrementInSeconds: Int
    val rateInMilliseconds: Int
        get() = rateInSeconds * 1000

    companion object {
        /** Off, every 30 seconds, 60 seconds increment (the live config's own defaults). */
        @JvmField
        val DEFAULT: HeartbeatConfig = object : HeartbeatConfig {
            override val isEnabled = false
            override val rateInSeconds = 30
            override val incrementInSeconds = 60
        }
    }
}
