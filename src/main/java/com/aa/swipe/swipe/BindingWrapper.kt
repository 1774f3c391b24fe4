/*
 * Abstracts a user card's data binding so callers can attach the user, user-information and
 * feature view models, reach the root view and UserView, and clear the card through reset without
 * touching the binding class.
 */
package com.aa.swipe.swipe

import android.view.View
import androidx.databinding.ViewDataBinding
import com.aa.swipe.core.viewModel.FeatureViewModel
import com.aa.swipe.ui.UserView
import com.aa.swipe.user.UserViewModel
import com.aa.swipe.user.viewmodel.UserInformationViewModel

interface BindingWrapper {
    fun getViewModel(): UserViewModel?

    fun getUserInformationViewModel(): UserInformationViewModel?

    fun getBinding(): ViewDataBinding
    fun getRoot(): View
    fun getUserView(): UserView
    
    fun reset()
    fun setFeatureViewModel(viewModel: FeatureViewModel)
    fun setUserInformationViewModel(userInformationViewModel: UserInformationViewModel)

    fun setViewModel(userViewModel: UserViewModel)

}
