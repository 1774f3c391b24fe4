/*
 * Shows a Compose message composer inside a Material bottom-sheet dialog and turns the view
 * model's commands into fragment actions such as opening dialogs, showing a toast, sending and
 * closing. The companion show() puts the profile suggestion and send callback into fields before
 * showing, and onCreate dismisses any instance that lacks them. Typed text is debounced into
 * OnMessageChanged events, and command handling runs through handleCommand. On Close,
 * runCloseDelay hides the keyboard and waits, while a window-insets animation callback turns IME
 * progress into closeProgress and a fading dim and may dismiss before the timer ends. A
 * process-wide lifecycle observer closes the sheet when the app leaves the foreground.
 */
package com.aa.swipe.v3.messagebottomsheet.presentation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.aisuggestions.feedback.view.QuickChipFeedbackBottomSheetFragment
import com.aa.swipe.v3.aisuggestions.view.AiSuggestionsInfoDialogFragment
import com.aa.swipe.v3.design.components.toast.ToastDefaults
import com.aa.swipe.v3.design.components.toast.ToastDefaults.ToastState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.math.max
import com.aa.swipe.mvi.vm.MviCommand
import app.discovery.suggestion.ProfileSuggestion
import dispatch.ActionDispatcher
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

/**
 * Bottom-sheet host for the message composer.
 *
 * Hands the [MessageBottomSheetAction] commands emitted by [MessageBottomSheetViewModel] off to
 * fragment-local plumbing (open another fragment, drive the close animation, dismiss).
 */
class MessageBottomSheetDialogFragment : MessageBottomSheetFragment() {
    /**
     * Assigned on each composition in onCreateView, so every handler that reads it relies on the
     * content having composed at least once.
     */
    private lateinit var viewModel: MessageBottomSheetViewModel

    /**
     * Set only by the companion show(); null means the instance did not come from show(). It is
     * passed to OnStart and to onSend.
     */
    private var model: ProfileSuggestion? = null
    /**
     * Defaults to a no-op. It is called with the typed text on Send, and with an empty string on
     * backgrounding when the state has sendLikeOnDismiss.
     */
    private var onSend: (model: ProfileSuggestion, message: String) -> Unit = { _, _ -> }
    /**
     * Kept so that the background observer can dismiss it; both confirmation buttons clear it.
     */
    private var dismissConfirmationDialog: Dialog? = null

    /**
     * Compose state read by the screen through the closeProgress lambda; only applyCloseFraction
     * writes it, clamped to 0..1.
     */
    private val closeProgress = mutableFloatStateOf(0f) // 0..1
    /**
     * Window dim amount captured when the close starts; applyCloseFraction scales it down toward
     * zero.
     */
    private var closeStartDim: Float = 0f
    /**
     * Only grows, through coerceAtLeast in onPrepare, so it holds the longest IME animation seen
     * so far; it stays 0 until one is prepared.
     */
    private var imeDuration = 0L // last measured IME hide (close) duration in ms

    /**
     * Created in onViewCreated only when the dialog has a window; while it is null, the hide and
     * show calls do nothing.
     */
    private var windowInsetController: WindowInsetsControllerCompat? = null
    /**
     * Set once by the Close command and never reset; it gates the insets callbacks and blocks a
     * second runCloseDelay.
     */
    private var isClosing: Boolean = false

    /**
     * Paired with removeObserver in onDetach, so the observer is active only while the fragment is
     * attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // model lives only in a field set by the companion show(), not in the arguments Bundle, so
        // an instance the system recreates without show() has it null here; in that case dismiss() is
        // called straight away.
        if (model == null) {
            dismiss()
        }
    }

    /**
     * Returns a ComposeView whose composition is disposed when the view tree's lifecycle is
     * destroyed, not when it is detached from the window.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // hiltViewModel returns the same instance for the same ViewModelStoreOwner, so
                // recompositions reassign the same object.
                viewModel =
                    hiltViewModel<MessageBottomSheetViewModel>()

                // Raw text from the field. onMessageChange writes it and MessageCollectorEffect
                // reads it, so each keystroke does not reach the view model directly.
                val message =
                    remember {
                        mutableStateOf("")
                    }

                val dispatch =
                    viewModel.toActionDispatcher()

                val scope =
                    rememberCoroutineScope()
                val toastState = ToastDefaults.rememberState()
                // Remembered so the lambda keeps one identity across recompositions; it captures
                // the first scope and toastState.
                val onCommand: (MviCommand) -> Unit =
                    remember {
                        { command ->
                            handleCommand(command, scope, toastState)
                        }
                    }

                // Takes the view model's state, command flow and dispatcher. onStart requests
                // suggestions with the model, commands go to handleCommand, and the content slot
                // renders ScreenBody with the dispatcher it is given.
                AiSuggestionsContentView(
                    state =
                        viewModel.state,
                    commands =
                        viewModel.commandFlow,
                    dispatcher =
                        dispatch,
                    onStart = { onSuggestionsRequested() },
                    onCommand = onCommand,
                    content = { state, dispatchTrigger ->
                        ScreenBody(
                            message = message,
                            dispatch = dispatchTrigger,
                            state = state,
                            toastState = toastState,
                        )
                    },
                )
            }
        }
    }

    /**
     * Undoes the registration from onViewCreated before the view is torn down.
     */
    override fun onDestroyView() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(suggestionsPageCallbacks)
        super.onDestroyView()
    }

    override fun onDetach() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onDetach()
    }

    /**
     * Blurs a BaseSwipeActivity by the dialog_dim_amount dimension in pixels; onStop removes the
     * blur, so the two calls stay balanced.
     */
    override fun onStart() {
        super.onStart()
        val activity = requireActivity()
        if (activity is BaseSwipeActivity) {
            activity.addBlur(resources.getDimensionPixelSize(R.dimen.dialog_dim_amount).toFloat())
        }
    }

    /**
     * hasIme is read before the hide call below, so it reflects the keyboard at close start.
     * Example: imeDuration 250 with the keyboard visible waits 400 ms; without it, 125 ms; with
     * nothing measured and no keyboard, 0 ms.
     */
    suspend fun runCloseDelay() {
        val root = view
        val hasIme =
            (root != null) &&
                (
                    ViewCompat
                        .getRootWindowInsets(
                            root,
                        )?.isVisible(
                            WindowInsetsCompat.Type.ime(),
                        )
                        ?: false
                )
        // Captured before any applyCloseFraction call, so the fade starts from the window's real
        // dim; it is 0 when there is no dialog window.
        closeStartDim =
            dialog
                ?.window
                ?.attributes
                ?.dimAmount
                ?: 0f
        // Start collapsing the keyboard (fires the IME trigger below) at close start
        windowInsetController?.hide(
            WindowInsetsCompat.Type.ime(),
        )
        // Wait long enough for the collapse — driven by the measured IME close duration.
        if (hasIme) {
            // If an IME is visible, use imeDuration + padding (150ms) as hardcoded fallback in case the listener misses
            // If imeDuration is near zero, it's fine because the coroutine will always finish regardless - either from
            // the listener trigger or the delay
            delay(imeDuration + CLOSE_FALLBACK_MARGIN_MS)
        } else {
            // If no IME (no duration reading), assume the close will take half the duration of when IME is visible
            delay((imeDuration * 0.5f).toLong())
        }
        // The timed end of the close; the onEnd callback may already have dismissed through
        // hideFromBottomSheet.
        dismiss()
    }

    /**
     * Removes the blur added in onStart before the fragment stops.
     */
    override fun onStop() {
        val a = requireActivity()
        if (a is BaseSwipeActivity) a.removeBlur()
        super.onStop()
    }

    /**
     * Turns off the sheet's slide-out animation before dismissing, so the dialog goes straight
     * away after the IME-driven fade.
     */
    fun hideFromBottomSheet() {
        (dialog as? BottomSheetDialog)?.setDismissWithAnimation(
            false,
        )
        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // false limits the callbacks to direct children of childFragmentManager, such as the
        // suggestions info and feedback sheets.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            suggestionsPageCallbacks,
            false,
        )
        // Feedback results arrive under this key only while the view lifecycle is active; each one
        // dispatches SuggestionsFeedbackSubmitted.
        childFragmentManager.setFragmentResultListener(
            "aiSuggestionsFeedbackSubmitted",
            viewLifecycleOwner,
        ) { _, bundle ->
            onFeedbackSubmitted(bundle)
        }

        // Without a window, neither the controller nor the insets callback is installed, so a
        // close ends only through runCloseDelay's timer.
        val w = dialog?.window ?: return
        windowInsetController =
            WindowInsetsControllerCompat(
                w,
                view,
            )

        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views of the decor view receive the same
        // insets animation events too.
        ViewCompat.setWindowInsetsAnimationCallback(
            w.decorView,
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE,
            ) {
                // max keeps progress from moving backward. Example: progress 0.7 and a final
                // fraction of 1.0 give 1.0, which passes 0.99, so the sheet hides at once.
                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    if (!isClosing) return
                    if (!animation.isImeAnimation()) return

                    applyCloseFraction(
                        max(
                            closeProgress.floatValue,
                            animation.interpolatedFraction,
                        ),
                    )
                    // The close can end here, once progress reaches 0.99, before runCloseDelay's
                    // timer runs out. Both paths end by calling dismiss().
                    if (closeProgress.floatValue >=
                        CLOSE_DONE_FRACTION
                    ) {
                        hideFromBottomSheet()
                    }
                }

                // Runs before each insets animation; animations without the IME bit are ignored.
                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    // Record the keyboard close duration, used in runCloseDelay to know how long to wait.
                    if (
                        (
                            animation.typeMask and WindowInsetsCompat.Type.ime()
                        ) == 0
                    ) {
                        return
                    }
                    // Example: a 200 ms animation and then a 180 ms one leave imeDuration at 200.
                    imeDuration = animation.durationMillis.coerceAtLeast(imeDuration)
                }

                // During a close, the first running IME animation's interpolated fraction drives
                // the dim and closeProgress frame by frame.
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat {
                    if (isClosing) {
                        runningAnimations
                            .firstOrNull {
                                it.isImeAnimation()
                            }?.let {
                                applyCloseFraction(
                                    it.interpolatedFraction,
                                )
                            }
                    }

                    // The insets are returned unchanged, so nothing is consumed for views further
                    // down.
                    return insets
                }
            },
        )
    }

    /**
     * True whenever the IME bit is set, even when the animation also covers other inset types.
     */
    fun WindowInsetsAnimationCompat.isImeAnimation(): Boolean = (typeMask and WindowInsetsCompat.Type.ime()) != 0

    /**
     * Clamps, stores the fraction and fades the dim. Example: closeStartDim 0.6 at fraction 0.5
     * sets the dim to 0.3; a fraction of 1.2 clamps to 1 and sets it to 0.
     */
    fun applyCloseFraction(fraction: Float) {
        val f = fraction.coerceIn(0f, 1f)
        closeProgress.floatValue = f
        dialog?.window?.setDimAmount(closeStartDim * (1f - f))
    }

    /**
     * Cancel and outside-touch cancel are off, so back presses and outside taps don't close the
     * dialog by themselves. Closing goes through view-model commands instead.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BaseBottomSheetDialog)

        dialog.setCanceledOnTouchOutside(
            false,
        )
        dialog.setCancelable(false)

        dialog.behavior.isDraggable = true
        dialog.setDismissWithAnimation(
            true,
        )
        // Opens fully expanded and skips the collapsed state on the way down.
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        dialog.behavior.setSkipCollapsed(
            true,
        )
        // Drags are intercepted there and snapped back, so the sheet never reaches a dragged-down
        // state.
        dialog.behavior.addBottomSheetCallback(
            bottomSheetCallback,
        )

        return dialog
    }

    /**
     * Every MessageBottomSheetAction command ends up here, from the remembered onCommand lambda.
     */
    private fun handleCommand(
        command: MviCommand,
        scope: CoroutineScope,
        toastState: ToastState,
    ) {
        when (command) {
            is MessageBottomSheetAction.OpenMessageModerationModal -> {
                // Uses the activity's fragment manager, so this modal sits outside the child
                // fragments that suggestionsPageCallbacks watches.
                activity?.let { MessageModerationFragment.show(it.supportFragmentManager) }
            }
            is MessageBottomSheetAction.Send -> {
                // Stop dimming behind the dialog and drop the blur before handing the message off
                dialog?.window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                )
                (requireActivity() as? BaseSwipeActivity)?.removeBlur()
                // With a null model, onSend is not called, though the dim and blur are still
                // removed.
                model?.let { onSend(it, command.message) }
            }
            is MessageBottomSheetAction.OpenDismissConfirmation -> {
                // The dialog cannot be cancelled, so only its two buttons close it; each clears
                // this field and sends an event to the view model.
                dismissConfirmationDialog =
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.cancel_message_confirm_title)
                        .setMessage(R.string.cancel_message_confirm_body)
                        .setPositiveButton(
                            R.string.cancel_message_confirm_positive,
                        ) { di, i ->
                            onDiscardConfirmed(
                                di,
                                i,
                            )
                        }
                        .setNegativeButton(
                            R.string.cancel_message_confirm_negative,
                        ) { di, i ->
                            onDiscardCancelled(
                                di,
                                i,
                            )
                        }
                        .setCancelable(false)
                        .show()
            }
            is MessageBottomSheetAction.Close -> {
                // Repeated Close commands are ignored once a close is running.
                if (!isClosing) {
                    isClosing = true
                    // This scope comes from rememberCoroutineScope, so the delay is cancelled if
                    // the composition is disposed first.
                    scope.launch { runCloseDelay() }
                }
            }
            is MessageBottomSheetAction.KeepEditing -> {
                (dialog as? BottomSheetDialog)?.behavior?.setDraggable(
                    true,
                )
                // Dragging is re-enabled, then the keyboard is requested 100 ms later; the request
                // is skipped if the view is already gone.
                view?.postDelayed({ showIme() }, 100)
            }
            is MessageBottomSheetAction.HideIme -> {
                windowInsetController?.hide(
                    WindowInsetsCompat.Type.ime(),
                )
            }
            // AI suggestions delegation
            is MessageBottomSheetAction.OpenSuggestionsInfo -> {
                // Shown on childFragmentManager so its destruction reaches
                // suggestionsPageCallbacks.
                AiSuggestionsInfoDialogFragment.show(childFragmentManager)
            }
            is MessageBottomSheetAction.OpenSuggestionsFeedback -> {
                // Also a child fragment; its submit result comes back through the listener
                // registered in onViewCreated.
                QuickChipFeedbackBottomSheetFragment.show(childFragmentManager, command.context)
            }
            is MessageBottomSheetAction.ShowSuggestionsFeedbackToast -> {
                // The toast uses the spacious minimum height and the shared toastState from the
                // composition.
                val message = getString(R.string.ai_suggestions_feedback_thanks)
                toastState.show(
                    title = message,
                    minHeight = ToastDefaults.minHeightSpacious,
                )
            }
        }
    }

    /**
     * Discarding hands control back to the view model, which decides the close.
     */
    private fun onDiscardConfirmed(
        di: DialogInterface,
        i: Int,
    ) {
        dismissConfirmationDialog = null
        viewModel.dispatch(MessageBottomSheetEvent.OnDismissMessage)
    }

    /**
     * Keeping the draft also goes through the view model, which can answer with KeepEditing.
     */
    private fun onDiscardCancelled(
        di: DialogInterface,
        i: Int,
    ) {
        dismissConfirmationDialog = null
        viewModel.dispatch(MessageBottomSheetEvent.OnKeepEditing)
    }

    private fun showIme() {
        windowInsetController?.show(
            WindowInsetsCompat.Type.ime(),
        )
    }

    /**
     * Passes the model even when it is null; onCreate has already called dismiss in that case.
     */
    private fun onSuggestionsRequested() {
        viewModel.dispatch(MessageBottomSheetEvent.OnStart(model))
    }

    /**
     * Only the event is dispatched; the bundle's contents are not read.
     */
    private fun onFeedbackSubmitted(bundle: Bundle) {
        viewModel.dispatch(MessageBottomSheetEvent.SuggestionsFeedbackSubmitted)
    }

    /**
     * Sets up the debounced collector outside SwipeTheme, then renders the themed content, with
     * text changes written into message.
     */
    @Composable
    private fun ScreenBody(
        message: MutableState<String>,
        dispatch: ActionDispatcher,
        state: State<MessageBottomSheetState>,
        toastState: ToastState,
    ) {
        MessageCollectorEffect(
            message,
            dispatch,
        )
        SwipeTheme {
            ScreenContent(
                state = state,
                toastState = toastState,
                dispatch = dispatch,
                onMessageChange = { message.value = it },
            )
        }
    }

    /**
     * LaunchedEffect(Unit) starts once per entry into composition. snapshotFlow also emits the
     * starting empty string, so OnMessageChanged("") follows after 100 ms. Typing "h", "he", "hel"
     * with gaps under 100 ms dispatches only "hel".
     */
    @OptIn(FlowPreview::class)
    @Composable
    private fun MessageCollectorEffect(
        message: State<String>,
        dispatch: ActionDispatcher,
    ) {
        LaunchedEffect(Unit) {
            snapshotFlow { message.value }
                .debounce(
                    timeoutMillis =
                        MESSAGE_CHANGE_DEBOUNCE_MS,
                ).distinctUntilChanged()
                .collect { dispatch.dispatch(MessageBottomSheetEvent.OnMessageChanged(it)) }
        }
    }

    /**
     * Most UI events go through the dispatcher from AiSuggestionsContentView. Dismiss and close
     * taps go to viewModel.dispatch directly, and both map to OnTappedOutside.
     */
    @Composable
    private fun ScreenContent(
        onMessageChange: (String) -> Unit,
        state: State<MessageBottomSheetState>,
        toastState: ToastState,
        dispatch: ActionDispatcher,
    ) {
        MessageBottomSheetScreen(
            state = state.value,
            toastState = toastState,
            onMessageChanged = onMessageChange,
            onReactionTapped = { dispatch.dispatch(MessageBottomSheetEvent.ReactionTapped(it)) },
            onSendTapped = {
                dispatch.dispatch(
                    MessageBottomSheetEvent.SendTapped(
                        it,
                    ),
                )
            },
            onSheetVisibilityChanged = { onSheetVisibilityChanged(it) },
            onDismiss = { viewModel.dispatch(MessageBottomSheetEvent.OnTappedOutside) },
            onCloseTap = { viewModel.dispatch(MessageBottomSheetEvent.OnTappedOutside) },
            closeProgress = { closeProgress.floatValue },
            onSuggestedChipTapped = {
                dispatch.dispatch(MessageBottomSheetEvent.SuggestionChipTapped(it))
            },
            onSuggestionsInfoClick = { dispatch.dispatch(MessageBottomSheetEvent.SuggestionInfoTapped) },
            onSuggestionsInfoLearnMore = {
                dispatch.dispatch(MessageBottomSheetEvent.SuggestionLearnMoreTapped)
            },
            onSuggestionsInfoDismiss = {
                dispatch.dispatch(MessageBottomSheetEvent.SuggestionMenuDismissed)
            },
            onQuickChipGiveFeedbackClick = {
                dispatch.dispatch(MessageBottomSheetEvent.SuggestionGiveFeedbackTapped)
            },
            onChipsScrollStarted = {
                dispatch.dispatch(MessageBottomSheetEvent.SuggestionChipsScrolled)
            },
            onPlayMessageSentAnimationFinished = {
                dispatch.dispatch(MessageBottomSheetEvent.OnPlayMessageSentAnimationFinished)
            },
        )
    }

    /**
     * Only a visible report installs the insets listener; a hidden report leaves any earlier
     * listener in place. A new true replaces the decor view's single listener.
     */
    private fun onSheetVisibilityChanged(visible: Boolean) {
        if (visible) {
            dialog?.window?.decorView?.let { decorView ->
                ViewCompat.setOnApplyWindowInsetsListener(
                    decorView,
                ) { _, windowInsets -> onInsetsChanged(windowInsets) }
            }
        }
    }

    /**
     * Dispatches OnImeChanged on every insets pass, including repeats of the same visibility, and
     * leaves the insets unconsumed.
     */
    private fun onInsetsChanged(windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val isKeyboardShown = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
        viewModel.dispatch(MessageBottomSheetEvent.OnImeChanged(isKeyboardShown))
        return windowInsets
    }

    // Closes the message bottom sheet when the app goes to the background.
    private val lifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                // Report a pending send with an empty message, drop the confirmation and
                // message moderation dialogs, then close this dialog fragment.
                if (viewModel.state.value.sendLikeOnDismiss) {
                    model?.let { onSend(it, "") }
                }
                viewModel.onAppBackgrounded()
                dismissConfirmationDialog?.let { if (it.isShowing) it.dismiss() }
                dismissConfirmationDialog = null
                val activity = this@MessageBottomSheetDialogFragment.activity
                if (activity != null) {
                    MessageModerationFragment.dismiss(activity.supportFragmentManager)
                }
                // The process ON_STOP arrives after the activity has stopped and may have saved
                // its state, so the state-loss variant avoids the exception a plain dismiss would
                // throw.
                dismissAllowingStateLoss()
            }
        }

    /**
     * Handles only dragging and settling; onSlide does nothing.
     */
    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
            }

            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                when (newState) {
                    // Any drag disables dragging, snaps back to expanded and reports OnDragged;
                    // KeepEditing turns dragging back on.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        val b = BottomSheetBehavior.from(bottomSheet)
                        b.isDraggable = false
                        b.setState(
                            BottomSheetBehavior.STATE_EXPANDED,
                        )
                        viewModel.dispatch(MessageBottomSheetEvent.OnDragged)
                    }
                    // A settling sheet hides the keyboard.
                    BottomSheetBehavior.STATE_SETTLING -> {
                        windowInsetController?.hide(
                            WindowInsetsCompat.Type.ime(),
                        )
                    }
                    else -> {}
                }
            }
        }

    // Registered on the child fragment manager; reports to the view model once no child
    // fragments are left.
    private val suggestionsPageCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(
                fm: FragmentManager,
                f: Fragment,
            ) {
                // SuggestionsPageDismissedEvent is sent only when fragments on the child manager
                // returns an empty list after the callback.
                if (fm.fragments.isEmpty()) viewModel.dispatch(MessageBottomSheetEvent.SuggestionsPageDismissed)
            }
        }

    /**
     * TAG is the single fragment tag used by show() and dismiss(), so at most one instance is
     * tracked at a time.
     */
    companion object {
        private var TAG = "MessageBottomSheetDialogFragment"

        /**
         * Extra wait added to imeDuration when a keyboard was visible at close start.
         */
        private const val CLOSE_FALLBACK_MARGIN_MS = 150L
        /**
         * Progress at or above this value counts as done in onEnd; for example 0.995 dismisses,
         * 0.98 does not.
         */
        private const val CLOSE_DONE_FRACTION = 0.99f
        /**
         * Quiet period before typed text reaches the view model.
         */
        private const val MESSAGE_CHANGE_DEBOUNCE_MS = 100L

        fun show(
            fragmentManager: FragmentManager,
            model: ProfileSuggestion,
            onSend: (model: ProfileSuggestion, message: String) -> Unit,
        ) {
            val existingFragment =
                fragmentManager.findFragmentByTag(
                    TAG,
                )
            // A second show() while one is present is ignored, including its model and onSend.
            if (existingFragment != null) {
                return
            }

            // Both fields are set before show() queues the transaction, so onCreate and
            // composition find them in place.
            MessageBottomSheetDialogFragment()
                .apply {
                    // Both values are set before show() so they are in place before composition
                    // and onCreate read model.
                    this.model = model
                    this.onSend = onSend
                    this.show(fragmentManager, TAG)
                }
        }

        /**
         * Does nothing when no fragment has TAG or the one found is a different type.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            (fragment as? MessageBottomSheetDialogFragment)?.dismiss()
        }
    }
}
