/*
 * Exposes the viewers overflow menu order as a string list read from the "viewersOverflowSort"
 * key, falling back to LiveVideoButtons.VIEWERS_OVERFLOW_MENU_DEFAULT_SORT.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.ViewersOverflowConfig
import io.wondrous.sns.data.experiment.StringListExperiment

class TmgViewersOverflowConfig(private val config: ConfigContainer = EmptyConfigContainer()) :
    ViewersOverflowConfig {
    /**
     * Resolved on each read, so changes in the container show up on the next access.
     */
    override val sortOrder: List<String>
        get() = Companion.sortOrder.resolveValue(config)

    companion object {
        val sortOrder = StringListExperiment.ofList(
            "viewersOverflowSort",
            LiveVideoButtons.VIEWERS_OVERFLOW_MENU_DEFAULT_SORT
        )
    }
}
