package com.aa.swipe.bode.telmelix

import com.aa.swipe.bode.telmelix.smartsort.SmartSortFeatureFlag
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import app.photogrid.FrameStyle
import app.telmelix.AspectRatio2
import app.telmelix.defaults.FeedConfig
import app.telmelix.defaults.FeedConfigImpl

/**
 * Implementation of [FeedConfig] for Photo Studio module.
 *
 * Delegates to [FeedConfigImpl] for default values
 * and to [SwipeConfigRepository] for minimum photos requirement.
 *
 * Pure Kotlin implementation - does not use Android Context.
 */
class TelmeLixConfiguration(
    private val defaultConfiguration: FeedConfigImpl,
    private val appConfiguration: SwipeConfigRepository,
    private val isSmartSortEnabledUseCase: SmartSortFeatureFlag
) : FeedConfig {

    /** Number of photos per page. */
    override val pageSize: Int get() = defaultConfiguration.pageSize

    /**
     * Number of columns in the grid.
     * Read from the app configuration on every access.
     */
    override val columnCount: Int get() = appConfiguration.minimumPhotosRequired.value


    /** Number of rows in the grid. */
    override val rowCount: Int get() = defaultConfiguration.rowCount

    /** Limit number of selectable items. */
    override val maxItems: Int get() = defaultConfiguration.maxItems

    /** Aspect ratio. We only allow 4/5 */
    override val aspectRatio: AspectRatio2 get() = AspectRatio2._4x5

    /** Enable animations. */
    override val isAnimated: Boolean get() = defaultConfiguration.isAnimated

    /** Default timeout in milliseconds. */
    override val timeoutMs: Int get() = defaultConfiguration.timeoutMs

    /** Layout style. Always outlined. */
    override val layoutStyle: FrameStyle get() = FrameStyle.OUTLINED

    /** Minimum video duration. */
    override val minDurationMs: Int get() = defaultConfiguration.minDurationMs

    /** Max duration each video supports. */
    override val maxDurationMs: Int get() = defaultConfiguration.maxDurationMs

    /**
     * The following flags mix defaults with fixed values; isHighlighted, isEnabled and
     * isPinned never follow the default configuration.
     */
    override val isSelected: Boolean get() = defaultConfiguration.isSelected
    override val isHighlighted: Boolean get() = false

    override val isLocked: Boolean get() = defaultConfiguration.isLocked
    /**
     * Fixed at false and true, whatever the defaults hold.
     */
    override val isEnabled: Boolean get() = false
    override val isPinned: Boolean get() = true

    /**
     * The flag is checked on every read, so a change to it shows at the next access without
     * rebuilding this object.
     */
    override val isHidden: Boolean
        get() = isSmartSortEnabledUseCase.isEnabled()
}
