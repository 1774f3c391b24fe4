/*
 * Holds the title, text and button label of a product confirmation screen, each a
 * TmgLocalizedField that may be null.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName

data class TmgProductConfirmation(
        @SerializedName("screenTitle")
        val title: TmgLocalizedField? = null,
        @SerializedName("screenText")
        val text: TmgLocalizedField? = null,
        @SerializedName("screenButton")
        val buttonText: TmgLocalizedField? = null
)
