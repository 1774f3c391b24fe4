/*
 * Hosts the Compose manage-account screen, where a user can pause, unpause or hide their profile,
 * answer a deletion survey and delete their account. onCreate first prepares the settings and
 * billing view models, then links the billing subscription state into the settings view model
 * before any UI is drawn. The screen reads the settings view model's state flows and reports each
 * user action through the callbacks below. Most callbacks send an analytics event tagged with TAG
 * and dispatch a SettingsAction. A confirmed deletion goes through checkAccountDeletionFlow, which
 * either shows a confirmation dialog or deletes the account and returns a result to the caller.
 */
package com.aa.swipe.settings.manageaccount

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.billing.manage.vm.ManageBillingViewModel
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.settings.ui.accountdeletion.AccountDeletionDialog
import com.aa.swipe.settings2.model.SettingsAction
import com.aa.swipe.settings2.vm.SettingsViewModel
import com.elvodex.util.AnalyticsTracker
import com.app.swipe.settings.manageaccount.ui.ProfileSurveySelection
import com.app.swipe.settings.manageaccount.ui.ManageAccountScreen
import analytics.events.AnalyticsEvent
import billing.types.SubscriptionTypeCode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import status.AppState

@AndroidEntryPoint
class ManageAccountActivity : BaseManageAccountActivity() {

    companion object {
        /**
         * Extra key, set to true in the result Intent only after the account is deleted
         * successfully.
         */
        const val DELETE_ACTION = "delete_from_pause_profile"
    }

    /**
     * Used as the origin of every analytics event sent from this activity.
     */
    override val TAG = "SettingsActivity"

    override val isLightModeOnly = true

    /**
     * Held as a Provider, so the dialog is resolved only when showAccountDeletionDialog needs it.
     */
    @Inject
    lateinit var accountDeletionDialog: javax.inject.Provider<AccountDeletionDialog>

    private val viewModel: SettingsViewModel by viewModels()
    private val manageBillingViewModel: ManageBillingViewModel by viewModels()
    /**
     * Holds the more-sites dialog while it is shown, so repeated clicks are ignored; the dialog's
     * dismiss callback clears it.
     */
    private var moreSitesModal: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize settings data
        viewModel.initialize(false, false)
        // The subscription type is set before the subscription state is read on the next line.
        manageBillingViewModel.setSubscriptionType(SubscriptionTypeCode.None)
        viewModel.observeAutoRenewStatus(manageBillingViewModel.getSubscriptionState())

        setContent {
            // These flows are collected only while the lifecycle is at least STARTED, and each new
            // value recomposes the screen.
            val userVisibility by viewModel.userVisibility.collectAsStateWithLifecycle()
            val surveyConfig by viewModel.surveyConfig.collectAsStateWithLifecycle()

            val surveyLoading by viewModel.surveyLoading.collectAsStateWithLifecycle()
            val offboardingMoreSitesEntryPoint by viewModel.offboardingMoreSitesEntryPoint
                .collectAsStateWithLifecycle()
            // A plain property read rather than an observed flow, so it is read again only when
            // this content recomposes.
            val isPrivateMode = viewModel.isConfigPrivateModeEnabled

            ManageAccountScreen(
                profileVisibility = userVisibility,
                surveyConfig = surveyConfig,
                surveyLoading = surveyLoading,
                profileDeletionSurveyEnabled = isPrivateMode,
                onUnPausedProfile = ::onUnPauseProfile,
                onHideProfile = ::onHideProfile,
                onDeleteAccountWantBreak = {
                    trackDeleteAccountBreakState()
                    viewModel.loadSurveyConfig()
                },
                onPauseProfileClickedWantBreak = {
                    trackPauseCtaClick()
                },
                onPauseProfileClickedFromAYS = ::onPauseProfileClickedFromAYS,
                onClickNeverMindDialog = ::onClickNeverMindDialog,
                onDeleteAccountConfirmed = {
                    lifecycleScope.launch {
                        // Runs in lifecycleScope because the deletion flow suspends, and the
                        // coroutine is cancelled if the activity is destroyed.
                        checkAccountDeletionFlow()
                    }
                },
                onSurveySelectionsCompleted = ::onSurveySelectionsCompleted,
                onBackPressed = ::onQuitFlow,
                onQuitFlow = ::onQuitFlow,
                moreSitesEntryPoint = offboardingMoreSitesEntryPoint,
                onMoreSitesDisplayed = ::onMoreSitesDisplayed,
                onMoreSitesClicked = ::onMoreSitesClicked,
            )
        }
    }

    private fun onQuitFlow() {
        finish()
    }

    private fun onSurveySelectionsCompleted(selections: List<ProfileSurveySelection>) {
        // Survey answers are only stored here; they are sent later from checkAccountDeletionFlow
        // when private mode is enabled.
        viewModel.dispatchAction(SettingsAction.ProfileDeletionSurveySelectionsCompleted(selections))
    }

    private fun onUnPauseProfile() {
        AnalyticsTracker.sendEventWithOrigin(
            TAG,
            AnalyticsEvent.USER_CLICKS_UNPAUSE_FROM_MANAGE_ACCOUNT,
        )
        // true turns the show-me toggle back on to unpause the profile; onHideProfile sends false.
        viewModel.dispatchAction(SettingsAction.ShowMeToggleChanged(true))
    }

    private fun trackPauseCtaClick() {
        AnalyticsTracker.sendEventWithOrigin(
            TAG,
            AnalyticsEvent.USER_CLICK_PAUSE_CTA_WANT_BREAK,
        )
    }

    private fun onPauseProfileClickedFromAYS() {
        AnalyticsTracker.sendEventWithOrigin(
            TAG,
            AnalyticsEvent.USER_CLICK_PAUSE_AYS,
        )
    }

    private fun trackDeleteAccountBreakState() {
        // A Hidden profile counts as already on a break, so that case logs a different event from
        // the want-a-break path.
        if (viewModel.userVisibility.value == ProfileVisibility.Hidden) {
            AnalyticsTracker.sendEventWithOrigin(
                origin = TAG,
                eventType = AnalyticsEvent.USER_CLICK_DELETE_ACCOUNT_YOU_ARE_ON_BREAK,
            )
        } else {
            AnalyticsTracker.sendEventWithOrigin(
                origin = TAG,
                eventType = AnalyticsEvent.USER_CLICK_DELETE_ACCOUNT_WANT_BREAK,
            )
        }
    }

    private fun onHideProfile() {
        AnalyticsTracker.sendEventWithOrigin(
            TAG,
            AnalyticsEvent.USER_CLICK_HIDE_PROFILE,
        )
        viewModel.dispatchAction(SettingsAction.ShowMeToggleChanged(false))
    }

    private fun onMoreSitesDisplayed() {
        viewModel.dispatchAction(SettingsAction.MarkOffboardingMoreSitesSeen)
    }

    private fun onMoreSitesClicked() {
        // Prevents a fast double tap from showing two dialogs at once.
        if (moreSitesModal?.isAdded == true) return
        moreSitesModal = viewModel.createMercuryDialog(
            this,
            {
                moreSitesModal?.dismiss()
                moreSitesModal = null
            },
        )
        // Shown with a null tag, so the dialog is tracked only through moreSitesModal.
        moreSitesModal?.show(supportFragmentManager, null)
    }

    private suspend fun checkAccountDeletionFlow() {
        // The survey is sent before the branch below, so it goes out on both the dialog path and
        // the direct-deletion path.
        if (viewModel.isConfigPrivateModeEnabled) {
            viewModel.submitProfileDeletionSurvey()
        }

        // The comparison with true treats a null auto-renew value as no auto-renew. Example:
        // auto-renew true and in-app billing false shows the dialog, while auto-renew true and
        // in-app billing true deletes directly.
        if (viewModel.isUserWithAutoRenew.value == true &&
            !viewModel.isInAppBilling.value
        ) {
            showAccountDeletionDialog()
        } else {
            performAccountDeletion()
        }
    }

    private fun showAccountDeletionDialog() {
        // Starts a new coroutine; when the dialog's callback fires, rtnManager receives
        // AppState.DeleteAccount.
        lifecycleScope.launch {
            val dialogInstance = accountDeletionDialog.get()
            dialogInstance.show(
                this@ManageAccountActivity,
            ) {
                rtnManager.handleAppState(AppState.DeleteAccount)
            }
        }
    }

    private suspend fun performAccountDeletion() {
        AnalyticsTracker.sendEventWithOrigin(
            TAG,
            AnalyticsEvent.USER_CLICK_DELETE_ACCOUNT_AYS,
        )
        // The deleteAccount call suspends, and the result is read only after it returns; a null or
        // false result shows an error and keeps this screen open.
        viewModel.deleteAccount()

        if (viewModel.accountDeletedSuccessfully.value == true) {
            val deleteAccountSuccess =
                Intent(
                    this@ManageAccountActivity,
                    DeleteAccountSuccessActivity::class.java,
                )
            // The success screen is started first; the result is then set and this activity
            // finished, so the caller receives DELETE_ACTION as true.
            startActivity(deleteAccountSuccess)

            val data =
                Intent().apply {
                    putExtra(DELETE_ACTION, true)
                }
            setResult(RESULT_OK, data)
            finish()
        } else {
            rtnManager.showError(this@ManageAccountActivity)
        }
    }

    private fun onClickNeverMindDialog() {
        AnalyticsTracker.sendEventWithOrigin(
            TAG,
            AnalyticsEvent.USER_CLICK_NEVER_MIND,
        )
    }

    /**
     * Returns an empty list, so no view models from this activity are registered with the base
     * class.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()
}
