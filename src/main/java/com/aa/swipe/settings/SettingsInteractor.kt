/*
 * Lists the callbacks a settings screen invokes. They cover opening developer and consent
 * settings, taps on links and purchase items, edits to gender, age range, notification and ad
 * preferences, and logout.
 */
package com.aa.swipe.settings

import android.view.View
import android.widget.RadioGroup
import io.apptik.widget.MultiSlider

interface SettingsInteractor {

    val consentSettingsBadgeVisibility: Int

    fun showDevSettings()
    fun showConsentSettings()

    fun feedbackClicked()
    /**
     * Returns whether the long click was handled, following Android's long-click listener
     * contract.
     */
    fun feedbackLongClicked(v: View): Boolean
    fun datingTipsClicked()
    fun communityGuidelinesClicked()
    fun restorePurchasesClicked()
    fun superLikeClicked(view: View)
    fun boostClicked(view: View)
    fun eliteClicked(view: View)
    fun premiumClicked(view: View)
    fun stopLiveClicked()
    fun termsOfUseClicked()
    fun privacyPolicyClicked()
    fun cookiePolicyClicked()
    fun faqClicked()
    fun deleteAccountClicked()
    fun manageSubscriptionClicked()
    fun shareAppClicked()

    fun genderSelectionChanged(radioGroup: RadioGroup, checkedId: Int)
    /**
     * The parameters follow MultiSlider's thumb value callback: the slider, the moved thumb, its
     * index and its new value.
     */
    fun ageRangeChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, thumbIndex: Int, value: Int)
    fun pushNotificationsClicked()
    fun emailNotificationsClicked()
    fun adsEnabled(enabled: Boolean)

    fun logoutClicked()
}
