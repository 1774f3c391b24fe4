/*
 * Hosts a Compose screen for entering a six-digit email verification code and ties its own view
 * model to the activity-scoped create-user flow. The arguments built by newInstance are read in
 * onCreate and handed to the verification view model. The composed content mirrors the view
 * model's focusedIndex and code state onto six focus requesters and the soft keyboard.
 * handleCommand turns verification commands into create-user actions or opens the care web page.
 * focusRequesters, focusManager and keyboardManager are set during composition and read by the
 * effects.
 */
package com.aa.swipe.captureemailverification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationAction
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationCommand
import com.aa.swipe.captureemailverification.viewmodel.CaptureEmailVerificationViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.util.CarePageUrls
import com.aa.swipe.webview.WebViewActivity
import kotlinx.coroutines.flow.map

class CaptureEmailVerificationFragment : EmailVerificationFragmentBase() {

	private val TAG = "CaptureEmailVerificationFragment"
	private val captureEmailVerificationViewModel: CaptureEmailVerificationViewModel by viewModels()
	/**
	 * Scoped to the activity, so actions dispatched here reach the create-user flow that outlives
	 * this fragment.
	 */
	private val createUserViewModel: CreateUserViewModel by activityViewModels()

	/**
	 * Starts empty and is replaced on first composition; getOrNull below keeps an out-of-range
	 * index from throwing.
	 */
	private var focusRequesters: List<FocusRequester> = listOf()
	private var focusManager: FocusManager? = null
	private var keyboardManager: SoftwareKeyboardController? = null

	companion object {
		private const val IS_NEW_USER = "isNewUser"
		private const val IS_SKIPPABLE = "isSkippable"
		private const val COMPOSITE_AUTH_TOKEN = "compositeAuthToken"

		fun newInstance(
			isNewUser: Boolean,
			isSkippable: Boolean,
			compositeAccessToken: String? = null
		): CaptureEmailVerificationFragment {
			// Values go into the arguments bundle rather than constructor parameters, so Android
			// can restore them when it recreates the fragment.
			return CaptureEmailVerificationFragment().apply {
				arguments = Bundle().apply {
					putBoolean(IS_NEW_USER, isNewUser)
					putBoolean(IS_SKIPPABLE, isSkippable)
					putString(COMPOSITE_AUTH_TOKEN, compositeAccessToken)
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// With no arguments, both flags fall back to false and the token falls back to an empty
		// string.
		val isNewUser = arguments?.getBoolean(IS_NEW_USER) ?: false
		val isSkippable = arguments?.getBoolean(IS_SKIPPABLE) ?: false
		val compositeAccessToken = arguments?.getString(COMPOSITE_AUTH_TOKEN) ?: ""
		captureEmailVerificationViewModel.setVerificationCodeData(isNewUser, isSkippable, compositeAccessToken)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				// One focus requester per code digit
				focusRequesters = remember {
					mutableListOf<FocusRequester>().apply {
						repeat(6) {
							add(FocusRequester())
						}
					}
				}
				focusManager = LocalFocusManager.current
				keyboardManager = LocalSoftwareKeyboardController.current

				// collectAsState(null) starts at null, so the first frame takes the clear-focus
				// branch until the state emits.
				val focused = captureEmailVerificationViewModel.state
					.map { it.focusedIndex }
					.collectAsState(null)
				val focusedIndex = focused.value

				// Keyed on the index, so the effect reruns only when the focused index changes.
				// For example, 2 focuses the third digit, 7 matches no requester and does nothing,
				// and null clears focus and hides the keyboard.
				LaunchedEffect(focusedIndex) {
					val index = focused.value
					if (index != null) {
						focusRequesters.getOrNull(index)?.requestFocus()
					} else {
						focusManager?.clearFocus()
						keyboardManager?.hide()
					}
				}

				val code = captureEmailVerificationViewModel.state.map { it.code }.collectAsState(null)
				val codeValue = code.value
				// For example, a code with 6 entries equals the six requesters and dismisses the
				// keyboard, while 5 entries leave it open.
				LaunchedEffect(codeValue) {
					// Drop focus and the keyboard once every digit is entered
					if (code.value?.size == focusRequesters.size) {
						focusManager?.clearFocus()
						keyboardManager?.hide()
					}
				}

				BannerListener(viewModel = captureEmailVerificationViewModel, focusRequesters)
			}
		}
	}

	override fun onPause() {
		// Reports the pause to the view model each time the fragment leaves the foreground.
		captureEmailVerificationViewModel.dispatchAction(CaptureEmailVerificationAction.Paused)
		super.onPause()
	}

	override fun getViewModels(): List<MviViewModel<out MviState>> {
		return listOf(createUserViewModel, captureEmailVerificationViewModel)
	}

	override fun handleCommand(command: MviCommand) {
		when (command) {
			is CaptureEmailVerificationCommand.ReturnToCaptureEmail -> {
				// Returns to the email step with isNewUser set to false, whatever flag this screen
				// was created with.
				createUserViewModel.dispatchAction(
					CreateUserAction.LoadAnyPreviousStep(
						CreateUserState.EmailState(
							isNewUser = false,
						)
					)
				)
			}
			is CaptureEmailVerificationCommand.ShowCustomerCarePage -> {
				// When the fragment is detached, context is null and the care page is not opened.
				context?.let {
					startActivity(
						WebViewActivity.newIntentWithLabel(
							context = it,
							title = null,
							url = CarePageUrls.customerCareUrl(resources),
							showCarePageIfNoInternet = true,
							showUpButton = false,
							true
						)
					)
				}
			}
			is CaptureEmailVerificationCommand.Skip -> {
				createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
			}
			is CaptureEmailVerificationCommand.Continue ->
				if (command.requiredTwoFactorAuth) {
					createUserViewModel.dispatchAction(
						CreateUserAction.SmsAuthFinished(
							isNewUser = command.isNewUser
						)
					)
				} else {
					createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
				}
		}
	}

	override fun getScreenName(): String {
		// The tag string also serves as the screen name.
		return TAG
	}
}
