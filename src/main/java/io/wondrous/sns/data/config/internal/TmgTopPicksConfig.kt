/*
 * Reports three top-picks feature switches from a ConfigContainer. Each is backed by a boolean
 * experiment with OFF given as its default variant.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.TopPicksConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgTopPicksConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : TopPicksConfig {

    companion object {
        val enabled =
                BooleanExperiment.create(
                       "topPicks.enabled", BooleanVariant.OFF
                )
        val marqueeEnabled =
                BooleanExperiment.create(
                        "topPicks.marquee.enabled", BooleanVariant.OFF
                )
        val likeCommentEnabled =
                BooleanExperiment.create(
                        "topPicks.likeComment.enabled", BooleanVariant.OFF
                )
    }

    override fun isEnabled(): Boolean {
        return enabled.isEnabled(config)
    }

    override fun isMarqueeEnabled(): Boolean {
        // The marquee also needs the main top-picks switch: with enabled off and marquee on, this
        // returns false.
        return isEnabled() && marqueeEnabled.isEnabled(config)
    }

    override fun isLikeCommentEnabled(): Boolean {
        // Unlike the marquee, like/comment does not depend on the main switch.
        return likeCommentEnabled.isEnabled(config)
    }
}
