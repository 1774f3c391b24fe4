/*
 * Hosts the Compose hub screen and turns its callbacks into navigation: edit-profile launches
 * anchored to a criterion or to photos, and a selfie-verification flow that runs through an
 * interstitial dialog driven by SelfieVerificationInterstitialViewModel commands. Returns from the
 * edit-profile and selfie launchers dispatch a refresh to DramerenHubViewModel, while the
 * photo-upload launcher dispatches a first-photo-replaced action instead. The interstitial dialog
 * lives in one nullable field shared by the command handler and onDestroy, so it is built on first
 * show, reused after that and cleared on every dismissal. Commands are collected only while the
 * activity is at least STARTED.
 */
package com.aa.swipe.v3.drameren.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import drameren.DramerenCriteria
import drameren.DramerenSourceOrigin
import app.drameren.DramerenHubAction
import com.aa.swipe.R
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.app.swipe.selfie.capture.view.CaptureSelfieVerificationActivity
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand
import com.aa.swipe.selfie.interstitial.view.SelfieVerificationInterstitialDialog
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.drameren.presentation.viewmodel.DramerenHubViewModel
import com.jalvolia.sdk.JalvoLiaSDK
import verification.TriggerType
import kotlinx.coroutines.launch
import com.aa.swipe.rate_card.SourceOrigin

class DramerenHubActivity : DramerenHubActivityBase() {

    companion object {
        private const val EXTRA_SOURCE_ORIGIN = "extra_source_origin"

        /**
         * Stores the origin under its enum name so resolveSourceOrigin can map it back with
         * valueOf.
         */
        fun createIntent(context: Context, sourceOrigin: DramerenSourceOrigin): Intent =
            Intent(context, DramerenHubActivity::class.java).apply {
                putExtra(EXTRA_SOURCE_ORIGIN, sourceOrigin.name)
            }
    }

    /**
     * Lazy so the intent is read on first use, which happens inside setContent after onCreate has
     * begun.
     */
    private val sourceOrigin: DramerenSourceOrigin by lazy { resolveSourceOrigin() }

    private fun resolveSourceOrigin(): DramerenSourceOrigin {
        // A missing extra and an unknown name both fall back to SwiperFragment, because
        // runCatching turns the IllegalArgumentException from valueOf into null; for example, an
        // intent built without createIntent resolves to SwiperFragment.
        val name = intent?.getStringExtra(EXTRA_SOURCE_ORIGIN) ?: return DramerenSourceOrigin.SwiperFragment
        return runCatching { DramerenSourceOrigin.valueOf(name) }.getOrNull()
            ?: DramerenSourceOrigin.SwiperFragment
    }

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and kept across
     * configuration changes.
     */
    private val dramerenViewModel: DramerenHubViewModel by viewModels()
    private val selfieViewModel: SelfieVerificationInterstitialViewModel by viewModels()
    /**
     * Holds the single interstitial dialog; null means none has been created or it was dismissed
     * through dismissVerifiedDialog.
     */
    private var verifiedDialog: AlertDialog? = null

    // ── Activity result launchers ─────────────────────────────────────────────

    private val editProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onEditProfileResult(it) }

    /**
     * Like the other launchers, this is registered as a property initializer, which puts
     * registration before the activity is STARTED, as registerForActivityResult requires.
     */
    private val selfieVerificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onSelfieVerificationResult(it) }

    private val uploadNewPhotoInEditProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onUploadPhotoResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.no_animation, R.anim.pull_out_to_bottom)
        // Commands are collected only from STARTED onward, so observing before setContent adds no
        // early delivery.
        observeCommands()
        setContent {
            SwipeTheme {
                DramerenHubScreen(
                    sourceOrigin = sourceOrigin,
                    viewModel = dramerenViewModel,
                    onClose = { finish() },
                    onSolveCriterion = ::launchEditProfileForCriterion,
                    onVerifyWithSelfie = ::launchSelfieVerification,
                    onUploadNewFirstPhoto = ::launchEditProfileToUploadNewPhoto,
                )
            }
        }
    }

    /**
     * Dismisses the dialog before super.onDestroy so its window is not left attached to a
     * destroyed activity.
     */
    override fun onDestroy() {
        dismissVerifiedDialog()
        super.onDestroy()
    }

    // ── Activity result handlers ──────────────────────────────────────────────

    private fun onEditProfileResult(result: ActivityResult) {
        // The result code and data are not read, so any return, including a cancelled one,
        // triggers a refresh.
        notifyVerificationCompleted()
    }

    private fun onSelfieVerificationResult(result: ActivityResult) {
        notifyVerificationCompleted()
    }

    private fun onUploadPhotoResult(result: ActivityResult) {
        // Runs in lifecycleScope, so the dispatch is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch {
            dramerenViewModel.dispatch(DramerenHubAction.ReplaceFirstPhotoResultReceived)
        }
    }

    // ── Navigation helpers ────────────────────────────────────────────────────

    private fun dismissVerifiedDialog() {
        verifiedDialog?.dismiss()
        verifiedDialog = null
    }

    /**
     * This when has no else branch, so every DramerenCriteria entry must be listed here.
     * PhotoVerified shares the photos anchor with Photos.
     */
    private fun anchorPointFor(criterion: DramerenCriteria): String = when (criterion) {
        DramerenCriteria.Photos -> "anchorPointPhotos"
        DramerenCriteria.Prompts -> "anchorPointPrompts"
        DramerenCriteria.CoreValues -> "anchorPointCoreValues"
        DramerenCriteria.PhotoVerified -> "anchorPointPhotos"
    }

    private fun launchEditProfileForCriterion(criterion: DramerenCriteria) {
        editProfileLauncher.launch(
            EditUserActivity.newIntent(
                context = this,
                anchor = anchorPointFor(criterion),
                sourceOrigin = SourceOrigin.DRAMEREN_HUB,
            ),
        )
    }

    private fun launchEditProfileToUploadNewPhoto() {
        uploadNewPhotoInEditProfileLauncher.launch(
            EditUserActivity.newIntent(
                context = this,
                anchor = "anchorPointPhotos",
                sourceOrigin = SourceOrigin.DRAMEREN_HUB,
            ),
        )
    }

    private fun launchSelfieVerification(triggerType: TriggerType) {
        lifecycleScope.launch {
            // This only asks the view model. The dialog appears only when it emits
            // ShowInterstitialDialog, which handleCommand then acts on.
            selfieViewModel.maybeShowInterstitial(
                shouldShow = true,
                sourceOrigin = SourceOrigin.DRAMEREN_HUB,
                triggerType = triggerType,
            )
        }
    }

    // ── Selfie verification interstitial ──────────────────────────────────────

    private fun observeCommands() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on
            // return, so this collector does not handle commands emitted while the activity is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                selfieViewModel.command.collect { command -> handleCommand(command) }
            }
        }
    }

    private fun handleCommand(command: MviCommand) {
        when (command) {
            is SelfieVerificationInterstitialCommand.ShowInterstitialDialog -> {
                // Warms up the JalvoLia SDK while the interstitial is up, before the user can go on
                // to capture.
                JalvoLiaSDK.preload(this)
                // Reuses an existing dialog, so repeated ShowInterstitialDialog commands show the
                // same one instead of stacking new ones.
                if (verifiedDialog == null) {
                    verifiedDialog = SelfieVerificationInterstitialDialog.create(
                        context = this,
                        owner = this,
                        layoutInflater = LayoutInflater.from(this),
                        selfieVerificationInterstitialViewModel = selfieViewModel,
                    )
                }
                verifiedDialog?.show()
            }

            is SelfieVerificationInterstitialCommand.ChangePagerPosition -> {
                // With no dialog, a page change is ignored.
                verifiedDialog?.let {
                    SelfieVerificationInterstitialDialog.selectPage(it, command.position)
                }
            }

            is SelfieVerificationInterstitialCommand.GoToSelfieVerification -> {
                // The dialog is closed before capture starts. The outcome returns through
                // selfieVerificationLauncher to onSelfieVerificationResult.
                dismissVerifiedDialog()
                selfieVerificationLauncher.launch(
                    CaptureSelfieVerificationActivity.createIntent(this@DramerenHubActivity),
                )
            }

            is SelfieVerificationInterstitialCommand.DismissSelfieInterstitialDialog -> {
                dismissVerifiedDialog()
            }

            is SelfieVerificationInterstitialCommand.LearnMoreAboutSelfieVerification -> {
                val url = getString(com.aa.swipe.R.string.about_selfie_verification_link)
                // Hands the string resource's URL to whichever app handles ACTION_VIEW.
                startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    // ── Shared ────────────────────────────────────────────────────────────────

    private fun notifyVerificationCompleted() {
        lifecycleScope.launch {
            // Shared by the edit-profile and selfie results, so both paths send the same
            // RefreshRequested(true) action.
            dramerenViewModel.dispatch(DramerenHubAction.RefreshRequested(true))
        }
    }
}
