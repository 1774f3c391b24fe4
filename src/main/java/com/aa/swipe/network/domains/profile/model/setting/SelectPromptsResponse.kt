/*
 * Carries a prompt selection response, with prompts read from the JSON "items" key, and passes it
 * between Android components through a Parcel. writeToParcel and CREATOR must keep the same field
 * order: a presence flag and optional maxResults, then totalItems, then each list as a count
 * followed by its elements.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectPromptsResponse(
    val maxResults: Int?,
    val totalItems: Int,
    @SerialName("items")
    val prompts: List<Prompts> = emptyList(),
    val categories: List<PromptCategory> = emptyList()
) : Parcelable {

    companion object {
        const val DEFAULT_MAX_FILTERS = 3

        @JvmField
        val CREATOR: Parcelable.Creator<SelectPromptsResponse> =
            object : Parcelable.Creator<SelectPromptsResponse> {
                override fun createFromParcel(parcel: Parcel): SelectPromptsResponse = SelectPromptsResponse(
                    maxResults = if (parcel.readInt() == 0) null else parcel.readInt(),
                    totalItems = parcel.readInt(),
                    prompts = mutableListOf<Prompts>().apply {
                        repeat(parcel.readInt()) {
                            add(Prompts.CREATOR.createFromParcel(parcel))
                        }
                    },
                    categories = mutableListOf<PromptCategory>().apply {
                        repeat(parcel.readInt()) {
                            add(PromptCategory.CREATOR.createFromParcel(parcel))
                        }
                    }
                )

                override fun newArray(size: Int): Array<SelectPromptsResponse?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, maxResults 5 writes 1 then 5, while null writes only 0.
        dest.writeInt(if (maxResults != null) 1 else 0)
        if (maxResults != null) {
            dest.writeInt(maxResults)
        }
        dest.writeInt(totalItems)
        // Each size is written before its elements so that repeat in createFromParcel knows how
        // many to read.
        dest.writeInt(prompts.size)
        prompts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
    }
}
