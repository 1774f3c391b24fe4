/*
 * Exposes the next-guest feature settings of a live stream by reading experiment definitions from
 * a ConfigContainer. Most properties are getters that resolve their experiment again on every
 * read, so each access reflects the container's current values. joinTooltip is the exception: it
 * is resolved once, when the object is constructed. Grouped settings are assembled into fresh
 * value objects on each read, hostSettings from four experiments and faceObscureConfig from six.
 * All experiment definitions live in the companion object and are shared by every instance; the
 * only per-instance state is the container, which is EmptyConfigContainer when none is passed.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.JoinTooltipConfig
import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.NextGuestConfig
import io.wondrous.sns.data.config.NextGuestFaceObscureConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.FloatExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings

/**
 * Takes the container every property resolves against; without an argument it reads from an
 * EmptyConfigContainer.
 */
class TmgNextGuestConfig(
    private val configContainer: ConfigContainer = EmptyConfigContainer()
) : NextGuestConfig {

    /**
     * Backed by nextGuestEnabled, the same flag that also gates streamerIconTooltipEnabled.
     */
    override val enabled: Boolean
        get() = nextGuestEnabled.isEnabled(configContainer)

    override val newUserExperienceEnabled: Boolean
        get() = newUserExperienceStreamerEnabled.isEnabled(configContainer)

    /**
     * Qualified with the class name because the property shadows the companion experiment of the
     * same name.
     */
    override val streamerButtons: List<String>
        get() = TmgNextGuestConfig.streamerButtons.resolveValue(configContainer)

    /**
     * Builds a new NextGuestHostSettings on each read; because defaultRepeats is declared without
     * a default value, a null result is replaced by the apiValue of NextGuestAllowRepeats.ALL.
     */
    override val hostSettings: NextGuestHostSettings
        get() = NextGuestHostSettings(
            roundTimeEnabled = roundTimeEnabled.isEnabled(configContainer),
            roundTimeInSec = defaultRoundTimeInSec.resolveValue(configContainer),
            allowRepeatsEnabled = allowRepeatsEnabled.isEnabled(configContainer),
            allowRepeats = defaultRepeats.resolveValue(configContainer) ?: NextGuestAllowRepeats.ALL.apiValue
        )

    // Resolved once when the config is created
    override val joinTooltip: JoinTooltipConfig = JoinTooltipConfig(
        enabled = joinTooltipEnabled.isEnabled(configContainer),
        intervalInMin = joinTooltipIntervalInMin.resolveValue(configContainer)
    )

    override val viewerQueueCountEnabled: Boolean
        get() = queueCountViewerEnabled.isEnabled(configContainer)

    /**
     * True only when both the general next-guest flag and the tooltip flag are on; &&
     * short-circuits, so the tooltip experiment is not read while the feature is off.
     */
    override val streamerIconTooltipEnabled: Boolean
        get() = nextGuestEnabled.isEnabled(configContainer) &&
            TmgNextGuestConfig.streamerIconTooltipEnabled.isEnabled(configContainer)

    override val loadingTimeout: Int
        get() = TmgNextGuestConfig.loadingTimeout.resolveValue(configContainer)

    override val animatedCountdownTimerEnabled: Boolean
        get() = TmgNextGuestConfig.animatedCountdownTimerEnabled.isEnabled(configContainer)

    /**
     * Assembles six obscure experiments per read; the face percentage is read through getFloat
     * rather than resolveValue.
     */
    override val faceObscureConfig: NextGuestFaceObscureConfig
        get() = NextGuestFaceObscureConfig(
            enabled = obscureEnabled.isEnabled(configContainer),
            enabledForJuniorViewerLevel = obscureEnabledForJuniorViewerLevel.isEnabled(configContainer),
            initialFramesCountThreshold = obscureInitialFramesCountThreshold.resolveValue(configContainer),
            numberOfAllowedFramesWithoutFace = obscureAllowedFramesWithoutFace.resolveValue(configContainer),
            minimumFacePercentageInFrame = obscureMinimumFacePercentage.getFloat(configContainer),
            blurRadius = obscureBlurRadius.resolveValue(configContainer)
        )

    override val feedDecorationEnabled: Boolean
        get() = liveDecorationsFeedEnabled.isEnabled(configContainer)

    override val marqueeDecorationEnabled: Boolean
        get() = liveDecorationsMarqueeEnabled.isEnabled(configContainer)

    /**
     * Experiment definitions keyed by dotted config names; BooleanVariant.OFF and the numeric
     * defaults are what each definition is created with.
     */
    companion object {

        // Master switch for the feature, read by enabled and by streamerIconTooltipEnabled.
        val nextGuestEnabled = BooleanExperiment.create(
            name = "live.nextGuest.enabled",
            defaultVariant = BooleanVariant.OFF
        )

        val newUserExperienceStreamerEnabled = BooleanExperiment.create(
            name = "live.nextGuest.newUserExperience.streamerEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        // Button order for the streamer, defaulting to
        // LiveVideoButtons.NEXT_GUEST_STREAMER_BUTTONS_DEFAULT_SORT.
        val streamerButtons = StringListExperiment.ofList(
            name = "live.nextGuest.streamerButtons",
            defaultValue = LiveVideoButtons.NEXT_GUEST_STREAMER_BUTTONS_DEFAULT_SORT
        )

        val roundTimeEnabled = BooleanExperiment.create(
            name = "live.nextGuest.hostSettings.roundTime.enabled",
            defaultVariant = BooleanVariant.OFF
        )

        // Default of 90 feeds roundTimeInSec in hostSettings.
        val defaultRoundTimeInSec = IntegerExperiment.ofInt(
            name = "live.nextGuest.hostSettings.roundTime.defaultRoundTimeInSec",
            defaultValue = 90
        )

        val allowRepeatsEnabled = BooleanExperiment.create(
            name = "live.nextGuest.hostSettings.allowRepeats.enabled",
            defaultVariant = BooleanVariant.OFF
        )

        // The only experiment here declared without a default; hostSettings supplies its own
        // fallback for a null result.
        val defaultRepeats = StringExperiment.ofString(
            name = "live.nextGuest.hostSettings.allowRepeats.defaultRepeats"
        )

        val joinTooltipEnabled = BooleanExperiment.create(
            name = "live.nextGuest.joinTooltip.enabled",
            defaultVariant = BooleanVariant.OFF
        )

        // Default of 60 becomes intervalInMin of joinTooltip, fixed at construction.
        val joinTooltipIntervalInMin = IntegerExperiment.ofInt(
            name = "live.nextGuest.joinTooltip.intervalInMin",
            defaultValue = 60
        )

        val queueCountViewerEnabled = BooleanExperiment.create(
            name = "live.nextGuest.queueCount.viewerEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        val streamerIconTooltipEnabled = BooleanExperiment.create(
            name = "live.nextGuest.streamerIcon.tooltipEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        // Default of 20 is returned by loadingTimeout.
        val loadingTimeout = IntegerExperiment.ofInt(
            name = "live.nextGuest.loadingTimeout",
            defaultValue = 20
        )

        val obscureEnabled = BooleanExperiment.create(
            name = "live.nextGuest.obscure.enabled",
            defaultVariant = BooleanVariant.OFF
        )

        val obscureEnabledForJuniorViewerLevel = BooleanExperiment.create(
            name = "live.nextGuest.obscure.enabledForJuniorViewerLevel",
            defaultVariant = BooleanVariant.OFF
        )

        val animatedCountdownTimerEnabled = BooleanExperiment.create(
            name = "live.nextGuest.animatedCountdownTimer.enabled",
            defaultVariant = BooleanVariant.OFF
        )

        // The four obscure numeric defaults (this one and the three below) are all zero.
        val obscureInitialFramesCountThreshold = IntegerExperiment.ofInt(
            name = "live.nextGuest.obscure.initialFramesCountThreshold",
            defaultValue = 0
        )

        val obscureAllowedFramesWithoutFace = IntegerExperiment.ofInt(
            name = "live.nextGuest.obscure.numberOfAllowedFramesWithoutFace",
            defaultValue = 0
        )

        val obscureMinimumFacePercentage = FloatExperiment.ofFloat(
            name = "live.nextGuest.obscure.minimumFacePercentageInFrame",
            defaultValue = 0.0f
        )

        val obscureBlurRadius = IntegerExperiment.ofInt(
            name = "live.nextGuest.obscure.blurRadius",
            defaultValue = 0
        )

        // Backs feedDecorationEnabled; the marquee flag below backs marqueeDecorationEnabled.
        val liveDecorationsFeedEnabled = BooleanExperiment.create(
            name = "live.nextGuest.liveDecorations.feedEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        val liveDecorationsMarqueeEnabled = BooleanExperiment.create(
            name = "live.nextGuest.liveDecorations.marqueeEnabled",
            defaultVariant = BooleanVariant.OFF
        )
    }
}
