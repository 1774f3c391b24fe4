/*
 * Shows the profile-edit interstitial, binds its layout to ProfileEditInterstitialViewModel and
 * acts on the commands that view model posts. onCreateView inflates the binding, starts observing
 * command and registers a back-press callback that starts disabled. P0 enables that callback. K0
 * disables it again after resetting the command to Default. A back press while the callback is
 * enabled goes through viewModel.dismiss, which posts Skip, so back ends in the same branch of
 * observeCommands as a skip.
 */
package com.aa.swipe.editprofile.interstitial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels

import com.aa.swipe.editprofile.interstitial.model.ProfileEditInterstitialCommand
import com.aa.swipe.editprofile.interstitial.viewmodel.ProfileEditInterstitialViewModel
import com.aa.swipe.editprofile.main.view.EditUserActivity

import dagger.hilt.android.AndroidEntryPoint

import fragment.MviFragment

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import databinding.ProfileEditInterstitialBinding

@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class ProfileEditInterstitialFragment() : MviFragment() {

    override val TAG: String = "ProfileEditInterstitialFragment"
    val viewModel by viewModels<ProfileEditInterstitialViewModel>()
    /**
     * Created disabled, so back presses pass to other handlers until P0 turns it on.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.dismiss()
        }
    }

    /**
     * Resetting to Default first matters because LiveData hands its latest value to each new
     * observer, so a leftover Skip or GoToEditProfile would be acted on again when the view
     * observes anew.
     */
    override fun K0() {
        viewModel.resetCommand()
        backPressedCallback.isEnabled = false
        super.K0()
    }

    override fun P0() {
        super.P0()
        backPressedCallback.isEnabled = true
    }

    fun observeCommands() {
        // Default, and any other command, falls to the empty else branch, which is how a reset
        // command is ignored.
        viewModel.command.observe(Y()) {
            when (it) {
                is ProfileEditInterstitialCommand.Skip -> D().T0()
                is ProfileEditInterstitialCommand.GoToEditProfile -> {
                    // Both steps run only when g() is non-null; otherwise the command is dropped
                    // without any action.
                    g()?.let {
                        D().T0()
                        W1(EditUserActivity.newIntent(it))
                    }
                }

                else -> {

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProfileEditInterstitialBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@ProfileEditInterstitialFragment.viewModel
            this.lifecycleOwner = this@ProfileEditInterstitialFragment
        }
        observeCommands()
        // If g() is null no callback is added, so back presses never reach dismiss.
        g()?.onBackPressedDispatcher?.addCallback(Y(), backPressedCallback)
        return binding.root
    }

    companion object
}
