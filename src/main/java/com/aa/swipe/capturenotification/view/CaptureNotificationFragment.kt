/*
 * Shows the notification opt-in screen with CaptureNotificationViewModel bound to its layout, and
 * turns that view model's commands into steps of the shared create-user flow. J0 registers a
 * permission checker, which must exist before handleCommand can use it. Each call to e1 checks
 * whether permission is already granted, and if so reports acceptance to the screen's own view
 * model. LeavePage always asks the activity-scoped CreateUserViewModel to load the next step.
 * DisplayNotificationPermission does the same only when the system permission prompt could not be
 * shown.
 */
package com.aa.swipe.capturenotification.view

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationAction
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationCommand
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CaptureNotificationBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.notify.PermissionCheck
import com.aa.swipe.util.AppPreferences
import javax.inject.Inject

class CaptureNotificationFragment : NotificationFragmentBase() {
    private val TAG = "CaptureNotificationFragment"

    @Inject
    lateinit var notifyClient: NotificationClient

    /**
     * Assigned in J0, and only DisplayNotificationPermission reads it, so a command that arrives
     * before J0 runs would hit an uninitialized lateinit.
     */
    private lateinit var notifyClientLauncher: PermissionCheck

    @Inject
    lateinit var prefs: AppPreferences

    val viewModel: CaptureNotificationViewModel by viewModels()

    /**
     * This view model is scoped to the activity, so the LoadNextStep dispatched here moves the
     * flow that all screens in that activity share.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override fun J0(savedInstanceState: Bundle?) {
        super.J0(savedInstanceState)
        notifyClientLauncher = notifyClient.registerPermissionCheck(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindings: CaptureNotificationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.capture_notification,
            container,
            false
        )
        bindings.notificationViewModel = viewModel
        bindings.T(o0())
        return bindings.root
    }

    override fun e1() {
        super.e1()
        // This runs on every e1 call, so if e1 runs several times while permission is granted,
        // NotificationsAccepted is dispatched each time.
        if (notifyClient.isNotificationPermissionGranted(requireActivity())) {
            viewModel.dispatchAction(CaptureNotificationAction.NotificationsAccepted)
        }
    }

    override val viewModels: List<MviViewModel<*>>
        get() = listOf(viewModel, createUserViewModel)

    override val tag: String
        get() = TAG

    override fun handleCommand(command: MviCommand) {
        // Any other command from either view model falls through and is ignored.
        when (command) {
            is CaptureNotificationCommand.LeavePage -> {
                AnalyticsTracker.trackLeavePage()
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }

            is CaptureNotificationCommand.DisplayNotificationPermission -> {
                // The flag is recorded before the request, so it stays set even when the prompt
                // fails to appear.
                prefs.setPushOptInInterstitialShown(true)
                //if we failed to show the opt-in popup, move forward to the next step
                if (!notifyClientLauncher.requestPermission()) {
                    createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
                }
            }
        }
    }

    companion object {
        fun newInstance() = CaptureNotificationFragment()
    }
}
