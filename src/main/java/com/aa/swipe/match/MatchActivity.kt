/*
 * Shows the screen that follows a mutual match: the matched profile photo, the wave icons each
 * side sent, and a text box for a first message. One of the three companion builders packs the
 * data into the Intent. onCreate reads it back and hands MatchViewModel either a user id
 * (loadUserProfile) or a parcelled User (initialize). The first MatchState.Loaded then applies
 * colours, backgrounds and images once, guarded by loadedBackground. Commands from MatchViewModel
 * and MessageModerationViewModel close the screen, show a toast, or run the moderation consent
 * check before a message is sent.
 */
package com.aa.swipe.match

import app.ui.action.UiAction
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import com.aa.swipe.R
import com.aa.swipe.databinding.MatchActivityBinding
import com.aa.swipe.feedback.FeedbackPresenter
import com.aa.swipe.feedback.FeedbackSource
import com.aa.swipe.image.ImageLoadCallback
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.match.model.MatchAction
import com.aa.swipe.match.model.MatchCommand
import com.aa.swipe.match.model.MatchState
import com.aa.swipe.match.viewmodel.MatchViewModel
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.model.Match
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swiper.toggle.model.SearchMode
import logging.Logger
import tracking.PhotoType
import java.lang.ref.WeakReference
import javax.inject.Inject

class MatchActivity : MatchActivityBase() {

    /**
     * Extra keys written by the intent builders below and read back in onCreate.
     */
    companion object {
        /**
         * Shown as the denominator of the counter text, e.g. 12 typed characters give "12/250";
         * the watcher in setupTextInput only displays this value.
         */
        private const val MAX_CHARS = 250
        private const val EXTRA_USER = "extraUser"
        private const val EXTRA_MUTUAL_PROFILE_IMAGE_URL = "mutualMatchProfileImageUrl"
        private const val EXTRA_MY_TOGGLE_TYPE = "extraMyToggleType"
        private const val EXTRA_THEIR_TOGGLE_TYPE = "extraTheirToggleType"
        private const val EXTRA_USER_ID = "extraUserId"
        private const val EXTRA_SENT_REACTION_TYPE_ID = "extraSentReactionTypeId"
        private const val EXTRA_RECEIVED_REACTION_TYPE_ID = "extraReceivedReactionTypeId"
        private const val EXTRA_USER_NAME = "extraUserName"
        private const val EXTRA_MATCH = "extraMatch"

        /**
         * Builds the intent for a match whose User is already at hand: the whole User is parcelled
         * and no user id is set, so onCreate takes the initialize path; both search modes travel
         * as their int values.
         */
        fun createMatchIntent(
                context: Context,
                matchedProfileImageUrl: String,
                mySearchMode: SearchMode,
                theirSearchMode: SearchMode,
                user: User,
                sentReactionTypeId: Int,
                receivedReactionTypeId: Int
        ): Intent {
            val intent = Intent(context, MatchActivity::class.java)
            intent.putExtra(EXTRA_MUTUAL_PROFILE_IMAGE_URL, matchedProfileImageUrl)
            intent.putExtra(EXTRA_MY_TOGGLE_TYPE, mySearchMode.value)
            intent.putExtra(EXTRA_THEIR_TOGGLE_TYPE, theirSearchMode.value)
            intent.putExtra(EXTRA_USER, user)
            intent.putExtra(EXTRA_SENT_REACTION_TYPE_ID, sentReactionTypeId)
            intent.putExtra(EXTRA_RECEIVED_REACTION_TYPE_ID, receivedReactionTypeId)
            return intent
        }

        /**
         * A match from the deck: the profile is loaded by [userId] (both sides default to Dating);
         * the name and the match kind ride along with the photo.
         */
        fun createIntent(context: Context, thumbUrl: String, userId: String, name: String, match: Match): Intent {
            val intent = Intent(context, MatchActivity::class.java)
            intent.putExtra(EXTRA_MUTUAL_PROFILE_IMAGE_URL, thumbUrl)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_USER_NAME, name)
            intent.putExtra(EXTRA_MATCH, match.value)
            return intent
        }

        /**
         * Both sides are set to Social and only the user id is sent, so onCreate loads the profile
         * by id; the reaction ids fall back to 0 and no image URL is set.
         */
        fun createSocialMatchIntent(context: Context, userId: String): Intent {
            val intent = Intent(context, MatchActivity::class.java)
            intent.putExtra(EXTRA_MY_TOGGLE_TYPE, SearchMode.Social.value)
            intent.putExtra(EXTRA_THEIR_TOGGLE_TYPE, SearchMode.Social.value)
            intent.putExtra(EXTRA_USER_ID, userId)
            return intent
        }
    }

    /**
     * Used as the log tag and as the trackingCode for both image loads in this class.
     */
    override val TAG = "MatchActivity"

    private lateinit var binding: MatchActivityBinding

    /**
     * matchViewModel is also bound into the layout in onCreate, so data-binding expressions can
     * read it directly.
     */
    private val matchViewModel: MatchViewModel by viewModels()
    private val messageModerationViewModel: MessageModerationViewModel by viewModels()

    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Set on the first Loaded state so that the styling and the image load in applyLoadedState run
     * only once per activity instance.
     */
    private var loadedBackground: Boolean = false

    /**
     * Holds the profile image callback strongly, because imageLoader receives it only through a
     * WeakReference; without this field the anonymous object could be collected before the load
     * finishes.
     */
    private var profileImageCallback: ImageLoadCallback? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match)
        binding.lifecycleOwner = this
        binding.viewModel = matchViewModel
        // setupTextInput and setupInsets both use binding, so they must run after setContentView.
        setupTextInput()
        setupInsets()
        // Missing reaction extras read as 0, which is the case for intents from createIntent and
        // createSocialMatchIntent.
        val reactionSentId = intent.getIntExtra(EXTRA_SENT_REACTION_TYPE_ID, 0)
        val receivedReactionId = intent.getIntExtra(EXTRA_RECEIVED_REACTION_TYPE_ID, 0)

        // An absent extra defaults to Dating's value, and a value that fromValue doesn't recognise
        // (null) also falls back to Dating.
        val myToggleType =
                SearchMode.fromValue(
                        intent.getIntExtra(EXTRA_MY_TOGGLE_TYPE, SearchMode.Dating.value)
                )
                        ?: SearchMode.Dating
        val theirToggleType =
                SearchMode.fromValue(
                        intent.getIntExtra(EXTRA_THEIR_TOGGLE_TYPE, SearchMode.Dating.value)
                )
                        ?: SearchMode.Dating
        // A user id takes precedence: when it is present, the profile is fetched by id and any
        // parcelled User is ignored.
        val socialUserId = intent.getStringExtra(EXTRA_USER_ID)
        if (socialUserId != null) {
            matchViewModel.loadUserProfile(
                    socialUserId,
                    myToggleType,
                    theirToggleType,
                    receivedReactionId,
                    reactionSentId
            )
        } else {
            // A missing URL becomes an empty string; if no User was parcelled either, the view
            // model is not initialised from here.
            val matchedProfileImageUrl =
                    intent.getStringExtra(EXTRA_MUTUAL_PROFILE_IMAGE_URL) ?: ""
            val user = intent.getParcelableExtra<User>(EXTRA_USER)
            if (user != null) {
                matchViewModel.initialize(
                        user,
                        matchedProfileImageUrl,
                        myToggleType,
                        theirToggleType,
                        receivedReactionId,
                        reactionSentId
                )
            }
        }
    }

    /**
     * Both view models are listed because handleCommand reacts to commands from each of them.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(matchViewModel, messageModerationViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume with MutualMatch as the source; the presenter decides whether
        // anything appears.
        feedbackPresenter.maybeShow(FeedbackSource.MutualMatch, this)
    }

    /**
     * Only Loaded is acted on; any other state leaves the views unchanged.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is MatchState.Loaded -> {
                applyLoadedState(state)
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is MatchCommand.CloseMutualMatch -> {
                finish()
            }
            is MatchCommand.ShowErrorSendingMessageToast -> {
                Toast.makeText(
                                this@MatchActivity,
                                R.string.failed_to_send_message,
                                Toast.LENGTH_LONG
                        )
                        .show()
            }
            is MatchCommand.CheckModerationConsents -> {
                // Starts the consent check in the moderation view model; the Show and Done
                // branches below handle the moderation commands.
                messageModerationViewModel.loadConsents()
            }
            is MessageModerationCommand.Show -> {
                val fragmentManager = supportFragmentManager
                MessageModerationFragment.show(fragmentManager)
            }
            is MessageModerationCommand.Done -> {
                // Done either resumes the send in MatchViewModel through ProceedToSendMessage or,
                // when shouldFinishHandling is false, closes the screen without sending.
                if (command.shouldFinishHandling) {
                    matchViewModel.dispatchAction(MatchAction.ProceedToSendMessage)
                } else {
                    finish()
                }
            }
        }
    }

    private fun applyLoadedState(state: MatchState.Loaded) {
        if (!loadedBackground) {
            loadedBackground = true
            binding.contentContainer.setBackgroundResource(state.backgroundRes)
            binding.profileImageBorder.setBackgroundResource(state.profileImageBorderRes)
            binding.itsAMatch.setImageResource(state.matchedTextImageRes)
            binding.btnMutualMatchSend.setBackgroundResource(state.sendButtonBackground)
            // The same isLightSystemBars flag is passed for both arguments.
            setSystemBarAppearance(
                    state.isLightSystemBars,
                    state.isLightSystemBars
            )
            val profileImage = binding.profileImage
            val imageUrl = state.profileImageUrl
            // The border is made visible only from onSuccess; a failed load is just logged, and
            // the placeholder stays.
            imageLoader.loadImage(
                    profileImage,
                    trackingCode = TAG,
                    url = imageUrl,
                    placeholder = R.drawable.ic_place_holder_light,
                    callback = WeakReference(object : ImageLoadCallback {
                        override fun onSuccess() {
                            binding.profileImageBorder.setVisibility(View.VISIBLE)
                        }

                        override fun onError(e: Exception?) {
                            Logger.error(TAG, "Failed to load profile image")
                        }
                    }.also { profileImageCallback = it }),
                    contentDescription = "Matched Photo",
                    photoType = PhotoType.FACE_PHOTO
            )
            bindWaveIcon(state.myMatchedIcon, binding.youWavedIcon)
            // With no icon for the other side, its whole row is hidden, and bindWaveIcon then
            // returns early on the null.
            binding.theyWavedLayout.visibility =
                    if (state.theyMatchedIcon == null) View.GONE else View.VISIBLE
            bindWaveIcon(state.theyMatchedIcon, binding.theyWavedIcon)
            // A single colour resource from the state tints every label and the close icon; the
            // send button uses a colour state list instead.
            binding.youWavedText.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.youWavedMatchType.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.theyWavedText.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.theyWavedMatchType.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.vibesLayout.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.done.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.closeButton.setColorFilter(ContextCompat.getColor(this, state.textColor))
            binding.btnMutualMatchSend.setTextColor(
                    ContextCompat.getColorStateList(this, state.sendButtonTextColor))
        }
    }

    private fun setupTextInput() {
        // Losing focus hides the soft keyboard for the view that lost it.
        binding.mutualMatchEt.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(view)
            }
        }

        binding.mutualMatchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // A null editable counts as 0 characters.
                val length = editable?.length ?: 0
                binding.counter.text = "$length/${MAX_CHARS}"
                // cursorLine is zero-based, so the counter appears only once the cursor is on the
                // third line or later; on the second line it returns 1 and the counter stays
                // hidden, as it does for 0 (no layout yet) and -1 (no selection).
                val lineCount = binding.mutualMatchEt.cursorLine
                binding.counter.visibility = if (lineCount > 1) View.VISIBLE else View.GONE
            }
        })
    }

    // Lifts the input views by as much as the keyboard rises above the system bars.
    private fun setupInsets() {
        val views = listOf(
                binding.mutualMatchEt,
                binding.btnMutualMatchSend,
                binding.counter,
                binding.done
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentContainer) { _, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val bottomPadding =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // The unary minus applies after coerceAtLeast: a 900 px keyboard with 120 px of bars
            // gives -780, moving the views up 780 px; with the keyboard closed, 0 - 120 is coerced
            // to 0 and the views return to place.
            val margin = -(imeHeight - bottomPadding).coerceAtLeast(0)
            // translationY shifts the views without a new layout pass, so the rest of the screen
            // keeps its positions.
            views.forEach { view ->
                view.translationY = margin.toFloat()
            }
            // The insets are returned unconsumed, so the children of contentContainer still
            // receive them.
            insets
        }
    }

    private fun hideKeyboard(view: View) {
        val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 requests a plain hide with no extra conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Line of the cursor: 0 while there is no layout yet, -1 without a selection.
    private val EditText.cursorLine: Int
        get() {
            val selectionStart = Selection.getSelectionStart(text)
            if (selectionStart != -1) {
                return layout?.getLineForOffset(selectionStart) ?: 0
            }
            return -1
        }

    private fun bindWaveIcon(action: UiAction?, imageView: ImageView) {
        // A null action leaves the image view untouched, keeping whatever the layout set.
        if (action == null) return

        when (action) {
            is UiAction.ShowResourceAction -> {
                // Local drawables are set directly, without going through imageLoader.
                imageView.setImageResource(action.resId)
            }
            is UiAction.OpenUrlAction -> {
                val displayMetrics = resources.displayMetrics
                // 24 dp is converted to pixels and truncated, e.g. a density of 2.75 gives 66 px,
                // so the loader requests a square icon of that size.
                val px = (24f * displayMetrics.density).toInt()
                imageLoader.loadImage(
                        imageView,
                        trackingCode = TAG,
                        url = action.url,
                        width = px,
                        height = px,
                )
            }
        }

    }
}
