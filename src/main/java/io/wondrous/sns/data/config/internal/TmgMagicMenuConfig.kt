/*
 * Supplies the magic menu settings by resolving three companion experiments against a
 * ConfigContainer on each property read. The gesture order is converted from strings to
 * GestureType values through TmgConverter. The menu order stays as raw strings.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.data.tmg.converter.TmgConverter

class TmgMagicMenuConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : MagicMenuConfig {

    override val enabled: Boolean
        get() = enabledExperiment.isEnabled(config)

    override val order: List<String>
        get() = orderExperiment.resolveValue(config)

    // Unknown gesture names are skipped
    override val gesturesOrder: List<GestureType>
        get() = gesturesOrderExperiment.resolveValue(config)
            .mapNotNull { TmgConverter.parseGestureType(it) }

    companion object {
        /**
         * These private lists are passed to the experiments below as their fallback values and are
         * not read anywhere else.
         */
        private val defaultOrder = listOf("touchUp", "masks", "backgrounds", "gestures")
        private val defaultGesturesOrder = listOf("heart", "thumbs", "pray")
        val enabledExperiment = BooleanExperiment.create("magicMenu.enabled", BooleanVariant.OFF)
        /**
         * Menu section names stay strings here; nothing in this class checks them against a known
         * set.
         */
        val orderExperiment = StringListExperiment.ofList("magicMenu.order", defaultOrder)
        val gesturesOrderExperiment = StringListExperiment.ofList("magicMenu.gestures.order", defaultGesturesOrder)
    }
}
