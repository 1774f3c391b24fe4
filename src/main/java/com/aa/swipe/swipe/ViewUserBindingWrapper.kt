/*
 * Adapts a generated ViewUserBinding to the BindingWrapper interface. It exposes the binding's
 * user view and its user, user information and feature view models as plain getters and setters.
 */
package com.aa.swipe.swipe

import android.view.View
import androidx.databinding.ViewDataBinding
import com.aa.swipe.core.viewModel.FeatureViewModel
import com.aa.swipe.ui.UserView
import com.aa.swipe.user.UserViewModel
import com.aa.swipe.user.viewmodel.UserInformationViewModel
import com.aa.swipe.databinding.ViewUserBinding

class ViewUserBindingWrapper(private val binding: ViewUserBinding) : BindingWrapper {
    override fun getBinding(): ViewDataBinding {
        return binding
    }

    override fun getRoot(): View {
        return binding.root
    }

    override fun getUserInformationViewModel(): UserInformationViewModel? {
        return binding.userInformationViewModel
    }

    override fun getUserView(): UserView {
        return binding.userView
    }

    override fun getViewModel(): UserViewModel? {
        return binding.viewModel
    }

    /**
     * Resets the card's view state, then clears the user and user information view models. The
     * feature view model stays set until SwipeableUser.bind replaces it on the next bind.
     */
    override fun reset() {
        binding.userView.resetViewState()
        binding.userInformationViewModel = null
        binding.viewModel = null
    }

    override fun setFeatureViewModel(viewModel: FeatureViewModel) {
        binding.featureViewModel = viewModel
    }

    override fun setUserInformationViewModel(userInformationViewModel: UserInformationViewModel) {
        binding.userInformationViewModel = userInformationViewModel
    }

    override fun setViewModel(userViewModel: UserViewModel) {
        binding.viewModel = userViewModel
    }
}
