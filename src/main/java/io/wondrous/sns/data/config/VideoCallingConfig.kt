/*
 * Exposes video calling settings: feature and outgoing-call switches, tooltip display limits
 * overall and per session, menu options, encryption, and bottom bar button identifiers as strings.
 */
package io.wondrous.sns.data.config

interface VideoCallingConfig {
    val enabled: Boolean
    val allowOutgoingCalls: Boolean
    val tooltipEnabled: Boolean
    val tooltipTextType: Int
    val tooltipMaxCountToShow: Int
    val tooltipMaxCountToShowPerSession: Int
    val iconType: Int
    val showOptOutOptionOnMenu: Boolean
    val showDisableOptionOnMenu: Boolean
    val chatCalloutEnabled: Boolean
    val canVideoCallSkout: Boolean
    val enableEncryption: Boolean
    val bottomBarButtons: List<String>
    val modbotWarningEnabled: Boolean
}
