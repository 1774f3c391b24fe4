package com.aa.swipe.user.viewmodel

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView

/**
 * State of one profile attribute chip (user_view_model): the attribute, the one response it
 * shows, and the backgrounds and text colours ProfileAttributeChipBinder picks for it.
 */
class UserViewModel : BaseObservable() {
    var attribute: ProfileAttributeView? = null
        private set
    var response: ProfileAttributeSelectionView? = null
        private set
    var background: Drawable? = null
        private set
    var secondaryBackground: Drawable? = null
        private set
    var textColor: Int = 0
        private set
    var secondaryTextColor: Int = 0
        private set

    /** The response's name, the chip's label. */
    val text: String
        get() = response?.name ?: ""

    fun setAttributeChip(
        attribute: ProfileAttributeView,
        response: ProfileAttributeSelectionView,
        background: Drawable?,
        secondaryBackground: Drawable?,
        textColor: Int,
        secondaryTextColor: Int
    ) {
        this.attribute = attribute
        this.response = response
        this.background = background
        this.secondaryBackground = secondaryBackground
        this.textColor = textColor
        this.secondaryTextColor = secondaryTextColor
        notifyChange()
    }
}
