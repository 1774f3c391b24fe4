/*
 * Builds Agora-backed providers sharing one debug flag. The injectable no-argument constructor
 * sets the flag to false. createProvider passes a fixed app id string, while
 * createProviderWithAppId takes any id.
 */
package io.wondrous.sns.broadcast.service

import android.app.Activity
import javax.inject.Inject

/**
 * Creates [StreamingServiceProvider]s backed by the Agora broadcast service.
 */
open class StreamingServiceProviderFactory(private val debugging: Boolean) {

    @Inject
    constructor() : this(false)

    open fun createProvider(activity: Activity): StreamingServiceProvider {
        return createProviderWithAppId(activity, "YOUR_AGORA_APP_ID")
    }

    open fun createProviderWithAppId(activity: Activity, appId: String): StreamingServiceProvider {
        return AgoraStreamingServiceProvider(activity, debugging, appId)
    }
}
