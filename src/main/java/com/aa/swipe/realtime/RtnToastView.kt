/*
 * Shows in-app real-time notification toasts: it decides whether a notification qualifies, fetches
 * the sender's profile, builds the text, binds it through the injected NotificationStage, slides
 * the toast in, dismisses it after a delay, and routes taps to a screen. Control runs show →
 * showToast → the stage's bind with this view as NotificationDelegate; loadUserPhoto hands this
 * view to the image loader as its ImageLoadCallback, and onSuccess or onError then calls
 * showNotification → animateIn → scheduleDismiss → dismiss. The steps share the fields
 * notification, source, onClick, onDismiss, showDuration, showJob and isCurrentlyShowing. Taps are
 * handled off the main thread: a consent check and a conversation fetch choose the Intent, and the
 * toast is dismissed at once.
 */
package com.aa.swipe.realtime

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.aa.swipe.R
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.image.ImageLoadCallback
import com.aa.swipe.image.ImageLoader
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MainActivity
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.model.Match
import com.aa.swipe.model.User
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.swly.SeeWhoLikedYouActivity
import com.elvodex.util.setDebouncedClickListener
import app.coroutine.scope.CoroutineScopeProvider
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.PhotoType

class RtnToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RtnToastBaseView(context, attrs, defStyleAttr), ImageLoadCallback, NotificationDelegate {
    @Inject lateinit var appConfiguration: AppPreferences
    @Inject lateinit var interactionsRepo: InteractionsRepository
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var profileRepo: AffinityProfileRepo
    @Inject lateinit var scopeManager: CoroutineScopeProvider
    @Inject lateinit var memberManager: MemberBalanceManager
    @Inject lateinit var featureProvider: PhoenixFeatureProvider
    @Inject lateinit var userIdProvider: SessionStore
    /**
     * Owns the toast's inner layout; this view attaches it once and then binds new content for
     * each toast.
     */
    @Inject lateinit var toastLayoutChain: NotificationStage

    /**
     * Only show sets this; a direct showToast call leaves it unchanged, so the image callbacks and
     * tap routing use whatever show last stored.
     */
    override var notification: RtnNotification? = null
        private set

    /**
     * Seconds the toast stays up after sliding in; each showToast overwrites it and animateIn
     * reads it when scheduling the dismiss.
     */
    private var showDuration = 2
    /**
     * Set when a toast is accepted and cleared only when the exit animation ends, so it blocks new
     * toasts and gates dismiss for the whole on-screen period.
     */
    private var isCurrentlyShowing = false
    /**
     * Lets dismissIfSource close only a toast of a given kind; reset to Default when the exit
     * animation ends.
     */
    var source: RtnToastType = RtnToastType.Default
        private set
    private var showJob: Job? = null
    /**
     * Kept from showToast so onSuccess can pass them on to the animation and click handler;
     * onError does not use them.
     */
    private var onClick: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    override fun getParentView(): ViewGroup = this

    init {
        // The stage starts hidden; the toast only becomes visible later, when animateIn runs.
        toastLayoutChain.attach(context, this)
        toastLayoutChain.hide()
    }

    /**
     * Runs on the given scope and returns its Job; nothing is shown if the notification fails
     * shouldShowNotification, is another type, or the sender's profile fetch gives no data.
     */
    fun show(
        scope: CoroutineScope,
        notification: RtnNotification,
        onClick: (() -> Unit)? = null,
        onDismiss: () -> Unit = {},
    ): Job = scope.launch {
        if (!shouldShowNotification(notification)) return@launch
        val user = when (notification) {
            is RtnNotification.Button2 -> {
                profileRepo.fetchUser(notification.value.senderUserId).data
            }
            is RtnNotification.Image2 -> profileRepo.fetchUser(notification.value.senderUserId).data
            is RtnNotification.Icon -> profileRepo.fetchUser(notification.value.senderUserId).data
            else -> null
        } ?: return@launch
        // Stored before showToast so the image callbacks, and later the click handler, can read
        // which notification is on screen.
        this@RtnToastView.notification = notification
        // No background or resource photo is passed, so loadUserPhoto takes the URI branch with
        // the sender's thumbnail, and the display time is fixed at 2 seconds.
        showToast(
            scope = scope,
            source = notification.source,
            title = notification.getTitle(user),
            body = notification.getBody(user),
            background = null,
            userPhotoResId = null,
            userPhotoUri = user.getThumbnail(),
            secondsToDisplay = 2,
            onClick = onClick,
            onDismiss = onDismiss,
        )
    }

    /**
     * Messages always qualify; likes qualify only if they made a mutual match or the member has
     * InterestReceived. Example: a non-mutual Image2 for a member without that feature gives
     * false.
     */
    private fun shouldShowNotification(notification: RtnNotification): Boolean = when (notification) {
        is RtnNotification.Button2 -> true
        is RtnNotification.Image2 -> notification.value.causedMutual ||
                memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
        is RtnNotification.Icon -> notification.value.causedMutual ||
                memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
        else -> false
    }

    /**
     * True only when all three are idle. After a dismiss the view is GONE and the flag is false,
     * so this becomes true again once the previous show job is no longer active.
     */
    fun canShow(): Boolean = showJob?.isActive != true && visibility != VISIBLE && !isCurrentlyShowing

    fun showToast(
        scope: CoroutineScope,
        source: RtnToastType,
        title: String?,
        body: String?,
        @DrawableRes background: Int?,
        @DrawableRes userPhotoResId: Int?,
        userPhotoUri: String?,
        secondsToDisplay: Int,
        clipToCircle: Boolean = true,
        bypassImageLoader: Boolean = false,
        onClick: (() -> Unit)? = null,
        onDismiss: () -> Unit = {},
    ) {
        // A toast requested while another is up is dropped, not queued.
        if (!canShow()) return
        // Set before launching so a second call made before the job starts is already rejected.
        isCurrentlyShowing = true
        this.showDuration = secondsToDisplay
        // Source and callbacks are recorded inside the job, and the stage is hidden before the new
        // content is bound.
        this.showJob = scope.launch {
            this@RtnToastView.source = source
            this@RtnToastView.onClick = onClick
            this@RtnToastView.onDismiss = onDismiss
            toastLayoutChain.hide()
            toastLayoutChain.bind(
                title, body,
                background, userPhotoResId, userPhotoUri, clipToCircle, bypassImageLoader,
                this@RtnToastView
            )
        }
    }

    fun dismissIfSource(source: RtnToastType, onDismiss: () -> Unit = {}) {
        // No-op when a different kind of toast is showing.
        if (this.source == source) dismiss(onDismiss)
    }

    fun dismiss(onDismiss: (() -> Unit)? = null) {
        // Nothing to do unless a toast is on screen or entering.
        if (!isCurrentlyShowing) return
        // Removes the tap handler so a tap during the exit animation cannot navigate again.
        this.setOnClickListener(null)
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.swipe_up_away).apply {
                setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        // State is reset only here, so the flag stays true for the whole exit
                        // animation and canShow stays false until it ends.
                        override fun onAnimationEnd(animation: Animation?) {
                            isCurrentlyShowing = false
                            this@RtnToastView.visibility = GONE
                            source = RtnToastType.Default
                            onDismiss?.invoke()
                        }
                        override fun onAnimationRepeat(animation: Animation?) {}
                    },
                )
            }
        this.startAnimation(animation)
    }

    fun scheduleDismiss(seconds: Int?, onDismiss: (() -> Unit)?) {
        // Null or -1 mean use showDuration. Example: seconds = 3 gives 3000 ms; seconds = -1 with
        // showDuration 2 gives 2000 ms.
        val duration = seconds?.takeIf { it != -1 } ?: showDuration
        val delayMs = (duration * MS_MULTILPIER).toLong()
        // Clears the finished entry animation before the delayed dismiss is queued on this view.
        clearAnimation()
        postDelayed({ dismiss(onDismiss) }, delayMs)
    }

    /**
     * A server-sent title wins. Otherwise the string depends on causedMutual and the feature flag,
     * and only the mutual, flag-off case includes the user's name. A message's title is its sender's
     * name; one that is empty after trimming falls back to the fetched user's name.
     */
    private fun RtnNotification.getTitle(user: User): String? = when (this) {
        is RtnNotification.Button2 -> value.senderFirstName.trim().ifEmpty { user.name }
        is RtnNotification.Image2 -> value.title ?: if (value.causedMutual && featureProvider.isEnabled()) {
            // Example: an Image2 with no title and causedMutual true gives the match title when
            // the flag is on and the name-bearing liked-you title when it is off; causedMutual
            // false gives the generic liked-you title regardless of the flag.
            context.getString(R.string.new_match_real_time_notification_titleB)
        } else if (value.causedMutual && !featureProvider.isEnabled()){
            context.getString(R.string.real_time_notification_name_liked_you_titleA, user.name)
        } else { context.getString(R.string.real_time_notification_liked_you_titleA) }
        is RtnNotification.Icon -> value.title ?: if (value.causedMutual && featureProvider.isEnabled()) {
            context.getString(R.string.new_match_real_time_notification_mEssage_me_cta)
        } else if (value.causedMutual && !featureProvider.isEnabled()) {
            context.getString(R.string.real_time_notification_name_liked_you_titleC, user.name)
        } else {
            context.getString(R.string.real_time_notification_liked_you_titleA)
        }
        else -> null
    }

    /**
     * Blank server bodies and blank resource strings both become null. A message's body is its
     * text.
     */
    private fun RtnNotification.getBody(user: User): String? = when (this) {
        is RtnNotification.Button2 -> value.messageText
        is RtnNotification.Image2 -> value.message?.takeIf {it.isNotBlank()} ?: if (value.causedMutual && !featureProvider.isEnabled()) {
            // Example: an Image2 whose message is "  " counts as absent; if it is also non-mutual
            // the body is null.
            context.getString(R.string.real_time_notification_name_liked_you_bodyA)
                .takeIf {it.isNotBlank() }
        } else if (value.causedMutual && featureProvider.isEnabled()) {
            context.getString(R.string.new_match_real_time_notification_title_body)
                .takeIf { it.isNotBlank() }
        } else {
            null
        }
        is RtnNotification.Icon -> this.value.message?.takeIf { it.isNotBlank() }
            ?: if (value.causedMutual && !featureProvider.isEnabled()) {
                    context.getString(R.string.real_time_notification_name_liked_you_body)
                        .takeIf {it.isNotBlank() }
                } else if (value.causedMutual && featureProvider.isEnabled()) {
                    // The Icon branch mirrors Image2 but uses its own string resources; a Link
                    // gets an empty body rather than null.
                    context.getString(R.string.new_match_real_time_notification_instructable)
                        .takeIf { it.isNotBlank() }
                } else {
                    null
                }
        is RtnNotification.Link -> ""
        else -> null
    }

    /**
     * Reads the current config value on each call; it chooses between the MainActivity messages
     * screen and ConversationActivity for chat targets.
     */
    private fun isInboxConfigEnabled(): Boolean = appConfiguration.inboxConfig.value

    fun showNotification(
        notification: RtnNotification?,
        onClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ) {
        // Posted to the view's queue so animateIn runs on the main thread, whatever thread the
        // image callback arrives on.
        post { animateIn(this, onClick, onDismiss, notification) }
    }

    override fun onSuccess() {
        // A loaded photo shows the toast with the callbacks stored by showToast.
        showNotification(notification, onClick, onDismiss)
    }

    override fun onError(e: Exception?) {
        // A failed photo still shows the toast, but without the stored callbacks, so a tap uses
        // default routing and no dismiss callback runs.
        showNotification(notification)
    }

    /**
     * A resource id wins over a URI; the loader holds this view only weakly. With both null no
     * load starts and neither callback runs.
     */
    override fun loadUserPhoto(view: ImageView, userPhotoResId: Int?, userPhotoUri: String?) {
        if (userPhotoResId != null) {
            imageLoader.loadImage(
                imageView = view,
                trackingCode = "RtnShadeImage",
                resourceId = userPhotoResId,
                callback = WeakReference(this)
            )
        } else if (userPhotoUri != null) {
            imageLoader.loadImage(
                imageView = view,
                trackingCode = "RtnShadeImage",
                url = userPhotoUri,
                callback = WeakReference(this),
                contentDescription = "Real-Time Notification Image",
                photoType = PhotoType.THUMBNAIL
            )
        }
    }
    companion object {
        const val DEFAULT_DURATION = 2
        /**
         * Converts display seconds to the milliseconds postDelayed expects.
         */
        private const val MS_MULTILPIER = 1000

        /**
         * invoke returns Unit, which is never null, so the run block runs only when onClick is
         * null; a caller-supplied onClick fully replaces the default routing. Either way the toast
         * is dismissed at the end.
         */
        private fun handleToastClick(
            onClick: (() -> Unit)? = null,
            view: RtnToastView,
            onDismiss: (() -> Unit)? = null,
            notification: RtnNotification?,
            clickedView: View,
        ) {
            onClick?.invoke()
                ?: run {
                    // Fallback target, the swiper tab of MainActivity, used whenever no more
                    // specific Intent can be built.
                    val defaultIntent = MainActivity.createLaunchIntent(
                        view.context,
                        NavItemBase.SwiperNavItem,
                        null,
                        null,
                        null
                    )
                // The consent check and conversation fetch suspend on network calls, so routing
                // runs on the IO scope while the dismiss below starts at once.
                view.scopeManager.ioScope.launch {
                    val requiresMessageConsent = view.shouldRequireConsent()
                    // For likes, only mutual ones get a chat target; a non-mutual like, or a
                    // missing conversation, opens the fallback.
                    when (notification) {
                        is RtnNotification.Image2 ->
                            view.buildIntentForNotification(
                                notification = notification,
                                caused = notification.value.causedMutual,
                                senderUserId = notification.value.senderUserId,
                                requiresMessageConsent = requiresMessageConsent,
                            )?.let { view.context.startActivity(it) }
                                ?: view.context.startActivity(defaultIntent)
                        is RtnNotification.Icon -> {
                            view.buildIntentForNotification(
                                notification = notification,
                                caused = notification.value.causedMutual,
                                senderUserId = notification.value.senderUserId,
                                requiresMessageConsent = requiresMessageConsent,
                            )?.let { view.context.startActivity(it) }
                                ?: view.context.startActivity(defaultIntent)
                        }
                        is RtnNotification.Button2 -> {
                            // Messages always fetch the conversation; if it is null the fallback
                            // opens.
                            val conversation = view.fetchConversation(notification.value.senderUserId)
                            conversation?.takeIf { true }
                                ?.let { convo ->
                                    view.context.startActivity(
                                        view.buildNotificationIntentFor(
                                            notification = notification,
                                            conversation = convo,
                                            requiresMessageConsent = requiresMessageConsent,
                                        ),
                                    )
                                }
                                ?: view.context.startActivity(defaultIntent)
                        }
                        else -> view.context.startActivity(defaultIntent)
                    }
                }
            }
            // Runs right after the routing job is launched, without waiting for it.
            view.dismiss(onDismiss = onDismiss)
        }

        /**
         * Makes the view visible, installs the debounced tap handler, slides the toast in and,
         * when that ends, schedules the dismiss using showDuration.
         */
        private fun animateIn(
            view: RtnToastView,
            onClick: (() -> Unit)?,
            onDismiss: (() -> Unit)?,
            notification: RtnNotification?,
        ) {
            view.visibility = View.VISIBLE
            view.setDebouncedClickListener { clickedView ->
                handleToastClick(
                    onClick = onClick,
                    view = view,
                    onDismiss = onDismiss,
                    notification = notification,
                    clickedView = clickedView
                )
            }
            AnimationUtils.loadAnimation(view.context, R.anim.swipe_up_to).apply {
                setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            view.scheduleDismiss(
                                seconds = view.showDuration,
                                onDismiss = onDismiss,
                            )
                        }
                        override fun onAnimationRepeat(animation: Animation?) {}
                    },
                )
                // Set here as well because showNotification can be called without going through
                // showToast.
                view.isCurrentlyShowing = true
                view.startAnimation(this)
            }
        }

    }

    /**
     * When the moderation-consent flag is off, consent is never required.
     */
    private suspend fun shouldRequireConsent(): Boolean =
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled()) checkMessageConsent() else false

    /**
     * True only if the call returns a successful response with data, that data requires input, and
     * in the "message" category the "send_message_eu" consent also requires input. Any null or
     * false link along the way gives false.
     */
    private suspend fun checkMessageConsent(): Boolean {
        val response = interactionsRepo.getMessageConsent() ?: return false
        val consentResponse = response.data
        return if (response.isSuccessful && consentResponse != null) {
            val promptRequired = consentResponse.requiresInput == true
            if (promptRequired) {
                consentResponse.items
                    ?.firstOrNull { it.categoryId == "message" }
                    ?.consents
                    ?.firstOrNull { it.consentId == "send_message_eu" }
                    ?.requiresInput == true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Reads only the first page of 10 items on the IO context; null data gives null.
     */
    private suspend fun fetchConversation(userId: String): Conversation? = withContext(scopeManager.ioContext) {
        interactionsRepo.getConversation(
            userId = userId,
            pageIndex = 0,
            pageSize = 10,
        ).data
    }

    /**
     * Returns null when the like was not mutual (no fetch is made) or when the conversation fetch
     * gives null, so the caller falls back to its default Intent.
     */
    private suspend fun buildIntentForNotification(
        notification: RtnNotification,
        caused: Boolean,
        senderUserId: String,
        requiresMessageConsent: Boolean,
    ): Intent? {
        val conversationObject = if (caused) fetchConversation(senderUserId) else null
        var  notificationIntent: Intent? = null
        conversationObject?.let { conversation ->
            notificationIntent = buildNotificationIntentFor(
                notification = notification,
                conversation = conversation,
                requiresMessageConsent = requiresMessageConsent,
            )
        }
        return notificationIntent
    }

    /**
     * When consent is required, every like or message goes to the Connections tab instead of a
     * chat.
     */
    private fun buildNotificationIntentFor(notification: RtnNotification, conversation: Conversation, requiresMessageConsent: Boolean) : Intent{
        val notificationIntent = MainActivity.createLaunchIntent(
            context,
            NavItemBase.ConnectionsNavItem,
            null,
            null,
            null
        )
        return when (notification) {
            is RtnNotification.Image2 -> {
               notificationIntent.takeIf {requiresMessageConsent} ?: buildChatIntent(notification.value.senderUserId, conversation)
            }
            is RtnNotification.Icon -> {
                notificationIntent.takeIf {requiresMessageConsent} ?: buildChatIntent(notification.value.senderUserId, conversation)
            }
            is RtnNotification.Button2 -> {
                // The braces form a lambda that is invoked at once by the trailing (), so the
                // right side of the Elvis operator yields an Intent. Unlike likes, which use
                // conversation fields, this takes the name and photo from the notification itself.
                notificationIntent.takeIf { requiresMessageConsent } ?: {
                    val model = notification.value
                    val senderUserId = model.senderUserId
                    if (isInboxConfigEnabled()) {
                        MainActivity.createMessagesIntent(
                            context = context,
                            senderUserId = senderUserId,
                            currentUserId = userIdProvider.getUserId() ,
                            imageUrl = model.senderPhotoUri,
                            userName = model.senderFirstName,
                            mutualIntent = conversation.mutualIntent
                                ?: InteractionIntent.Dating.value,
                        )
                    } else {
                        // A message with a photo URI is marked Universal; without one it gets
                        // Silhouette and an empty URI.
                        val src = if (model.senderPhotoUri != null) PhotoUriType.Universal.value else PhotoUriType.Silhouette.value
                        ConversationActivity.createIntent(
                            context = context,
                            userId =senderUserId,
                            handle = model.senderFirstName,
                            photoUri = model.senderPhotoUri ?: "",
                            photoType = src,
                            mutualIntent = conversation.mutualIntent
                                ?: InteractionIntent.Dating.value,
                            match = if (conversation.isSuperLikeReceived == true) Match.SUPER else Match.DEFAULT,
                            gender = conversation.gender ?: Gender.MALE,
                        )
                    }
                }()
            }
            is RtnNotification.Link -> SeeWhoLikedYouActivity.createIntent(
                context
            )
            else ->  MainActivity.createLaunchIntent(
                context,
                NavItemBase.SwiperNavItem,
                null,
                null,
                null
            )
        }
    }

    /**
     * Missing conversation fields fall back to an empty handle and URI, Silhouette, Dating and
     * MALE; Match.SUPER is used only when isSuperLikeReceived is true.
     */
    private fun buildChatIntent(userId: String, conversation: Conversation): Intent {
        return if (isInboxConfigEnabled()) {
            MainActivity.createMessagesIntent(
                context = context,
                senderUserId = userId,
                currentUserId = userIdProvider.getUserId(),
                imageUrl = conversation.primaryPhotoUri,
                userName = conversation.handle ?: "",
                mutualIntent = conversation.mutualIntent ?: InteractionIntent.Dating.value
            )
        } else {
            ConversationActivity.createIntent(
                context = context,
                userId = userId,
                handle = conversation.handle ?: "",
                photoUri = conversation.primaryPhotoUri ?: "",
                photoType = conversation.primaryPhotoUriType ?: PhotoUriType.Silhouette.value,
                mutualIntent = conversation.mutualIntent ?: InteractionIntent.Dating.value,
                match = if (conversation.isSuperLikeReceived == true) Match.SUPER else Match.DEFAULT,
                gender = conversation.gender ?: Gender.MALE,
            )
        }
    }



}
