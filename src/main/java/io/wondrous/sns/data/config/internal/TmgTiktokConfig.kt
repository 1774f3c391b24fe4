/*
 * Assembles the TikTok connect settings into one TiktokConnectConfig from six experiments: the
 * connect switch, client key, video count, interstitial switch and interval, and the
 * profile-module prompt switch. Each read of connectConfig resolves all six again and builds a new
 * object, so holders of an older instance do not see later config changes.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.TiktokConfig
import io.wondrous.sns.data.config.TiktokConnectConfig
import io.wondrous.sns.data.config.TiktokConnectInterstitialConfig
import io.wondrous.sns.data.config.TiktokConnectProfileModuleConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

class TmgTiktokConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : TiktokConfig {
    companion object {
        val connectEnabled = BooleanExperiment.create("tiktok.connect.enabled", BooleanVariant.OFF)
        val clientKey = StringExperiment.ofString("tiktok.connect.clientKey", null)
        val numVideos = IntegerExperiment.ofInt("tiktok.connect.numVideos", 10)
        val interstitialEnabled = BooleanExperiment.create("tiktok.connect.interstitial.enabled", BooleanVariant.OFF)
        /**
         * The default interval is 90 days in seconds, 7,776,000, which fits in an Int.
         */
        val interstitialIntervalSec = IntegerExperiment.ofInt("tiktok.connect.interstitial.intervalSec", TimeUnit.DAYS.toSeconds(90).toInt())
        val profileModuleConnectPromptEnabled =
            BooleanExperiment.create("tiktok.connect.profileModule.connectPrompt.enabled", BooleanVariant.OFF)
    }

    /**
     * The interval is widened to Long before conversion to milliseconds: 7,776,000 seconds becomes
     * 7,776,000,000 ms, which is above Int's maximum of about 2.1 billion.
     */
    override val connectConfig: TiktokConnectConfig get() =
        TiktokConnectConfig(
            connectEnabled.isEnabled(config),
            clientKey.resolveValue(config),
            numVideos.resolveValue(config),
            TiktokConnectInterstitialConfig(interstitialEnabled.isEnabled(config), TimeUnit.SECONDS.toMillis(interstitialIntervalSec.resolveValue(config).toLong())),
            TiktokConnectProfileModuleConfig(profileModuleConnectPromptEnabled.isEnabled(config))
        )
}
