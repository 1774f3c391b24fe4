/*
 * Maps the video-calling section of a ConfigContainer onto VideoCallingConfig, with one companion
 * experiment per property, each resolved on every read. Most flags default to off, so a feature
 * appears only when the container enables it. The exception is the modbot warning, which defaults
 * to on. The drawerAnimation keys group the tooltip settings: an on/off flag, lifetime and
 * per-session show limits, and icon and text type selectors.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.VideoCallingButtons
import io.wondrous.sns.data.config.VideoCallingConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * Stateless apart from the container, so constructing it with the default empty container yields
 * the companion defaults.
 */
class TmgVideoCallingConfig(private val config: ConfigContainer = EmptyConfigContainer()) :
    VideoCallingConfig {
    override val enabled: Boolean
        get() = Companion.enabled.isEnabled(config)
    override val canVideoCallSkout: Boolean
        get() = Companion.canVideoCallSkout.isEnabled(config)
    override val allowOutgoingCalls: Boolean
        get() = Companion.allowOutgoingCalls.isEnabled(config)
    /**
     * Reads "videoCalling.encryption.enabled", a nested path unlike the flat names of the other
     * flags.
     */
    override val enableEncryption: Boolean
        get() = Companion.enableEncryption.isEnabled(config)
    override val showDisableOptionOnMenu: Boolean
        get() = Companion.showDisableOptionOnMenu.isEnabled(config)
    override val showOptOutOptionOnMenu: Boolean
        get() = Companion.showOptOutOptionOnMenu.isEnabled(config)
    /**
     * An ordered list of button names taken from "videoCalling.bottomMenu.order", falling back to
     * VideoCallingButtons.DEFAULT_SORT.
     */
    override val bottomBarButtons: List<String>
        get() = Companion.bottomBarButtons.resolveValue(config)
    override val chatCalloutEnabled: Boolean
        get() = Companion.chatCalloutEnabled.isEnabled(config)
    override val modbotWarningEnabled: Boolean
        get() = Companion.modbotWarningEnabled.isEnabled(config)
    override val tooltipEnabled: Boolean
        get() = Companion.tooltipEnabled.isEnabled(config)
    /**
     * The lifetime and per-session tooltip limits both default to 0.
     */
    override val tooltipMaxCountToShow: Int
        get() = Companion.tooltipMaxCountToShow.resolveValue(config)
    override val tooltipMaxCountToShowPerSession: Int
        get() = Companion.tooltipMaxCountToShowPerSession.resolveValue(config)
    /**
     * iconType defaults to 1 and tooltipTextType to 0; both are plain integers passed through
     * unchanged.
     */
    override val iconType: Int
        get() = Companion.iconType.resolveValue(config)
    override val tooltipTextType: Int
        get() = Companion.tooltipTextType.resolveValue(config)

    companion object {
        val enabled = BooleanExperiment.create("videoCalling.enabled", BooleanVariant.OFF)

        val canVideoCallSkout =
            BooleanExperiment.create("videoCalling.canVideoCallSkout", BooleanVariant.OFF)

        val allowOutgoingCalls =
            BooleanExperiment.create("videoCalling.allowOutgoingCalls", BooleanVariant.OFF)

        val enableEncryption =
            BooleanExperiment.create("videoCalling.encryption.enabled", BooleanVariant.OFF)

        val showDisableOptionOnMenu =
            BooleanExperiment.create("videoCalling.showDisableOptionOnMenu", BooleanVariant.OFF)
        val showOptOutOptionOnMenu =
            BooleanExperiment.create("videoCalling.showOptOutOptionOnMenu", BooleanVariant.OFF)
        val bottomBarButtons = StringListExperiment.ofList(
            "videoCalling.bottomMenu.order",
            VideoCallingButtons.DEFAULT_SORT
        )
        val chatCalloutEnabled =
            BooleanExperiment.create("videoCalling.chatCalloutEnabled", BooleanVariant.OFF)

        // The only flag here that defaults to ON, so it stays enabled unless the container turns
        // it off.
        val modbotWarningEnabled =
            BooleanExperiment.create("videoCalling.modbotWarningEnabled", BooleanVariant.ON)

        val tooltipEnabled =
            BooleanExperiment.create("videoCalling.drawerAnimation.tooltipEnabled", BooleanVariant.OFF)
        // The property names use "tooltip", while the keys use "maxLifetimeShows" and
        // "showMaxPerSession" under drawerAnimation.
        val tooltipMaxCountToShow = IntegerExperiment.ofInt("videoCalling.drawerAnimation.maxLifetimeShows", 0)
        val tooltipMaxCountToShowPerSession = IntegerExperiment.ofInt("videoCalling.drawerAnimation.showMaxPerSession", 0)
        val iconType = IntegerExperiment.ofInt("videoCalling.drawerAnimation.iconType", 1)
        val tooltipTextType = IntegerExperiment.ofInt("videoCalling.drawerAnimation.tooltipTextType", 0)
    }
}
