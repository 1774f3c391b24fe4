/*
 * Holds the observable state for a membership details screen and picks the renew button's
 * background and text color. Both pickers read the tier flags on MemberManager and the autoRenew
 * flag of the MemberInfo given at construction. They branch the same way, so each drawable has a
 * matching text color. The LiveData holders are only declared here and are never assigned, so each
 * starts with no value.
 */
package com.aa.swipe.membership

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.R

import androidx.core.content.ContextCompat

import app.base.viewmodel.BaseViewModel

class MembershipDetailsViewModel(
    private val context: Context,
    private val memberInfo: MemberInfo
) : BaseViewModel() {
    /**
     * Created with no initial value, so observers receive nothing until a value is set.
     */
    val membershipStatus = MutableLiveData<String>()
    val paymentType = MutableLiveData<String>()
    val subMessage = MutableLiveData<String>()
    val subEndDate = MutableLiveData<String>()
    val renewButtonText = MutableLiveData<String>()
    val paymentTypeVisibility = MutableLiveData<Boolean>()
    val subEndDateVisibility = MutableLiveData<Boolean>()
    val autoRenewalVisibility = MutableLiveData<Boolean>()
    val goPremiumVisibility = MutableLiveData<Boolean>()
    val goEliteVisibility = MutableLiveData<Boolean>()
    val autoRenewal = MutableLiveData<Boolean>()

    // Button background depends on the membership tier and whether auto-renew is on
    fun getButtonDrawable(): Drawable? {
        // Premium is tested before elite, so a member flagged as both gets the premium styling.
        return if (MemberManager.isPremium) {
            // With auto-renew on, the stroke variant is used, and with it off, the filled variant.
            if (memberInfo.autoRenew)
                ContextCompat.getDrawable(context, R.drawable.pill_button_premium_stroke)
            else
                ContextCompat.getDrawable(context, R.drawable.pill_button_premium)
        } else if (MemberManager.isElite) {
            if (memberInfo.autoRenew)
                ContextCompat.getDrawable(context, R.drawable.pill_button_elite_stroke)
            else
                ContextCompat.getDrawable(context, R.drawable.pill_button_elite)
        } else {
            // Neither tier flag set: same drawable as a premium member with auto-renew on.
            ContextCompat.getDrawable(context, R.drawable.pill_button_premium_stroke)
        }
    }

    // Button text color matching the background chosen in getButtonDrawable
    fun getButtonTextColor(): Int {
        // Mirrors getButtonDrawable branch for branch. Stroke backgrounds get tinted text and
        // filled ones get white, e.g. elite without auto-renew gets a filled elite pill with white
        // text.
        return if (MemberManager.isPremium) {
            if (memberInfo.autoRenew)
                ContextCompat.getColor(context, R.color.match_premium)
            else
                ContextCompat.getColor(context, R.color.white)
        } else if (MemberManager.isElite) {
            if (memberInfo.autoRenew)
                ContextCompat.getColor(context, R.color.match_elite_shade_two)
            else
                ContextCompat.getColor(context, R.color.white)
        } else {
            // Fallback paired with the premium stroke drawable returned for members with neither
            // tier.
            ContextCompat.getColor(context, R.color.match_premium)
        }
    }
}
