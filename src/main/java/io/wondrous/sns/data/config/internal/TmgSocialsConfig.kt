/*
 * Reads social-profile settings from a ConfigContainer: a global switch, a deep-link switch, an
 * asset base URL, the platform list, and values for each platform. Keys for a single platform are
 * built at call time from the platform string, so those experiments are created on each call
 * instead of being held in the companion.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgSocialsConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : SocialsConfig {

    companion object {
        val assetsBaseUrl = StringExperiment.ofString("socials.assetsBaseUrl")
        val enabled = BooleanExperiment.create("live.socials.enabled", BooleanVariant.OFF)
        val deepLinksEnabled = BooleanExperiment.create("live.socials.enableDeepLinks", BooleanVariant.OFF)
        val platforms = StringListExperiment.ofList("live.socials.platforms", emptyList())
    }

    override fun getAssetsBaseUrl(): String? {
        return assetsBaseUrl.resolveValue(config)
    }

    override fun getEnabled(): Boolean {
        return enabled.isEnabled(config)
    }

    @SuppressLint("DynamicConfigKey")
    override fun getMaxUserNameLength(platform: String): Int {
        // For platform "x" the key is "socials.platforms.x.maxHandleLength", and 50 is passed as
        // the default.
        return IntegerExperiment.ofInt("socials.platforms.$platform.maxHandleLength", 50).resolveValue(config)
    }

    override fun getPlatforms(): List<String> {
        return platforms.resolveValue(config)
    }

    @SuppressLint("DynamicConfigKey")
    override fun getTitleForPlatform(platform: String): String {
        // The key follows the same per-platform pattern. The !! turns a null resolution into a
        // NullPointerException, so each platform passed here must have a title configured.
        return StringExperiment.ofString("socials.platforms.$platform.title").resolveValue(config)!!
    }

    override fun isDeepLinksEnabled(): Boolean {
        return deepLinksEnabled.isEnabled(config)
    }
}
