/*
 * Shared default: startDate of -1 and both flags false.
 */
@file:JvmName("DateNightLiveTabAnimationPreferenceKt")

package io.wondrous.sns.nextdate.datenight.prefs

val defaultInfo = DateNightTabAnimationInfo()
