/*
 * Acts as an invisible step in the create-user flow that asks for notification permission without
 * an opt-in layout of its own. Its view is a blank transparent View. Only on the first e1 call
 * does it act: it either skips ahead when permission is already granted, or dispatches
 * EnableNotificationPressed to its own view model. Unlike CaptureNotificationFragment, the
 * DisplayNotificationPermission command advances the flow right after requestPermission, whatever
 * that call returns. As in that fragment, J0 must register the permission checker before any
 * command uses it.
 */
package com.aa.swipe.capturenotification.view

import analytics.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationAction
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationCommand
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.notify.PermissionCheck
import com.aa.swipe.util.AppPreferences
import javax.inject.Inject

class CaptureNotificationPermissionFragment : ReminderFragmentBase() {
    /**
     * This is the same string as CaptureNotificationFragment uses, so the tag property returns the
     * same value for both fragments.
     */
    private val TAG = "CaptureNotificationFragment"

    @Inject
    lateinit var notifyClient: NotificationClient

    private lateinit var notifyClientLauncher: PermissionCheck

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var appConfiguration: AppConfiguration

    private val viewModel: CaptureNotificationViewModel by viewModels()

    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * This is an instance field, so it resets only when a new fragment instance is created, for
     * example through newInstance.
     */
    private var hasHandledInitialPermissionCheck = false

    override fun J0(savedInstanceState: Bundle?) {
        super.J0(savedInstanceState)
        notifyClientLauncher = notifyClient.registerPermissionCheck(requireActivity())


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // No layout is inflated, so there is no binding and the view model is not attached to any
        // view.
        return View(N1()).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun e1() {
        super.e1()

        // the permission is only checked the first time this runs
        if (hasHandledInitialPermissionCheck) {
            return
        }

        // The flag is set before dispatching. For example, on the first e1 call with permission
        // denied, the flag becomes true and EnableNotificationPressed is sent. A second e1 call
        // then returns early and sends nothing.
        hasHandledInitialPermissionCheck = true

        if (notifyClient.isNotificationPermissionGranted(requireActivity())) {
            createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
        } else {
            viewModel.dispatchAction(CaptureNotificationAction.EnableNotificationPressed)
        }

    }
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(viewModel, createUserViewModel)

    override val tag: String
        get() = TAG

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureNotificationCommand.LeavePage -> {
                AnalyticsTracker.trackLeavePage()
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }

            is CaptureNotificationCommand.DisplayNotificationPermission -> {
                prefs.setPushOptInInterstitialShown(true)
                // The Boolean result is ignored, so LoadNextStep is dispatched whether this call
                // returns true or false.
                notifyClientLauncher.requestPermission()
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }
        }
    }

    companion object {
        fun newInstance() = CaptureNotificationPermissionFragment()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The view passed in here is the one built in onCreateView, so the transparent background
        // is simply applied a second time.
        view.setBackgroundColor(Color.TRANSPARENT)
    }

}
