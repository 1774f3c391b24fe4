/*
 * Apart from CategoriesLoaded, which carries the fetched list, the actions fall into save toggles,
 * ways to close, and moves between the settings, a category and a partner.
 */
package com.aa.swipe.consent.main.model

import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.mvi.vm.MviAction
import consent.ConsentPartner

/** What the consent screens ask ConsentViewModel to do. */
sealed class ConsentAction : MviAction() {
    object EnableSave : ConsentAction()
    object DisableSave : ConsentAction()
    object CloseWithSuccess : ConsentAction()
    object CloseWithFailure : ConsentAction()
    object DisableAndClose : ConsentAction()
    object ShowConsentSettings : ConsentAction()
    object SaveConsents : ConsentAction()
    object ReturnToCategorySettings : ConsentAction()
    /**
     * Data classes carry the category or partner to open; their equality compares contents, unlike
     * the singleton objects.
     */
    data class PersonalizeCategory(val category: ConsentCategory) : ConsentAction()
    data class PersonalizePartner(val partner: ConsentPartner) : ConsentAction()
    data class ReturnToCategoryDetails(val category: ConsentCategory) : ConsentAction()
    data class CategoriesLoaded(val categories: List<ConsentCategory>) : ConsentAction()
}
