/*
 * Lists ordering keys for streamer buttons, overflow entries and settings, as strings.
 */
package io.wondrous.sns.data.config

interface StreamerInterfaceConfig {
    val streamerButtonsSortOrder: List<String>
    val streamerOverflowSortOrder: List<String>
    val streamerSettingsSortOrder: List<String>
}
