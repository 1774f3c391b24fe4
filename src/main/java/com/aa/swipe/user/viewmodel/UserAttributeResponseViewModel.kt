/*
 * Turns one attribute response into the chip's text, background and text colour. Each is held in
 * private MutableLiveData and exposed read-only, and updateResponse is the one writer, setting all
 * three on each call.
 */
package com.aa.swipe.user.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView

/**
 * One attribute response chip (view_user_profile_attribute_response). A response the viewer shares
 * (isMutual) gets the highlighted background and text colour, any other the gray pair.
 */
class UserAttributeResponseViewModel : ViewModel() {
    /**
     * Starts with no value, so observers receive nothing until updateResponse runs.
     */
    private val mResponseText = MutableLiveData<String?>()
    val responseText: LiveData<String?> = mResponseText

    private val mBackground = MutableLiveData<Drawable?>()
    val background: LiveData<Drawable?> = mBackground

    private val mTextColor = MutableLiveData<Int>()
    val textColor: LiveData<Int> = mTextColor

    /**
     * setValue must run on the main thread, so this method must too.
     */
    fun updateResponse(
        attribute: ProfileAttributeView,
        response: ProfileAttributeSelectionView,
        purpleBackgroundDrawable: Drawable?,
        grayBackgroundDrawable: Drawable?,
        textColorWhite: Int,
        textColorGray: Int,
    ) {
        mResponseText.value = response.name
        // Background and colour are set as a pair, so each call leaves a matching combination.
        if (response.isMutual) {
            mBackground.value = purpleBackgroundDrawable
            mTextColor.value = textColorWhite
        } else {
            mBackground.value = grayBackgroundDrawable
            mTextColor.value = textColorGray
        }
    }
}
