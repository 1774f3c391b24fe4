/*
 * Holds one consent category as both a Room row in the ConsentCategories table and a Moshi JSON
 * object, and derives UI text and colour from its partners' consent flags. The JSON key
 * userConsent fills allowNewTrackers, and partners comes from apps but is ignored by Room. The
 * summary and colour are computed at each call, so they follow later changes to partners and
 * allowNewTrackers.
 */
package com.aa.swipe.consent.category.model

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import consent.ConsentPartner
import com.aa.swipe.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.core.content.ContextCompat

@JsonClass(generateAdapter = true)
@Entity(tableName = "ConsentCategories")
data class ConsentCategory(
    @PrimaryKey @Json(name = "id") val id: String,
    @ColumnInfo(name = "name") @Json(name = "name") val name: String,
    @ColumnInfo(name = "description") @Json(name = "description") val description: String,
    @ColumnInfo(name = "required") @Json(name = "required") val required: Boolean,
    @ColumnInfo(name = "editable") @Json(name = "editable") val editable: Boolean,
    @ColumnInfo(name = "allowNewTrackers") @Json(name = "userConsent") var allowNewTrackers: Boolean,
    @Ignore @Json(name = "apps") var partners: List<ConsentPartner> = mutableListOf()
) {
    /**
     * Takes only the six stored columns and starts partners as an empty mutable list, for callers
     * that have no partner data.
     */
    constructor(
        id: String,
        name: String,
        description: String,
        required: Boolean,
        editable: Boolean,
        allowNewTrackers: Boolean
    ) : this(id, name, description, required, editable, allowNewTrackers, mutableListOf())

    /**
     * Like clickable and showAllowNewTrackersToggle, this is not a Room column and is neither read
     * nor written by ConsentCategoryJsonAdapter, so it keeps its default until a caller sets it.
     */
    @Ignore var descriptionSpannable: CharSequence? = null

    @Ignore var clickable: Boolean = true

    @Ignore var showAllowNewTrackersToggle: Boolean = true

    fun countAllowedPartners(): Int = partners.count { it.userConsent }

    /**
     * An empty partners list gives true, because all() over no elements is true.
     */
    fun areAllPartnersAllowed(): Boolean = partners.all { it.userConsent }

    /**
     * Example: allowNewTrackers true with partners flagged true, true, false gives false, and an
     * empty list with allowNewTrackers true gives true.
     */
    fun hasAllPartnersAllowed(): Boolean = allowNewTrackers && areAllPartnersAllowed()

    /**
     * True when either none or every partner is allowed; an empty list counts as both, since 0
     * equals size 0.
     */
    fun hasUniformPartnerConsent(): Boolean =
        countAllowedPartners() == 0 || countAllowedPartners() == partners.size

    /**
     * The prompt-button colour appears only when new trackers and every existing partner are
     * allowed; any single denial falls back to the body-text colour.
     */
    fun getButtonColor(context: Context): Int {
        return if (hasAllPartnersAllowed()) {
            ContextCompat.getColor(context, R.color.cmp_prompt_button)
        } else {
            ContextCompat.getColor(context, R.color.cmp_body_text)
        }
    }

    /**
     * The all-allowed case is tested before the none-allowed case, so an empty partners list uses
     * the allowing text. Example: 5 partners with 2 allowed selects the count string with "2".
     */
    fun getSummary(context: Context): String {
        val allowedSummary = countAllowedPartners().let { allowedCount ->
            if (allowedCount == partners.size) {
                String.format(context.getString(R.string.allowing_consents_category, name))
            } else if (allowedCount == 0) {
                String.format(context.getString(R.string.not_allowing_consents_category, name))
            } else {
                String.format(context.getString(R.string.category_partners_allowed_count, name, allowedCount.toString()))
            }
        }

        val statusSummary = if (allowNewTrackers) {
            String.format(context.getString(R.string.new_category_partners_enabled_by_default, name))
        } else {
            String.format(context.getString(R.string.new_category_partners_disabled_by_default, name))
        }

        // Joins the partner sentence and the default-for-new-partners sentence with one space.
        return "$allowedSummary $statusSummary"
    }
}
