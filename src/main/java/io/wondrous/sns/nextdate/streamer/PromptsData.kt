/*
 * Parcelable record of loaded prompts with their optional language and load time.
 */
package io.wondrous.sns.nextdate.streamer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromptsData(
    val localeLanguage: String?,
    val promptsSet: Set<String>?,
    val timeLoaded: Long
) : Parcelable
