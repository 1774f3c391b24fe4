/*
 * Models each state of a consent category screen as a subclass that copies a ConsentCategory's
 * fields into shared base properties, so an observer can read name, partners and toggle flags
 * whatever the subclass. Loading and PersonalizePartner use the defaults instead: an empty name
 * and partner list, with clickable and allowNewTrackers true. Loading alone hides the
 * allow-new-trackers toggle. The three category subclasses differ only by type, which tells the
 * observer what just happened.
 */
package com.aa.swipe.consent.category.model

import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.mvi.vm.MviState
import consent.ConsentPartner

sealed class ConsentCategoryState(
    val name: String = "",
    private val description: String = "",
    descriptionSpannable: CharSequence? = null,
    val clickable: Boolean = true,
    val allowNewTrackers: Boolean = true,
    val partners: List<ConsentPartner> = ArrayList(),
    val showAllowNewTrackersToggle: Boolean = true,
) : MviState() {
    /**
     * Kept as a property with a private setter, so it can be read from outside but reassigned only
     * inside this class.
     */
    var descriptionSpannable: CharSequence? = descriptionSpannable
        private set

    class Loading : ConsentCategoryState(showAllowNewTrackersToggle = false)
    /**
     * The arguments are positional and must follow the base constructor's order: name,
     * description, spannable, clickable, allowNewTrackers, partners, toggle flag.
     */
    class CategoryLoaded(category: ConsentCategory) : ConsentCategoryState(
        category.name,
        category.description,
        category.descriptionSpannable,
        category.clickable,
        category.allowNewTrackers,
        category.partners,
        category.showAllowNewTrackersToggle
    )

    class CategoryUpdated(category: ConsentCategory) : ConsentCategoryState(
        category.name,
        category.description,
        category.descriptionSpannable,
        category.clickable,
        category.allowNewTrackers,
        category.partners,
        category.showAllowNewTrackersToggle
    )

    class CategoryCached(category: ConsentCategory) : ConsentCategoryState(
        category.name,
        category.description,
        category.descriptionSpannable,
        category.clickable,
        category.allowNewTrackers,
        category.partners,
        category.showAllowNewTrackersToggle
    )

    /**
     * Carries only the partner, and its base fields keep their defaults.
     */
    class PersonalizePartner(val partner: ConsentPartner) : ConsentCategoryState()
}
