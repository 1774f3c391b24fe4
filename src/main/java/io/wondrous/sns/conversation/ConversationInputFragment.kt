/*
 * Drives a chat message input bar. onViewCreated reads the fragment arguments, hands them to
 * ConversationInputViewModel, and then binds the view model's LiveData streams to view visibility,
 * slide animations, tooltips, dialogs and calls on the host's OnInputListener. User actions are
 * forwarded back to the view model: send clicks, IME send or done, the Enter key, the camera,
 * video, gift and sticker buttons, text edits, keyboard changes and pasted media. When rewarded
 * video is enabled, a reward provider supplies a free gift. Its ads-available callback plays a
 * Lottie gift-opening animation, and 1800 ms later it grows, fades in and bounces the free gift
 * button. The provider's listener is set up again in onResume and when the fragment becomes
 * visible, and onPause and onDestroyView clean it up and drop pending handler posts.
 */
package io.wondrous.sns.conversation

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AnimRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aa.swipe.R

import com.airbnb.lottie.LottieAnimationView
import com.meetme.util.android.ViewAnimations
import com.meetme.util.android.PreferenceUtils
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.Views
import com.meetme.util.android.helper.InputHelper

import app.ui.res.ViewUtils
import components.ComponentLocator
import java.util.Objects
import util.UserIds

import io.wondrous.sns.GiftSelectedListener
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.chat.input.dialogs.ChatInputDialogs
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallFarUserSkoutException
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.economy.GiftMenuContent
import io.wondrous.sns.economy.GiftMenuDialog
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.rewards.ChatRewardedVideoViewModel
import io.wondrous.sns.rewards.RewardListener
import io.wondrous.sns.rewards.TooltipData
import io.wondrous.sns.ui.fragments.ChatGiftEducationDialog
import io.wondrous.sns.ui.widgets.MediaEditText
import io.wondrous.sns.util.KeyboardChangeListener
import io.wondrous.sns.util.SnsOnBitmapLoadedCallback
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.util.fragments.OnDialogFragmentDismissListener

import it.sephiroth.android.library.tooltip.Tooltip

import javax.inject.Inject

import sns.rewards.RewardProvider

class ConversationInputFragment : SnsFragment(), TextWatcher, KeyboardChangeListener.OnKeyboardChangedListener,
    MediaEditText.MediaCallback, GiftSelectedListener, OnDialogFragmentDismissListener {

    companion object {
        /**
         * Prefix for every argument key and fragment tag below, so the keys are tied to this class
         * name.
         */
        val TAG = ConversationInputFragment::class.java.simpleName
        /**
         * This one tag both finds an existing gift menu and routes its dismiss callback in
         * onDialogFragmentDismissed.
         */
        val giftMenuTag = TAG + ":fragments:giftMenu"
        /**
         * Dismissing the dialog under this tag opens the gift menu, see onDialogFragmentDismissed.
         */
        val chatGiftEducationTag = TAG + ":fragments:chatGiftEducation"

        /**
         * Argument keys read in onViewCreated; a caller must store values under exactly these
         * strings for them to be found.
         */
        private val photosEnabledArg = TAG + ":args:isPhotosEnabled"
        private val giftsEnabledArg = TAG + ":args:isGiftsEnabled"
        private val stickersEnabledArg = TAG + ":args:isStickersEnabled"
        private val farUserNameArg = TAG + ":args:farUserName"
        private val farUserGenderArg = TAG + ":args:farUserGender"
        private val farUserNetworkIdArg = TAG + ":args:farUserNetworkId"
        private val farUserNetworkArg = TAG + ":args:farUserNetwork"
        private val threadIdArg = TAG + ":args:threadId"
        private val supportsVideoCallingArg = TAG + ":args:supportsVideoCalling"
        private val rewardedVideoEnabledArg = TAG + ":args:isRewardedVideoEnabled"

        /**
         * Tag of the error dialog shown by the videoCallError observer in the child fragment
         * manager.
         */
        private val unableToVideoCallDialogTag = TAG + "DIALOG_TAG_UNABLE_TO_VIDEO_CALL"

        /**
         * Source label passed both to RewardProvider.load and to openForChatGift.
         */
        private val chatSource = "chat"
    }

    /**
     * Host callbacks; the typingStatus observer maps each TypingStatus onto onStopTyping or
     * onStartTyping, and messageToSend onto sendMessage.
     */
    interface OnInputListener {
        fun onStopTyping()
        fun onStartTyping(status: TypingStatus)
        fun sendMessage(message: ChatMessage)
    }

    /**
     * Resolved in onAttach and cleared in onDetach; while null, typing and send events are
     * dropped.
     */
    private var inputListener: OnInputListener? = null

    /**
     * Set by the injection in onCreate; the viewModels delegates below read it the first time a
     * view model is accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * Holds a MediaEditText, so pasted rich content reaches onMediaSent.
     */
    lateinit var editText: EditText
    lateinit var stickerButton: View

    private lateinit var giftButton: View
    private lateinit var videoCallingButton: ImageButton

    /**
     * Hidden by hideTooltip and reset and nulled in onDestroyView; every use goes through a null
     * check.
     */
    private var videoChatTooltipView: VideoChatTooltipView? = null
    private var farUserName: String? = null
    private var farUserGender: Gender? = null
    /**
     * Built in onViewCreated from the far user's network id and network, and passed to
     * openForChatGift when the free gift is opened.
     */
    private lateinit var farUserTmgId: String
    private lateinit var giftBox: LottieAnimationView
    private lateinit var giftBoxOpening: LottieAnimationView
    private lateinit var freeGiftButton: ImageView

    /**
     * Loaded near the end of onViewCreated and set to finish with a fixed visibility on the send
     * button or gift container.
     */
    private var slideDownFromTopAnimation: Animation? = null
    private var slideUpToTopAnimation: Animation? = null
    private var slideUpFromBottomAnimation: Animation? = null
    private var slideDownToBottomAnimation: Animation? = null

    /**
     * Both view models come from the injected factory and are scoped to this fragment.
     */
    private val viewModel: ConversationInputViewModel by viewModels { viewModelFactory }
    private val chatRewardViewModel: ChatRewardedVideoViewModel by viewModels { viewModelFactory }

    /**
     * Read from the arguments; gates the reward observers, the free gift click and the
     * setupRewardListener calls in onResume and setUserVisibleHint.
     */
    private var rewardedVideoEnabled = false
    /**
     * These three are filled by the chatRewardViewModel observers, and each use of them checks for
     * null first.
     */
    private var rewardProvider: RewardProvider? = null
    private var videoGiftProduct: VideoGiftProduct? = null
    private var tooltipData: TooltipData? = null
    private val tooltipHelper = TooltipHelper()

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was created without arguments.
        val args = requireArguments()
        farUserName = args.getString(farUserNameArg)
        farUserGender = args.getSerializable(farUserGenderArg) as Gender?
        val threadId: String = Objects.requireNonNull<String>(args.getString(threadIdArg), "Missing threadId")
        val farUserNetworkId: String =
            Objects.requireNonNull<String>(args.getString(farUserNetworkIdArg), "Missing far user network id")
        val farUserNetwork: String = args.getString(farUserNetworkArg)!!
        farUserTmgId = UserIds.getTmgUserId(farUserNetworkId, farUserNetwork)

        rewardedVideoEnabled = Objects.requireNonNull(args.getBoolean(rewardedVideoEnabledArg))

        // Any boolean flag missing from the arguments reaches the view model as false, because
        // Bundle.getBoolean defaults to false.
        viewModel.initialize(
            threadId,
            farUserNetworkId,
            farUserNetwork,
            farUserName,
            farUserGender,
            args.getBoolean(photosEnabledArg),
            args.getBoolean(giftsEnabledArg),
            args.getBoolean(stickersEnabledArg),
            args.getBoolean(supportsVideoCallingArg)
        )

        // The keyboard listener is only added in portrait, while onDestroyView removes it in every
        // orientation.
        if (KeyboardChangeListener.isPortrait(requireContext())) {
            KeyboardChangeListener.addListener(this, requireActivity().findViewById(android.R.id.content)!!)
        }

        // The media callback routes inserted content to onMediaSent.
        editText = view.findViewById<MediaEditText>(R.id.txt_message)!!.apply {
            setMediaCallback(this@ConversationInputFragment)
        }
        // The stub is inflated here, once per view creation, and whatever view it inflates becomes
        // the sticker button. Tinting in the stickersActive observer only happens if that view is
        // an ImageButton.
        this.stickerButton = view.findViewById<ViewStub>(R.id.input_sticker_stub)!!.inflate()
        val chatInputQuestionButtonTypingContainer = view.findViewById<ViewGroup>(R.id.typing_container)!!
        val sendButtonContainer = view.findViewById<ViewGroup>(R.id.send_button_container)!!
        val inputBlockedContainer = view.findViewById<ViewGroup>(R.id.input_blocked_container)!!
        val inputBlockedTextView = view.findViewById<TextView>(R.id.lbl_input_blocked)!!
        val cameraButton = view.findViewById<ImageButton>(R.id.img_btn_camera)!!
        val giftButtonContainer = view.findViewById<ViewGroup>(R.id.btn_gift_container)!!
        this.videoCallingButton = view.findViewById(R.id.img_btn_video_calling)!!
        this.giftButton = view.findViewById(R.id.btn_gift_click)!!
        giftBox = view.findViewById(R.id.gift_box)!!
        giftBoxOpening = view.findViewById(R.id.gift_box_opening)!!
        freeGiftButton = view.findViewById(R.id.btn_free_gift)!!
        val sendButton = view.findViewById<ImageButton>(R.id.btn_send)!!

        // The !! makes a null value on this stream throw.
        viewModel.cursorVisible.observe(viewLifecycleOwner, Observer { cursorVisible ->
            editText.isCursorVisible = cursorVisible!!
        })
        viewModel.stickerButtonVisible.observe(viewLifecycleOwner, Observer { visible ->
            setViewVisibility(stickerButton, visible)
        })
        viewModel.cameraButtonVisible.observe(viewLifecycleOwner, Observer { visible ->
            setViewVisibility(cameraButton, visible)
        })
        viewModel.videoCallingButtonVisible.observe(viewLifecycleOwner, Observer { visible ->
            setViewVisibility(videoCallingButton, visible)
        })
        viewModel.videoCallingIconType.observe(viewLifecycleOwner, Observer { image ->
            videoCallingButton.setImageDrawable(resources.getDrawable(VideoChatTooltipHelper.getIconResId(image!!)))
        })
        // The tooltip is shown, and onVideoChatTooltipShown reported, only when
        // videoChatTooltipView exists; otherwise the true value is ignored.
        viewModel.showVideoChatTooltip.observe(viewLifecycleOwner, Observer { shouldShowVideoChatTooltip ->
            if (shouldShowVideoChatTooltip) {
                videoChatTooltipView?.let { tooltipView ->
                    setViewVisibility(tooltipView, true)
                    tooltipView.setAnimationDestinationView(videoCallingButton)
                    viewModel.onVideoChatTooltipShown()
                }
            }
        })
        viewModel.videoChatTooltipTextType.observe(viewLifecycleOwner, Observer { tooltipType ->
            videoChatTooltipView?.setupBodyForTextType(tooltipType!!)
        })
        // Hiding always uses the slide-down animation. Showing either slides up or clears any
        // animation, depending on isWithAnimation.
        viewModel.giftButtonVisibility.observe(viewLifecycleOwner, Observer { visibilityChange ->
            setVisibilityWithAnimation(giftButtonContainer, visibilityChange!!.isVisible,
                slideDownToBottomAnimation, { view ->
                if (visibilityChange.isWithAnimation) {
                    view.startAnimation(slideUpFromBottomAnimation)
                } else {
                    view.animation = null
                }
            })
        })
        // The send button slides up when hidden and always slides down when shown.
        viewModel.sendButtonVisible.observe(viewLifecycleOwner, Observer { visible ->
            setVisibilityWithAnimation(sendButton, visible!!, slideUpToTopAnimation) { view ->
                view.startAnimation(slideDownFromTopAnimation)
            }
        })
        viewModel.inputEnabled.observe(viewLifecycleOwner, Observer { inputEnabled ->
            if (inputEnabled!!) {
                inputBlockedContainer.visibility = View.GONE
            } else { // Input is blocked, hide keyboard and show the blocked message
                inputBlockedContainer.visibility = View.VISIBLE
                InputHelper.hideKeyboard(editText)
            }
        })
        // getContentIfNotHandled yields the message once, so a value delivered again to a new
        // observer does not set the error a second time.
        viewModel.inputError.observe(viewLifecycleOwner, Observer { errorEvent ->
            val messageRes = errorEvent?.getContentIfNotHandled()
            if (messageRes != null) {
                editText.error = messageRes
            }
        })
        // The name is formatted into the please-wait text shown in the blocked container.
        viewModel.inputBlockedUserName.observe(viewLifecycleOwner, Observer { squadName ->
            inputBlockedTextView.text = getString(R.string.sns_message_please_wait_for_response, squadName)
        })
        viewModel.typingContainerVisible.observe(viewLifecycleOwner, Observer { visible ->
            setViewVisibility(chatInputQuestionButtonTypingContainer, visible)
        })
        viewModel.sendButtonContainerVisible.observe(viewLifecycleOwner, Observer { visible ->
            setViewVisibility(sendButtonContainer, visible)
        })
        // The whole mapping runs only when a listener is attached. Without one, the TEXT
        // send-button animation and the GIFT dialogs do not happen either.
        viewModel.typingStatus.observe(viewLifecycleOwner, Observer { typingStatus ->
            inputListener?.let { listener ->
                when (typingStatus) {
                    // A null status is treated the same as NONE.
                    null, TypingStatus.NONE -> listener.onStopTyping()
                    TypingStatus.TEXT -> {
                        listener.onStartTyping(typingStatus)
                        sendButton.clearAnimation()
                        sendButton.startAnimation(slideDownFromTopAnimation)
                    }
                    TypingStatus.GIFT -> {
                        listener.onStartTyping(typingStatus)
                        // The first gift attempt shows the education dialog, and dismissing it
                        // then opens the gift menu via onDialogFragmentDismissed.
                        if (shouldShowChatGiftEducation()) showChatGiftEducation() else showGiftMenuDialog()
                    }
                    else -> listener.onStartTyping(typingStatus)
                }
            }
        })
        viewModel.broadcastToOpen.observe(viewLifecycleOwner, Observer { partnerId ->
            startActivity(appSpecifics.createBroadcastIntent(requireContext(), partnerId, null))
        })
        // A SnsVideoCallFarUserSkoutException picks a gendered message; an unknown or null gender
        // uses a message containing the far user's name. Any other throwable shows the generic
        // chat error.
        viewModel.videoCallError.observe(viewLifecycleOwner, Observer { throwable ->
            val textResId = if (throwable is SnsVideoCallFarUserSkoutException) {
                when (farUserGender) {
                    Gender.MALE -> {
                        getString(R.string.sns_video_calling_error_skout_male)
                    }
                    Gender.FEMALE -> {
                        getString(R.string.sns_video_calling_error_skout_female)
                    }
                    else -> {
                        getString(R.string.sns_video_calling_error_skout_unknown, farUserName)
                    }
                }
            } else {
                getString(R.string.sns_video_calling_error_chat)
            }
            SimpleDialogFragment.Builder()
                .setMessage(textResId)
                .setPositiveButtonResId(R.string.btn_ok)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
                .show(childFragmentManager, unableToVideoCallDialogTag)
        })
        // The text is cleared even when the message is null. setText(null) also fires
        // afterTextChanged, so the view model receives an empty string.
        viewModel.messageToSend.observe(viewLifecycleOwner, Observer { message ->
            editText.setText(null)
            editText.error = null
            editText.requestFocus()

            // The message is forwarded only after the input has been reset.
            if (message != null) {
                inputListener?.sendMessage(message)
            }
        })
        // The sticker button is tinted only for an explicit true; false or null clears the tint.
        viewModel.stickersActive.observe(viewLifecycleOwner, Observer { isActive ->
            (stickerButton as? ImageButton)?.let { imageButton ->
                if (isActive == true) {
                    imageButton.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.sns_conversation_sticker_active)
                    )
                } else {
                    imageButton.clearColorFilter()
                }
            }
        })
        // Only true acts; false values are ignored rather than closing the menu.
        viewModel.showGiftMenu.observe(viewLifecycleOwner, Observer { shouldShowOrFocus ->
            if (shouldShowOrFocus) {
                showOrFocusGiftMenu()
            }
        })
        viewModel.showChatInputDialog.observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                ChatInputDialogs.show(childFragmentManager)
            }
        })
        // Level 0 means enabled and level 1 disabled; this changes the icon only if the drawable
        // reacts to levels.
        viewModel.videoCallingEnabled.observe(viewLifecycleOwner, Observer { show ->
            videoCallingButton.setImageLevel(if (show) 0 else 1)
        })
        // The tooltip closes on a touch inside or outside it, or after 3000 ms, and the view model
        // is told right away so it can stop asking.
        viewModel.showVideoCallTooltip.observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                val tooltip = tooltipHelper.createBuilder()
                    .withStyleId(ThemeUtils.resolveAttribute(requireContext(), R.attr.snsVideoCallChatTooltipStyle).resourceId)
                    .withCustomView(R.layout.sns_tooltip_custom_layout, false)
                    .anchor(videoCallingButton, Tooltip.Gravity.TOP)
                    .withArrow(true)
                    .text(getString(R.string.sns_video_call_chat_callout_text))
                    .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, true), 3000L)

                Tooltip.make(requireContext(), tooltip).show()
                viewModel.onVideoCallTooltipShown()
            }
        })

        ViewUtils.setOnClickListener(sendButton) {
            viewModel.onSendClicked()
        }

        // The drawable is wrapped and mutated before tinting so the white tint does not change the
        // shared drawable state used elsewhere for this resource.
        val vectorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.sns_ic_chat_send)
        vectorDrawable?.let { drawable ->
            val compatDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(compatDrawable.mutate(), ContextCompat.getColor(requireContext(), R.color.sns_white))
            sendButton.setImageDrawable(compatDrawable)
        }

        // Returning false lets the EditText still handle the touch normally, placing the cursor
        // and showing the keyboard.
        editText.setOnTouchListener { v, event ->
            hideTooltip()
            return@setOnTouchListener false
        }

        editText.addTextChangedListener(this)
        // Send and Done from the soft keyboard both send and consume the action; other actions
        // fall through to default handling.
        editText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE -> {
                    viewModel.onSendClicked()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // Enter is consumed on both down and up, so no newline is inserted; the send happens on
        // key up. Other Enter actions are passed on.
        editText.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> event.startTracking()
                    KeyEvent.ACTION_UP -> viewModel.onSendClicked()
                    // skip all other actions on enter
                    else -> return@setOnKeyListener false
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // These loads sit after the observer setup above, but LiveData only delivers once the view
        // lifecycle is started, after this method returns, so the fields are set by the first
        // delivery.
        slideDownFromTopAnimation = loadAnimation(R.anim.slide_down_from_top)?.withVisibilityOnEnd(sendButton, View.VISIBLE)
        slideUpToTopAnimation = loadAnimation(R.anim.slide_up_to_top)?.withVisibilityOnEnd(sendButton, View.GONE)
        slideUpFromBottomAnimation = loadAnimation(R.anim.slide_up_from_bottom)?.withVisibilityOnEnd(giftButtonContainer, View.VISIBLE)
        slideDownToBottomAnimation = loadAnimation(R.anim.slide_down_to_bottom)?.withVisibilityOnEnd(giftButtonContainer, View.GONE)

        ViewUtils.setOnClickListener(cameraButton) {
            hideTooltip()
            viewModel.onCameraClicked()
        }

        ViewUtils.setOnClickListener(videoCallingButton) {
            hideTooltip()
            viewModel.onVideoCallingClicked()
        }

        // Both Lottie views are rewound to frame 0 so a later ads-available callback replays the
        // opening from the start.
        ViewUtils.setOnClickListener(giftButton) {
            hideTooltip()
            viewModel.onGiftClicked()
            resetLottie(giftBox)
            resetLottie(giftBoxOpening)
        }

        ViewUtils.setOnClickListener(stickerButton) {
            hideTooltip()
            viewModel.onStickerClicked()
        }

        if (rewardedVideoEnabled) {
            // The pair supplies the provider and the free gift product. The product image is
            // fetched with a no-op callback, so nothing is done with the bitmap here;
            // animateFreeGiftButton later loads the same URL into the button.
            chatRewardViewModel.providerPairLiveData.observe(viewLifecycleOwner, Observer { pair ->
                rewardProvider = pair.first
                videoGiftProduct = pair.second

                videoGiftProduct?.let { product ->
                    product.productImageUrl?.let { imageLoader.getBitmapAsync(it, SnsOnBitmapLoadedCallback { }) }
                }

                // The listener is set on the newly received provider, and load is called again for
                // it.
                setupRewardListener()
            })

            chatRewardViewModel.tooltipData.observe(viewLifecycleOwner, Observer {
                tooltipData = it
            })

            // Asks for the provider pair that the observer above receives.
            chatRewardViewModel.getFreeGiftProviderPair()

            // The free gift is marked seen on every click, but it opens only when an activity,
            // product and provider are all present.
            ViewUtils.setOnClickListener(freeGiftButton) {
                hideTooltip()
                chatRewardViewModel.markVideoSeen()
                activity?.let { fragmentActivity ->
                    videoGiftProduct?.let { product ->
                        rewardProvider?.openForChatGift(fragmentActivity, null, chatSource, farUserTmgId, product.id)
                    }
                }
            }
        }

        // Gift send failures become toasts through showSendGiftError.
        viewModel.sendGiftErrorMessage.subscribeUntilDestroyed { sendGiftErrorMessage ->
            showSendGiftError(sendGiftErrorMessage)
        }
    }

    private fun hideTooltip() {
        videoChatTooltipView?.visibility = View.GONE
    }

    /**
     * setAnimationListener keeps a single listener, so calling this replaces any listener already
     * on the animation. It returns the same animation so it can be used in a chain.
     */
    fun Animation.withVisibilityOnEnd(view: View?, visibility: Int): Animation {
        setAnimationListener(object : ViewAnimations.AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                view?.visibility = visibility
            }
        })

        return this
    }

    /**
     * Injection runs before super.onCreate, so the injected fields are set before any later
     * lifecycle callback reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentLocator.from(requireContext())
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_conversation_input, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Candidates are checked in order parentFragment, activity, then the context. The first
        // that implements OnInputListener wins; if none does, the listener stays null and input
        // events go nowhere.
        val listener = parentFragment as? OnInputListener
                ?: activity as? OnInputListener
                ?: context as? OnInputListener
        inputListener = listener
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    /**
     * Only afterTextChanged forwards the text, as the full current string.
     */
    override fun afterTextChanged(s: Editable) = viewModel.onInputTextChanged(s.toString())

    /**
     * Removing pending handler posts cancels a queued Lottie switch or the 1800 ms delayed
     * animateFreeGiftButton before the views go away.
     */
    override fun onDestroyView() {
        videoChatTooltipView?.reset()
        videoChatTooltipView = null
        super.onDestroyView()
        KeyboardChangeListener.removeListener(this)
        rewardProvider?.cleanup()
        handler.removeCallbacksAndMessages(null)
        resetLottie(giftBoxOpening)
    }

    override fun onDetach() {
        super.onDetach()
        inputListener = null
    }

    /**
     * Pausing performs the same reward cleanup as onDestroyView. A gift animation cut short here
     * can run again, because onResume sets the listener and calls load once more.
     */
    override fun onPause() {
        super.onPause()
        rewardProvider?.cleanup()
        handler.removeCallbacksAndMessages(null)
        resetLottie(giftBoxOpening)
    }

    override fun onResume() {
        super.onResume()
        if (rewardedVideoEnabled) {
            setupRewardListener()
        }
    }

    /**
     * Becoming visible to the user also sets up the reward listener again, as onResume does.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && rewardedVideoEnabled) {
            setupRewardListener()
        }
    }

    /**
     * Should show chat gift education if it has not been displayed before.
     */
    private fun shouldShowChatGiftEducation(): Boolean {
        // While the preference is missing it reads as false, so the education dialog is shown.
        return !PreferenceUtils.getBoolean(context, "sns_has_chat_gift_education_shown", false)
    }

    private fun showChatGiftEducation() {
        ChatGiftEducationDialog.newInstance(farUserName, farUserGender)
           .show(childFragmentManager, chatGiftEducationTag)
    }

    private fun showGiftMenuDialog() {
        val fm = childFragmentManager
        // Once state is saved a commit would throw, so the menu is not shown at all in that case.
        if (!fm.isStateSaved) {
            GiftMenuDialog.newInstance(false)
                .show(fm, giftMenuTag)
        }
    }

    private fun dismissGiftMenu() {
        (childFragmentManager.findFragmentByTag(giftMenuTag) as? DialogFragment)?.dismiss()
    }

    /**
     * Only the two known tags react. Closing the education dialog opens the gift menu, which is
     * how the first gift attempt reaches it.
     */
    override fun onDialogFragmentDismissed(dialogFragment: DialogFragment, tag: String?) {
        when (tag) {
            giftMenuTag -> viewModel.onGiftMenuDismissed()
            chatGiftEducationTag -> showGiftMenuDialog()
        }
    }

    /**
     * An existing GiftMenuContent under the tag is focused and a missing one is created with true.
     * A fragment of any other type under that tag leaves things as they are.
     */
    private fun showOrFocusGiftMenu() {
        val fragmentManager = childFragmentManager
        val giftMenuFragment = fragmentManager.findFragmentByTag(giftMenuTag)
        when (giftMenuFragment) {
            is GiftMenuContent<*> -> giftMenuFragment.focusMenu()
            null -> GiftMenuDialog.newInstance(true)
                .show(fragmentManager, giftMenuTag)
        }
    }

    /**
     * The selection goes to the view model before the menu is dismissed.
     */
    override fun onGiftSelected(product: VideoGiftProduct) {
        viewModel.onGiftSelected(product)
        dismissGiftMenu()
    }

    override fun onKeyboardChanged(isVisible: Boolean) = viewModel.onKeyboardChanged(isVisible)

    override fun onMediaSent(media: InputContentInfoCompat) = viewModel.onMediaSent(media.linkUri)

    /**
     * Each call replaces the provider's listener and then calls load again. It runs on every
     * provider pair received, on resume and when the fragment becomes visible.
     */
    private fun setupRewardListener() {
        rewardProvider?.rewardListener = object : RewardListener {
            override fun onAdsUnavailable(
                provider: RewardProvider,
                adUnavailabilityReason: RewardListener.AdUnavailabilityReason
            ) {
                if (appSpecifics.isDebugging()) {
                    Log.d(TAG, "video is not available, not showing chat gift icon")
                }
                // The button is hidden whenever ads become unavailable, even mid-animation.
                setViewVisibility(freeGiftButton, false)
            }

            override fun onAdsAvailable(provider: RewardProvider) {
                // A button that is already visible is left alone, so repeated availability
                // callbacks do not replay the animation.
                if (freeGiftButton.visibility == View.VISIBLE) {
                    if (appSpecifics.isDebugging()) {
                        // Free gift already showing, no need to show again.
                        Log.d(TAG, "video is available and chat gift icon is already showing.")
                    }
                    return
                }
                if (appSpecifics.isDebugging()) {
                    Log.d(TAG, "video is available, showing chat gift icon")
                }
                // The Lottie switch is posted and the button growth is delayed by 1800 ms, so the
                // button appears after the opening animation has played.
                handler.post {
                    resetLottie(giftBox)
                    giftBox.visibility = View.GONE
                    giftBoxOpening.visibility = View.VISIBLE
                    giftBoxOpening.playAnimation()
                }
                // Delay showing chat gift button because opening gift animation is playing.
                val delay = 1800L
                handler.postDelayed({ animateFreeGiftButton() }, delay)
            }

            override fun onShown(provider: RewardProvider) {
                // Once the reward is shown the button is hidden; a later available callback shows
                // it again.
                freeGiftButton.visibility = View.GONE
            }
        }
        rewardProvider?.load(chatSource)
    }

    /**
     * The animation starts only while the fragment is added, visible and has a context. The
     * delayed post can fire after those have changed.
     */
    private fun animateFreeGiftButton() {
        if (!isAdded || !isVisible) {
            return
        }

        if (context == null) return
        // The width is animated from 0 to the dimension, with every frame setting
        // layoutParams.width and requesting layout. For example, 200 px grows through values such
        // as 50, 100 and 150 before reaching 200.
        val actualWidth = resources.getDimensionPixelSize(R.dimen.sns_chat_free_gift_button_width)
        val widthAnimator = ValueAnimator.ofInt(0, actualWidth)
        widthAnimator.addUpdateListener { valueAnimator ->
            val layoutParams = freeGiftButton.layoutParams
            layoutParams.width = valueAnimator.animatedValue as Int

            freeGiftButton.requestLayout()
        }

        val animationEndListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Each later stage repeats the added and visible check, so a fragment that leaves
                // mid-sequence stops at the next stage.
                if (!isAdded || !isVisible) {
                    return
                }

                freeGiftButton.visibility = View.VISIBLE

                // The fade-in lasts 500 ms, and the button becomes clickable only when it ends.
                val animation = AlphaAnimation(0f, 1f)
                animation.interpolator = AccelerateInterpolator()
                animation.duration = 500L
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        if (!isAdded || !isVisible) {
                            return
                        }

                        freeGiftButton.isClickable = true

                        // The tooltip appears only when tooltipData says so. It closes on a touch
                        // or after softDismissMilliseconds, and each showing records a timestamp.
                        tooltipData?.let { tooltipData ->
                            if (tooltipData.shouldShow && context != null) {
                                val tooltip = tooltipHelper.createBuilder()
                                    .withStyleId(ThemeUtils.resolveAttribute(requireContext(), R.attr.snsVideoCallChatTooltipStyle).resourceId)
                                    .withCustomView(R.layout.sns_tooltip_custom_layout, false)
                                    .anchor(freeGiftButton, Tooltip.Gravity.TOP)
                                    .withArrow(true)
                                    .text(getString(R.string.sns_reward_chat_tooltip_text, farUserName))
                                    .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, true), tooltipData.softDismissMilliseconds)

                                Tooltip.make(requireContext(), tooltip).show()
                                chatRewardViewModel.recordTooltipTimestamp()
                            }
                        }

                        // The bounce lifts the button by 10% of its height, for example 12 px for
                        // 120 px. The animation plays once plus 3 reversing repeats of 500 ms
                        // each, so it goes up, down, up and down over 2000 ms and ends back at 0.
                        val animator = ValueAnimator.ofFloat(0f, (freeGiftButton.height * 0.1).toFloat())
                        animator.addUpdateListener { animator ->
                            freeGiftButton.translationY = -(animator.animatedValue as Float)
                            freeGiftButton.requestLayout()
                        }
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator.repeatCount = 3
                        animator.repeatMode = ValueAnimator.REVERSE
                        animator.duration = 500L
                        animator.start()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })

                // The product image is loaded into the button before the fade-in starts.
                videoGiftProduct?.let { product ->
                    product.productImageUrl?.let {
                        imageLoader.loadImage(it, freeGiftButton)
                    }
                }
                freeGiftButton.startAnimation(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
        widthAnimator.addListener(animationEndListener)

        // INVISIBLE keeps the button in layout while its width grows, and it cannot be clicked
        // until the fade-in completes.
        freeGiftButton.visibility = View.INVISIBLE
        freeGiftButton.isClickable = false
        widthAnimator.start()
    }

    /**
     * The animation is canceled and rewound to frame 0, so it can be played again from the start.
     */
    private fun resetLottie(lottiePlayer: LottieAnimationView) {
        lottiePlayer.cancelAnimation()
        lottiePlayer.progress = 0f
    }

    private fun setViewVisibility(view: View, visible: Boolean?) =
        Views.setVisibilityFromBoolean(visible, view)

    /**
     * Uses the nullable context.
     */
    private fun loadAnimation(@AnimRes id: Int) = AnimationUtils.loadAnimation(context, id)

    /**
     * Only the three listed error types show a toast; any other type is ignored.
     */
    private fun showSendGiftError(sendGiftErrorMessage: SendGiftErrorMessage) {
        when (sendGiftErrorMessage.giftErrorType) {
            GiftErrorType.GIFTER_LOCKED ->
                ToastUtils.show(
                    context,
                    R.string.sns_gift_error_sender_account_locked
                )
            GiftErrorType.RECIPIENT_LOCKED ->
                ToastUtils.showText(
                    context,
                    resources.getString(
                        R.string.sns_gift_error_recipient_account_locked,
                        sendGiftErrorMessage.recipientName
                    )
                )
            GiftErrorType.RATE_LIMITED ->
                ToastUtils.show(
                    context, R.string
                        .sns_gift_error_too_many_requests
                )
            else -> Unit
        }
    }

    /**
     * Any running animation is cleared first. After that, only real transitions act: GONE to
     * VISIBLE runs the callback, and VISIBLE to GONE hides the view and assigns the hide animation
     * without starting it. A view that is INVISIBLE is never changed here.
     */
    private fun setVisibilityWithAnimation(
        view: View,
        visible: Boolean,
        fadeOutAnimation: Animation?,
        fadeInCallback: (View) -> Unit
    ) {
        view.clearAnimation()
        if (visible) {
            if (view.visibility == View.GONE) {
                view.visibility = View.VISIBLE
                fadeInCallback(view)
            }
        } else {
            if (view.visibility == View.VISIBLE) {
                view.visibility = View.GONE

                view.animation = fadeOutAnimation
            }
        }
    }
}
