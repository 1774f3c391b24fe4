/*
 * A named setting with its on/off state, parcelable so lists of these can travel in fragment
 * arguments.
 */
package io.wondrous.sns.streamer.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreamerSettingsArgs(val name: String, val isOn: Boolean): Parcelable
