/*
 * Mutable game feature flags, all false by default; BaseNextDateHelper updates several of them in
 * place.
 */
package io.wondrous.sns.nextdate

data class NextDateActiveGameFeatures(

    var isBlindDateActive: Boolean = false,
    var isDateNightActive: Boolean = false,
    var isUnlimitedPlayEnabled: Boolean = false,
    var isUnlimitedPlayForNextedEnabled: Boolean = false,
    var isVideoBlurEnabled: Boolean = false,
    var isFinalRoundEnabled: Boolean = false,
    var isPixelationEnabled: Boolean = false

)
