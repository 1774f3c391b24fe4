/*
 * Runs the chat screen with one other user, whose id comes from the launching intent. onResume
 * calls refreshMessages, which fetches the newest page of 40 messages; onInitialMessagesLoaded
 * stores the conversation, fills the adapter and builds the ConversationViewModel. Scrolling near
 * the top calls loadMoreMessages, which fetches older pages that onMoreMessagesLoaded appends.
 * Sending clears the input, switches a no-messages header to the messages header, and adds the
 * reply through onMessageSent. The shared state is conversation, isLoading, the scene bindings
 * list and mScrollListener. Request handlers detach mScrollListener and reattach it later, so that
 * jumps made by code do not start paging.
 */
package com.aa.swipe.conversation

import androidx.transition.Scene
import analytics.events.AnalyticsEvent
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.connections.view.ConnectionsOptionsDialog
import com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel
import com.aa.swipe.feedback.FeedbackPresenter
import com.aa.swipe.feedback.FeedbackSource
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.model.Conversation
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.Match
import com.aa.swipe.model.Message
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.push.NotificationEventHandler
import com.aa.swipe.rtn.RealTimeNotification
import com.aa.swipe.ui.ScreenUtils
import com.aa.swipe.user.UserActivity
import com.elvodex.util.ClickDebouncer
import com.elvodex.util.LegacyImageUtil
import com.aa.swipe.R
import com.aa.swipe.image.ImageLoadCallback
import java.lang.ref.WeakReference
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.ActivityConversationBinding
import com.aa.swipe.databinding.SceneMessagesBinding
import com.aa.swipe.databinding.SceneNoMessagesBinding
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import requests.GetConversationRequest
import requests.GetMessagesRequest
import requests.SendMessageRequest

/**
 * Serves as the ConversationInteractor set on the layout binding, so the layout's send, avatar and
 * options actions call back into this class.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class ConversationActivity : Hilt_ConversationActivity(), ConversationInteractor {
    private val TAG = ConversationActivity::class.java.simpleName
    
    /**
     * The first access calls setContentView, so the layout is inflated on first use. In onCreate
     * that happens at binding.interactor, after the enter transition has been postponed.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityConversationBinding>(
            this,
            R.layout.activity_conversation
        )
    }

    /**
     * This view model is scoped to the activity, so it outlives each collector job started in
     * observeConversationOptions.
     */
    private val connectionsOptionsViewModel: ConnectionsOptionsViewModel by viewModels()

    /**
     * Holds the collector started in onResume. It is cancelled in onPause and before each
     * relaunch, so at most one collector runs.
     */
    private var connectionsJob: Job? = null

    /**
     * Holds the most recent response from the initial or the paging load. Its oldestMessage and
     * containsFirstMessage values decide whether and from where the next older page is fetched.
     */
    private var conversation: Conversation? = null
    /**
     * Set when a page request starts and cleared on success, error or completion. It keeps a
     * second page request from starting while one is in flight.
     */
    private var isLoading = false
    /**
     * Copied from the intent in onCreate. When true, no scene is built in onCreate;
     * onInitialMessagesLoaded builds it after the first successful load.
     */
    private var mutualProfileShare = false

    private lateinit var messagesAdapter: MessagesAdapter

    /**
     * Holds scene bindings in the order they were added. transitionToMessagesScene takes index 0
     * as the header to grow, and onInitialMessagesLoaded pushes the model into every entry.
     */
    private var bindings: MutableList<ViewDataBinding> = ArrayList()

    /**
     * Set only when showScene ran without messages. It wraps the unattached messages header; null
     * makes transitionToMessagesScene do nothing.
     */
    private var scene: Scene? = null
    /**
     * The image loader receives only a WeakReference to the callback. This field keeps the
     * callback strongly reachable, so it cannot be collected before it resumes the postponed enter
     * transition.
     */
    private var thumbCallback: ImageLoadCallback? = null
    /**
     * Read from the intent in onCreate and sent as the EventOrigin with every message this screen
     * sends.
     */
    private var sourceOriginCode = 0
    private lateinit var sourceEvent: String

    @Inject
    lateinit var imageLoader: PicassoImageLoader

    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    /**
     * The adapter exists before onCreate runs, so setupMessagesList can attach it.
     */
    init {
        messagesAdapter = MessagesAdapter()
    }

    override val screenName: String
        get() = TAG

    private fun loadMoreMessages() {
        timber.log.Timber.d("getMoreMessages")
        val conversation = this.conversation ?: return
        // Paging stops in three cases: a page is already loading, the server says the first
        // message is already present, or there is no oldest message to page back from.
        if (isLoading || conversation.containsFirstMessage || conversation.oldestMessage == null) {
            return
        }

        // Asks for up to NUM_MESSAGES (40) messages older than the oldest one currently held.
        val req =
            GetMessagesRequest(intent.getStringExtra(EXTRA_USER_ID)).apply {
                limit = NUM_MESSAGES
                beforeMessageId = conversation.oldestMessage?.messageId
            }
        messagesAdapter.reset()
        isLoading = true

        // Error and completion both clear isLoading here; on success, onMoreMessagesLoaded clears
        // it.
        val disposable =
            ApiClient.getInstance()
                .request(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    ::onMoreMessagesLoaded,
                    { isLoading = false },
                    { isLoading = false }
                )
        addDisposable(disposable)
    }

    /**
     * Used only on the mutual-share path. It inflates straight into sceneRoot with attachToRoot
     * true, so no Scene or transition is involved. The header gets the with-messages height when
     * there are messages. The thumbnail loads without a callback because onCreate does not
     * postpone the enter transition in mutual-share mode.
     */
    private fun setupScene(hasMessages: Boolean) {
        val match = Match.forValue(intent.getIntExtra(EXTRA_MATCH, 0))
        if (hasMessages) {
            DataBindingUtil.inflate<SceneMessagesBinding>(
                LayoutInflater.from(this),
                R.layout.scene_messages,
                binding.sceneRoot,
                true
            ).also {
                it.viewModel =
                    AvatarViewModel(
                        null,
                        null,
                        true,
                        match
                    )
                val height =
                    resources
                        .getDimension(R.dimen.user_info_with_messages_height)
                        .toInt()
                it.root.layoutParams.height = height
                it.root.requestLayout()
                bindings.add(it)
            }
        } else {
            DataBindingUtil.inflate<SceneNoMessagesBinding>(
                LayoutInflater.from(this),
                R.layout.scene_no_messages,
                binding.sceneRoot,
                true
            ).also {
                it.viewModel =
                    AvatarViewModel(
                        null,
                        null,
                        true,
                        match
                    )
                bindings.add(it)
            }
        }
        // A missing extra becomes an empty string before it reaches getFullUrl.
        val thumbUrl: String = intent.extras?.getString(EXTRA_THUMB_URL).orEmpty()
        val fullUrl = LegacyImageUtil.getFullUrl(thumbUrl)

        val view = findViewById<View>(R.id.thumb) as ImageView

        imageLoader.loadImage(view, trackingCode = "ConversationThumb", url = fullUrl)
    }

    /**
     * Loads the header thumbnail and then resumes the postponed enter transition. The silhouette
     * is used only when the URL is empty and a gender extra is present. An empty URL without a
     * gender still goes through the image loader.
     */
    private fun loadThumbnail() {
        val thumbUrl = intent.extras?.getString(EXTRA_THUMB_URL).orEmpty()
        if (thumbUrl.isEmpty() && intent.hasExtra(EXTRA_GENDER)) {
            // The gender is read, but every gender gets the female silhouette
            intent.getIntExtra(EXTRA_GENDER, 0)
            Gender.FEMALE.value

            val view = findViewById<View>(R.id.thumb) as ImageView
            view.setImageResource(R.drawable.silhouette_female)
            scheduleStartPostponedTransition(view)
        } else {
            val fullUrl = LegacyImageUtil.getFullUrl(thumbUrl)

            val view = findViewById<View>(R.id.thumb) as ImageView

            // Whether the load succeeds or fails, the enter transition is resumed, so the screen
            // never stays waiting for the thumbnail.
            val callback = object : ImageLoadCallback {
                override fun onError(e: Exception?) {
                    timber.log.Timber.d(
                        "Could not load thumbnail %s",
                        intent.getStringExtra(EXTRA_THUMB_URL)
                    )
                    // On error the transition resumes at once, because no image will arrive to
                    // wait for.
                    supportStartPostponedEnterTransition()
                }

                override fun onSuccess() {
                    // On success it waits for the thumb's next pre-draw through
                    // scheduleStartPostponedTransition, so the shared element animates with the
                    // image already in place.
                    findViewById<View>(R.id.thumb)?.let { thumbView ->
                        this@ConversationActivity.scheduleStartPostponedTransition(
                            thumbView
                        )
                    }
                }
            }

            thumbCallback = callback
            imageLoader.loadImage(
                view, trackingCode = "ConversationThumb", url = fullUrl,
                callback = WeakReference(callback)
            )
        }
    }

    /**
     * A successful send builds the view model if no initial load has set one yet; otherwise it
     * replaces the model's conversation. A failed response only shows a toast.
     */
    private fun onMessageSent(sendMessageDataResponse: ApiResponse<Conversation>) {
        if (sendMessageDataResponse.isSuccessful) {
            if (binding.viewModel == null) {
                binding.viewModel =
                    ConversationViewModel(
                        this,
                        sendMessageDataResponse.data!!
                    )
            } else {
                binding.viewModel?.setConversation(sendMessageDataResponse.data!!)
            }

            // When the response carries a message list, only its first entry is added. Otherwise
            // the single message field is added, if present.
            sendMessageDataResponse.data!!.messages?.apply {
                messagesAdapter.addMessage(this[0])
            } ?: run {
                sendMessageDataResponse.data!!.message?.apply {
                    messagesAdapter.addMessage(this)
                }
            }

            // The listener is detached during the jump to the last row so that the jump cannot
            // start paging, and it is reattached 500 ms later. For example, with 12 rows the list
            // scrolls to position 11.
            binding.messagesList.removeOnScrollListener(mScrollListener)
            binding.messagesList.scrollToPosition(messagesAdapter.itemCount - 1)
            binding.messagesList.postDelayed(
                {
                    binding.messagesList.addOnScrollListener(mScrollListener)
                },
                500
            )

            // getOrNull passes null for any position the returned list lacks, so the feedback
            // source can be built with fewer than two messages.
            val latestMessages = messagesAdapter.getLatestMessages(2)
            val feedbackSource = FeedbackSource.Messages(
                latestMessages.getOrNull(0),
                latestMessages.getOrNull(1)
            )
            feedbackPresenter.maybeShow(feedbackSource, this)
        } else {
            Toast.makeText(this, R.string.unable_to_send, Toast.LENGTH_LONG).show()
        }
    }

    private fun observeConversationOptions() {
        // Cancels any earlier collector first, so repeated onResume calls do not stack collectors
        // on the same flow.
        connectionsJob?.cancel()
        connectionsJob =
            lifecycleScope.launch {
                connectionsOptionsViewModel.connectionsOptionsCommand.collect(
                    ConversationCommandCollector(this@ConversationActivity, connectionsOptionsViewModel)
                )
            }
    }

    /**
     * A failed response is ignored, leaving any shown messages untouched. A success replaces the
     * stored conversation and the adapter contents, and rebuilds the model.
     */
    private fun onInitialMessagesLoaded(dataResponse: ApiResponse<Conversation>) {
        if (!dataResponse.isSuccessful) {
            return
        }
        if (dataResponse.isSuccessful) {
            conversation = dataResponse.data
            val model =
                ConversationViewModel(
                    this,
                    dataResponse.data!!
                )

            val messages: List<Message> = this.conversation?.messages ?: mutableListOf()
            // The empty-bindings check limits scene setup and the connected dialog to the first
            // successful load in mutual-share mode. Later refreshes skip both.
            if (mutualProfileShare && bindings.isEmpty()) {
                setupScene(messages.isNotEmpty())
                AlertDialog.Builder(this)
                    .setMessage(
                        getString(R.string.share_profile_connected, model.getDisplayName(false))
                    ).setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .create().show()
            }

            // Hand the model to the activity layout and to every scene binding.
            binding.viewModel = model
            for (vdb in bindings) {
                vdb.setVariable(104, model)
            }

            // Replaces the list instead of merging it, so every refresh shows exactly the newest
            // page.
            messagesAdapter.setMessages(messages.toMutableList())

            binding.messagesList.scrollToPosition(messagesAdapter.itemCount - 1)
            // Reattaches the listener that refreshMessages removed, only after the scroll to the
            // last row.
            binding.messagesList.addOnScrollListener(mScrollListener)

            // After each successful load it fires a conversation request and only logs whether it
            // succeeded. Both subscribe and observe run on the io scheduler, since nothing touches
            // views.
            val disposable = ApiClient
                .getInstance()
                .request(GetConversationRequest(intent.getStringExtra(EXTRA_USER_ID)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe { timber.log.Timber.d("Thread marked as read: %s", it.isSuccessful) }
            addDisposable(disposable)
        }
    }

    private fun onMoreMessagesLoaded(dataResponse: ApiResponse<Conversation>) {
        // Cleared before the success check, so a failed response still lets the next scroll try
        // again.
        isLoading = false
        if (dataResponse.isSuccessful) {
            // The stored conversation is replaced by this page, so the next page's beforeMessageId
            // comes from this page's oldest message.
            conversation = dataResponse.data
            val messages: List<Message> = this.conversation?.messages ?: mutableListOf()
            messagesAdapter.appendMessages(messages.toMutableList())
        }
    }

    /**
     * Called from onResume and for real-time messages from this user. The scroll listener is
     * removed so that setMessages and the scroll to the bottom cannot start paging;
     * onInitialMessagesLoaded reattaches it on success.
     */
    private fun refreshMessages() {
        binding.messagesList.removeOnScrollListener(mScrollListener)
        val req =
            GetMessagesRequest(intent.getStringExtra(EXTRA_USER_ID)).apply {
                limit = NUM_MESSAGES
            }

        val disposable =
            ApiClient.getInstance()
                .request(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onInitialMessagesLoaded)

        addDisposable(disposable)
    }

    /**
     * Public so the image callback object can reach it. The listener it registers receives both
     * the view and this activity.
     */
    fun scheduleStartPostponedTransition(sharedElement: View) {
        sharedElement.viewTreeObserver.addOnPreDrawListener(
            ScheduleStartPostponedTransitionListener(sharedElement, this)
        )
    }

    private fun setupMessagesList() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Rows fill from the bottom, so a short conversation sits just above the input with the
        // newest message last.
        layoutManager.stackFromEnd = true
        binding.messagesList.layoutManager = layoutManager
        binding.messagesList.adapter = messagesAdapter
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // The cast requires the toolbar's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        val params = toolbar.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        toolbar.layoutParams = params
        toolbar.setTitle(R.string.messages)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        toolbar.setContentInsetStartWithNavigation(0)
        toolbar.setContentInsetsRelative(0, 0)
    }

    public override fun onRealTimeNotification(event: RealTimeNotification) {
        super.onRealTimeNotification(event)
        // Only message notifications whose sender id equals this screen's user id trigger a
        // reload. All other events go only to the superclass.
        if (event is RealTimeNotification.Message) {
            if (intent.getStringExtra(EXTRA_USER_ID) == event.value.sender?.senderId) {
                refreshMessages()
            }
        }
    }

    private var mScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                var firstVisibleItem = 0
                var visibleItemCount = 0
                if (layoutManager is LinearLayoutManager) {
                    // As named, firstVisibleItem receives the count of attached children and
                    // visibleItemCount receives the first visible adapter position. With 10
                    // children and position 2, loadMoreMessages runs; at position 5 it does not.
                    // Repeated calls are absorbed by the checks in loadMoreMessages.
                    firstVisibleItem = layoutManager.childCount
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition()
                }

                val loadTriggerIndex = 3
                if (firstVisibleItem > 0 && visibleItemCount <= loadTriggerIndex) {
                    loadMoreMessages()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }

    /**
     * Called once from onCreate when not in mutual-share mode. The messages header is always
     * inflated and added first, so it is bindings[0]. It is inflated with a parent but not
     * attached, which gives it layout params whose height can be set.
     */
    private fun showScene(hasMessages: Boolean) {
        val vdb =
            DataBindingUtil.inflate<SceneMessagesBinding>(
                LayoutInflater.from(this),
                R.layout.scene_messages,
                binding.sceneRoot,
                false
            )
        bindings.add(vdb)

        val match = Match.forValue(intent.getIntExtra(EXTRA_MATCH, 0))
        vdb.viewModel =
            AvatarViewModel(
                null,
                null,
                true,
                match
            )

        // With messages, the tall header is attached directly. Without messages, it is kept in a
        // Scene and only the no-messages header is attached, until the first send.
        if (hasMessages) {
            binding.sceneRoot.addView(vdb.root)
            val layout = vdb.root
            val height =
                layout.context.resources
                    .getDimension(R.dimen.user_info_with_messages_height)
                    .toInt()
            layout.layoutParams.height = height
            layout.requestLayout()
        } else {
            scene = Scene(binding.sceneRoot, vdb.root)
            val vdb2 =
                DataBindingUtil.inflate<SceneNoMessagesBinding>(
                    LayoutInflater.from(this),
                    R.layout.scene_no_messages,
                    binding.sceneRoot,
                    false
                )
            vdb2.viewModel =
                AvatarViewModel(
                    null,
                    null,
                    true,
                    match
                )
            binding.sceneRoot.addView(vdb2.root)
            bindings.add(vdb2)
        }
        // Runs after the visible header is attached, so findViewById finds the thumb in whichever
        // header is on screen.
        loadThumbnail()
    }

    private fun showLoadFailedDialog() {
        val builder = AlertDialog.Builder(this)
        builder
            .setMessage(getString(R.string.load_failed_message))
            .setTitle(R.string.load_failed_title)
        // A null listener makes OK only dismiss the dialog.
        builder.setPositiveButton(R.string.generic_ok, null)

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Does nothing when no pending Scene exists. Otherwise it loads the thumb into the unattached
     * messages header, swaps sceneRoot to it with ChangeBounds, and then animates that header's
     * height to the with-messages size over 300 ms.
     */
    private fun transitionToMessagesScene() {
        val scene = this.scene ?: return
        val thumbUrl: String = intent.extras?.getString(EXTRA_THUMB_URL).orEmpty()
        val fullUrl = LegacyImageUtil.getFullUrl(thumbUrl)

        bindings.getOrNull(0)?.root?.let { thumbView ->
            thumbView.findViewById<ImageView>(R.id.thumb)?.let { view ->
                imageLoader.loadImage(view, trackingCode = "ConversationThumb", url = fullUrl)
            }
        }

        val transition =
            ChangeBounds().apply {
                addListener(
                    object : TransitionListenerAdapter() {
                        override fun onTransitionEnd(transition: Transition) {
                            val layout = bindings[0].root
                            val height =
                                layout.context.resources
                                    .getDimension(R.dimen.user_info_with_messages_height)
                                    .toInt()
                            // Starts from the header's current height. If the layout left it at
                            // the target, the animation has no visible effect.
                            val animator = ValueAnimator.ofInt(layout.layoutParams.height, height)
                            animator.duration = 300
                            animator.addUpdateListener {
                                layout.layoutParams.height = it.animatedValue as Int
                                layout.requestLayout()
                            }
                            animator.start()
                        }
                    }
                )
            }
        TransitionManager.go(scene!!, transition)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // A cancelled return from the profile opened by onUserClicked closes this screen too.
        // Every other result is ignored.
        if (requestCode == VIEW_USER && resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Returns RESULT_OK with the delay flag set, so a caller waiting for a result can read
        // EXTRA_DELAY_DATA_RETRIEVAL.
        val intent = Intent()
        intent.putExtra(EXTRA_DELAY_DATA_RETRIEVAL, true)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onConnectionOptionsClicked(
        userId: String,
        username: String
    ) {
        // The keyboard is hidden first so that it does not overlap the options dialog.
        hideKeyboard(binding.root.windowToken)
        ConnectionsOptionsDialog.createDialog(
            this,
            connectionsOptionsViewModel,
            userId,
            username
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getStringExtra(EXTRA_USER_ID) == null) {
            finish()
        }

        // The enter transition waits for the thumbnail. loadThumbnail resumes it on load success,
        // on load error, or when it falls back to the silhouette. createIntent always puts this
        // extra, so intents built there postpone unless they open in mutual-share mode.
        if (intent.getStringExtra(EXTRA_THUMB_URL) != null &&
            !intent.getBooleanExtra(EXTRA_MUTUAL_PROFILE_SHARE, false)
        ) {
            supportPostponeEnterTransition()
        }

        binding.interactor = this
        mutualProfileShare = intent.getBooleanExtra(EXTRA_MUTUAL_PROFILE_SHARE, false)
        sourceOriginCode = intent.getIntExtra(EXTRA_SOURCE_ORIGIN, 0)
        // Falls back to an empty string, so the lateinit sourceEvent is always set before
        // sendMessage reads it.
        intent.getStringExtra(EXTRA_SOURCE_EVENT)?.let {
            sourceEvent = it
        } ?: run {
            sourceEvent = ""
        }

        // Runs on every layout pass, so keyboard visibility is checked again each time the window
        // resizes.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                checkKeyboardVisibility()
            }
        )

        // Mutual-share mode skips both the scene and the shared-element transition; setupScene
        // builds the header after the first load.
        if (!mutualProfileShare) {
            showScene(intent.getBooleanExtra(EXTRA_HAS_MESSAGES, false))
            val transition =
                TransitionInflater.from(this)
                    .inflateTransition(R.transition.changebounds_with_arcmotion)
            window.sharedElementEnterTransition = transition
        }
        setupToolbar()
        setupMessagesList()

        // Logs a push-notification click only when a non-empty tracking id was passed.
        if (!TextUtils.isEmpty(intent.getStringExtra(EXTRA_TRACKING_ID))) {
            NotificationEventHandler.logEvent(
                AnalyticsEvent.NOTIFICATION_CLICKED,
                NotificationEventHandler.NotificationSource.PUSH,
                intent.getStringExtra(EXTRA_TRACKING_ID)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Routes the toolbar up button through onBackPressed, so it sets the same result
                // as the back key.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        super.onPause()
        // Stops collecting connection-option commands while paused; onResume starts a fresh
        // collector.
        connectionsJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        observeConversationOptions()
        // Reloads the newest page each time the screen returns to the front.
        refreshMessages()
    }

    override fun onUserClicked() {
        // The debounce key combines both class names, so rapid taps open at most one profile while
        // ClickDebouncer blocks repeats.
        if (!ClickDebouncer.isClickAllowed(ConversationActivity::class.java.name + UserActivity::class.java.name)) {
            return
        }
        val avatar = findViewById<View>(R.id.avatar)
        val intent = UserActivity.createIntent(this, intent.getStringExtra(EXTRA_USER_ID), avatar)
        val startingPointX = intent.getIntExtra("extraStartingPointX", -1)
        val startingPointY = intent.getIntExtra("extraStartingPointY", -1)
        // The avatar's starting point is shifted down by 60 dp, and only when
        // UserActivity.createIntent stored both coordinates as non-negative. If dpToPx returned
        // 180, (100, 400) would become (100, 580).
        if (startingPointX >= 0 && startingPointY >= 0) {
            val startingPoint = android.graphics.Point(startingPointX, startingPointY)
            startingPoint.set(
                startingPoint.x,
                startingPoint.y + ScreenUtils.dpToPx(this, 60)
            )
            intent.putExtra("extraStartingPointX", startingPoint.x)
            intent.putExtra("extraStartingPointY", startingPoint.y)
        }
        startActivityForResult(intent, VIEW_USER)
    }

    override fun sendMessage() {
        // get text from edit text
        val messageEditText = requireViewById<EditText>(R.id.message)
        val message = messageEditText.text.toString()

        // Only a truly empty string is rejected; text made only of spaces is still sent.
        if (TextUtils.isEmpty(message)) {
            return
        }

        messageEditText.text.clear()
        hideKeyboard(messageEditText.windowToken)
        // The header switches before the request goes out, so the layout changes even if the send
        // later fails.
        transitionToMessagesScene()

        val origin = EventOrigin(sourceOriginCode, sourceEvent)
        val disposable =
            ApiClient.getInstance()
                .execute(SendMessageRequest(intent.getStringExtra(EXTRA_USER_ID), message, origin))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onMessageSent)
        addDisposable(disposable)
    }

    override fun setKeyboardOpen(isVisible: Boolean) {
        super.setKeyboardOpen(isVisible)
        // The prompt shows only while the keyboard is hidden.
        binding.viewModel?.setDisplayPrompt(!isVisible)
    }

    companion object {
        private const val EXTRA_USER_ID = "extraUserId"
        private const val EXTRA_HAS_MESSAGES = "extraHasMessages"
        private const val EXTRA_THUMB_URL = "extraThumbUrl"
        private const val EXTRA_MATCH = "extraMatch"
        private const val EXTRA_TRACKING_ID = "extraDeepLinkTrackingId"
        private const val EXTRA_GENDER = "gender"
        private const val EXTRA_DELAY_DATA_RETRIEVAL = "extraDelayDataRetrieval"
        private const val EXTRA_MUTUAL_PROFILE_SHARE = "mutualProfileShare"
        private const val EXTRA_SOURCE_ORIGIN = "sourceOrigin"
        private const val EXTRA_SOURCE_EVENT = "sourceEvent"
        /**
         * Page size for both the initial and the paging requests.
         */
        private const val NUM_MESSAGES = 40
        /**
         * Request code that onActivityResult matches for the profile screen.
         */
        private const val VIEW_USER = 1999

        /**
         * Always puts the thumbnail extra, so onCreate postpones the enter transition unless a
         * mutual-share flag is added. trackingId may be null, which skips the click logging.
         */
        fun createIntent(
            context: Context,
            userId: String,
            thumbUrl: String,
            match: Match,
            hasMessages: Boolean,
            trackingId: String?,
            sourceOrigin: Int,
            sourceEvent: String
        ): Intent =
            Intent(
                context,
                ConversationActivity::class.java
            ).apply {
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_HAS_MESSAGES, hasMessages)
                putExtra(EXTRA_THUMB_URL, thumbUrl)
                putExtra(EXTRA_MATCH, match.value)
                putExtra(EXTRA_TRACKING_ID, trackingId)
                putExtra(EXTRA_SOURCE_ORIGIN, sourceOrigin)
                putExtra(EXTRA_SOURCE_EVENT, sourceEvent)
            }

        /**
         * The form the inbox, connections, liked-you and notification callers open a conversation
         * with. This activity reads only the user id, thumbnail, match and gender extras.
         */
        fun createIntent(
            context: Context,
            userId: String,
            handle: String,
            photoUri: String,
            photoType: Int,
            mutualIntent: Int?,
            match: Match?,
            gender: com.aa.swipe.network.domains.profile.model.Gender?
        ): Intent =
            Intent(
                context,
                ConversationActivity::class.java
            ).apply {
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_THUMB_URL, photoUri)
                // Match and gender are written only when non-null. Without a gender extra,
                // loadThumbnail never uses the silhouette.
                match?.let { putExtra(EXTRA_MATCH, it.value) }
                gender?.let { putExtra(EXTRA_GENDER, it.value) }
            }

        /** Opens the conversation from the user id alone; the screen loads the rest. */
        fun createIntent(context: Context, userId: String): Intent =
            Intent(context, ConversationActivity::class.java).putExtra(EXTRA_USER_ID, userId)

        /**
         * Adds the gender extra, which makes loadThumbnail show the silhouette when the thumbnail
         * URL is empty.
         */
        fun createIntentWithGender(
            context: Context,
            userId: String,
            thumbUrl: String,
            match: Match,
            hasMessages: Boolean,
            trackingId: String?,
            sourceOrigin: Int,
            sourceEvent: String,
            gender: Gender
        ): Intent =
            createIntent(context, userId, thumbUrl, match, hasMessages, trackingId, sourceOrigin, sourceEvent).apply {
                putExtra(EXTRA_GENDER, gender.value)
            }

        /**
         * When the flag is true, onCreate neither postpones nor builds a scene. The first
         * successful load builds the header and shows the connected dialog.
         */
        fun createMutualProfileIntent(
            context: Context,
            userId: String,
            thumbUrl: String,
            match: Match,
            hasMessages: Boolean,
            trackingId: String?,
            sourceOrigin: Int,
            sourceEvent: String,
            mutualProfileShare: Boolean
        ): Intent =
            createIntent(context, userId, thumbUrl, match, hasMessages, trackingId, sourceOrigin, sourceEvent).apply {
                putExtra(EXTRA_MUTUAL_PROFILE_SHARE, mutualProfileShare)
            }

        /**
         * Lets other classes read or write the user-id extra without knowing the private key.
         */
        fun getExtraUserIdKey(): String = EXTRA_USER_ID
    }
}
