/*
 * Pairs a bouncers enable flag with a ClickOnUserDisplay value.
 */
package io.wondrous.sns.data.config

data class BouncersConfig(
    val enabled: Boolean,
    val clickOnUserDisplay: ClickOnUserDisplay
)
