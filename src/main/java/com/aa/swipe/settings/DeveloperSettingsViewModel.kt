/*
 * Holds the developer settings screen state, copying values from DeveloperSettingsManager and
 * writing each edit back through it. loadSettings refreshes swipes, ad network, indicator and
 * monetization level. Ad source, trailing salt and payment preference are cached fields whose
 * setters write only when the value changes. resetSettings and clearSettings wipe the stored
 * settings, reload them and then call notifyChange.
 */
package com.aa.swipe.settings

import app.base.viewmodel.BaseViewModel
import com.aa.swipe.api.ApiSecurity2
import com.aa.swipe.util.Constants
import java.util.Locale
import kotlin.properties.Delegates

class DeveloperSettingsViewModel : BaseViewModel() {

    /**
     * Delegates.notNull makes a read before loadSettings throw, and init fills these before any
     * caller can read them.
     */
    var swipeNum by Delegates.notNull<String>()
    var adNet by Delegates.notNull<String>()
    var indicator by Delegates.notNull<Boolean>()
    var _monetizationLevel by Delegates.notNull<String>()
    private lateinit var dfpAdSource: String
    private lateinit var paymentPreferenceOverride: String
    private lateinit var trailingSalt: String


    /**
     * The lateinit fields are set before loadSettings because its setAdSource and setTrailingSalt
     * calls compare against them, and reading them unset would throw.
     */
    init {
        dfpAdSource = DeveloperSettingsManager.getAdSource()
        paymentPreferenceOverride = DeveloperSettingsManager.getPaymentPreference()
        trailingSalt = DeveloperSettingsManager.getTrailingSalt()
        loadSettings()
    }

    fun isIndicator() = indicator
    fun getSwipeNum2() = swipeNum

    fun getTrailingSalt() = this.trailingSalt
    fun buildSignature() : String {
        // Locale.ROOT keeps the lowercasing the same on every device locale, and the signature is
        // built from the lowercased id and the current trailing salt.
        val id = Constants.prefsUserId.lowercase(Locale.ROOT)
        return ApiSecurity2.generateSignature(arrayOf(id, trailingSalt))
    }

    fun loadSettings() {
        swipeNum = DeveloperSettingsManager.getSwipes()
        adNet = DeveloperSettingsManager.getAdNetwork()
        indicator = DeveloperSettingsManager.isShowIndicator()
        _monetizationLevel = DeveloperSettingsManager.getMonetizationLevel().value
        setAdSource(DeveloperSettingsManager.getAdSource())
        setTrailingSalt(DeveloperSettingsManager.getTrailingSalt())
    }


    /**
     * Only positive values show as numbers, so both 0 and the -1 default read as "Do Not
     * Override".
     */
    fun getExperienceSwipesLabel() : String =
        DeveloperSettingsManager.getExperienceSwipes().takeIf { it > 0L }?.toString()
            ?: "Do Not Override"

    fun setExperienceSwipes(value: String) {
        // Non-numeric input, such as an empty field, stores -1, which getExperienceSwipes replaces
        // with its default.
        DeveloperSettingsManager.setExperienceSwipes(value.toLongOrNull() ?: -1L)
    }


    fun resetSettings() {
        DeveloperSettingsManager.resetAllSettings()
        // Reloading before notifying lets observers see the values left after the reset.
        loadSettings()
        notifyChange()
    }

    fun clearSettings() {
        DeveloperSettingsManager.hideDevSettings()
        resetSettings()
    }

    fun isDevSettingsVisible() = DeveloperSettingsManager.isDevSettingsVisible()

    fun setSwipes(number: String) {
        swipeNum = number
        DeveloperSettingsManager.setSwipes(number)
    }

    fun getAdNetwork() = adNet

    fun setAdNetwork(network: String) {
        adNet = network
        DeveloperSettingsManager.setAdNetwork(adNet)
    }

    fun setShowIndicator(show: Boolean) {
        indicator = show
        DeveloperSettingsManager.setShowIndicator(show)
        notifyChange()
    }

    fun getAdSource() = dfpAdSource

    fun setAdSource(value: String) {
        // Writes only when the value differs, and unlike setTrailingSalt it does not call
        // notifyChange.
        if (dfpAdSource != value) {
            dfpAdSource = value
            DeveloperSettingsManager.setAdSource(value)
        }
    }

    fun setTrailingSalt(value: String) {
        if (trailingSalt != value) {
            trailingSalt = value
            DeveloperSettingsManager.setTrailingSalt(value)
            notifyChange()
        }
    }

    fun getMonetizationLevel() = _monetizationLevel

    fun setMonetizationLevel(level: String) {
        _monetizationLevel = level
        DeveloperSettingsManager.setMonetizationLevel(level)
    }

    fun getPaymentPreference() = paymentPreferenceOverride

    fun setPaymentPreference(value: String) {
        if (paymentPreferenceOverride != value) {
            paymentPreferenceOverride = value
            DeveloperSettingsManager.setPaymentPreference(value)
        }
    }

}
