/*
 * Callbacks a view binds to while editing a user: photo delete, click and long-click, keyboard
 * dismissal, and denominations and roots clicks.
 */
package com.aa.swipe.editprofile.main.viewmodel

import android.view.View

interface EditUserInteractor {

    fun deletePhoto(view: View, photoIndex: Int)

    fun dismissKeyboard()

    fun photoClicked(view: View)

    fun photoLongClicked(view: View, displayOrder: Int): Boolean

    fun denominationsClicked(view: View)

    fun rootsClicked(view: View)
}
