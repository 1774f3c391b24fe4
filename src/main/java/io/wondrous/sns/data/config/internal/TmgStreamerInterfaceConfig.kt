/*
 * Supplies three button ordering lists for the streamer's live-video screen: main buttons,
 * overflow and settings. Each comes from its own string-list experiment with a default order taken
 * from LiveVideoButtons. The getters resolve on every access and keep no copy, so callers see
 * current config values.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.data.experiment.StringListExperiment

class TmgStreamerInterfaceConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : StreamerInterfaceConfig {
    companion object {
        val streamerButtonsSort = StringListExperiment.ofList("streamerButtonsSort", LiveVideoButtons.STREAMER_BUTTONS_DEFAULT_SORT)
        val streamerOverflowSort = StringListExperiment.ofList("streamerOverflowSort", LiveVideoButtons.STREAMER_OVERFLOW_BUTTONS_DEFAULT_SORT)
        val streamerSettingsSort = StringListExperiment.ofList("streamerSettingsSort", LiveVideoButtons.STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT)
    }

    /**
     * Entries are button identifiers in display order, and this class neither parses nor filters
     * them.
     */
    override val streamerButtonsSortOrder: List<String>
        get() {
        return streamerButtonsSort.resolveValue(config)
    }

    override val streamerOverflowSortOrder: List<String>
        get() {
        return streamerOverflowSort.resolveValue(config)
    }

    override val streamerSettingsSortOrder: List<String>
        get() {
        return streamerSettingsSort.resolveValue(config)
    }
}
