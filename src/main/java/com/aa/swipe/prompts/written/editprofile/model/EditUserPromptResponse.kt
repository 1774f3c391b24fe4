/*
 * Holds a list of EditUserPrompt entries read from and written to the JSON key "text". It is
 * Parcelable, and an absent list defaults to empty.
 */
package com.aa.swipe.prompts.written.editprofile.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EditUserPromptResponse(
    @Json(name = "text")
    val editUserPromptResponse: List<EditUserPrompt> = listOf(),
) : Parcelable
