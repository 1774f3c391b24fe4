package com.aa.swipe.swiper.view.pager

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.coroutine.scope.CoroutineScopeProvider
import app.emoji.UnicodeLookup
import app.featureflags.DramerenFeatureProvider
import app.notes.NoteManager
import cards.SwiperUserItem
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.model.SurveyTemplate
import com.aa.swipe.model.User
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swipe.motion.SwipeMotion
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.app.swipe.boost.domain.BoostLevelResolver
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.app.swipe.main.AppPreferences
import com.app.swipe.swiper.view.SwiperAdapter
import com.app.swipe.swiper.view.SwiperUserCard
import com.elvodex.network.id.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import survey.ui.SwiperSurveyView

/**
 * The swiper's deck. The top user card is drawn by a RecyclerView with a [SwiperAdapter], as
 * SingleUserActivity draws its one user. Cards come from SwiperCommand.LoadUsersIntoSwiper; a
 * decision (SwiperCommand.AttemptDecision, or the top card swiped away: right a like, left a pass)
 * takes the top card off and reports SwipeCompleted, and the next card is presented to the view
 * model (PresentSwiperItem); the last one decided on sends OutOfUsers.
 */
class SwiperPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SwiperPagerBase(context, attrs, defStyleAttr) {

    lateinit var userIdProvider: SessionStore

    lateinit var appConfiguration: AppPreferences

    lateinit var dramerenFeatureProvider: DramerenFeatureProvider

    lateinit var scopeManager: CoroutineScopeProvider

    lateinit var eventTrackingManager: EventTrackingManager

    lateinit var imageLoader: ImageLoader

    lateinit var attributeImageAdapter: UnicodeLookup

    lateinit var swiperUserUtilFactory: SwiperUserCard.Factory

    lateinit var notesHelper: NoteManager

    lateinit var getPowerBoostSwiperModel: BoostLevelResolver

    lateinit var powerBoostSwiperCardVisibleFacade: PowerBoostVisibleFacade

    lateinit var profileQualityFacade: ProfileQualityFacade

    lateinit var surveyTemplates: Map<SurveyTemplate, SwiperSurveyView>

    private val userRecycler: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var swiperViewModel: SwiperViewModel
    private lateinit var reactionDrawerViewModel: ReactionDrawerViewModel
    private var configItems: List<CallaRoItem>? = null
    private var swiperUserAdapter: SwiperAdapter? = null

    /** The cards still to decide on; the first one is on top. */
    private val swiperItems: MutableList<SwiperUserItem> = mutableListOf()

    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    private val _readyToSwipe: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** True while a user card is drawn on top, so a decision or rewind can be taken. */
    val readyToSwipe: StateFlow<Boolean> = _readyToSwipe

    private val _currentUser: MutableStateFlow<User?> = MutableStateFlow(null)

    /** The user of the card on top; null while no user card is shown. */
    val currentUser: StateFlow<User?> = _currentUser

    /** A horizontal drag on the top card; released fast and far enough (an escape), it decides. */
    private val swipeMotion = SwipeMotion(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0f
    private var touchDownY = 0f

    init {
        addView(userRecycler, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        swipeMotion.touchEndSubject.subscribe { motion ->
            if (motion.escaped && _readyToSwipe.value) {
                completeDecision(if (motion.x > 0) SwipeDecision.YES else SwipeDecision.NO, SourceEvent.SWIPE)
            }
        }
    }

    /** Taps and vertical scrolls stay with the card; a horizontal drag is taken as a swipe. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!_readyToSwipe.value) return false
        swipeMotion.trackVelocity(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                swipeMotion.setInitialTouch(ev.x, ev.y)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(ev.x - touchDownX)
                return dx > touchSlop && dx > Math.abs(ev.y - touchDownY)
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!_readyToSwipe.value) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                swipeMotion.trackVelocity(ev)
                swipeMotion.onMove(ev, 0)
            }
            MotionEvent.ACTION_UP -> {
                swipeMotion.trackVelocity(ev)
                swipeMotion.onMove(ev, 0)
                swipeMotion.onTouchEnd(ev, ev.getPointerId(0))
            }
        }
        return true
    }

    fun bind(
        lifecycleOwner: LifecycleOwner,
        swiperViewModel: SwiperViewModel,
        reactionDrawerViewModel: ReactionDrawerViewModel,
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.swiperViewModel = swiperViewModel
        this.reactionDrawerViewModel = reactionDrawerViewModel
    }

    /** The card layout config (CallaRoState.Loaded); the top card is drawn once it is known. */
    fun setConfigItems(configItems: List<CallaRoItem>) {
        if (this.configItems != null) return
        this.configItems = configItems
        showTopCard()
    }

    /** A mode switch replaces the deck; otherwise the cards go under the ones not yet decided on. */
    fun loadUsers(users: List<SwiperUserItem>, isModeSwitch: Boolean) {
        val topUserId = swiperItems.firstOrNull()?.user?.id
        if (isModeSwitch) swiperItems.clear()
        swiperItems.addAll(users.filter { item -> swiperItems.none { it.user.id == item.user.id } })
        if (swiperItems.firstOrNull()?.user?.id != topUserId) showTopCard()
    }

    /** Takes the top card off with this decision and reports the swipe to the view model. */
    fun attemptDecision(decision: SwipeDecision, user: User?) {
        val item = swiperItems.firstOrNull() ?: return
        if (user != null && user.id != item.user.id) return
        completeDecision(decision, SourceEvent.BUTTON_CLICK)
    }

    private fun completeDecision(decision: SwipeDecision, sourceEvent: SourceEvent) {
        val item = swiperItems.firstOrNull() ?: return
        val adapter = swiperUserAdapter
        swiperViewModel.dispatchAction(
            SwiperAction.SwipeCompleted(
                decision = decision,
                sourceEvent = sourceEvent,
                user = item.user,
                layoutPresented = adapter?.getPresentedIdsText(),
                layoutSeen = adapter?.getSeenIdsText(),
            ),
        )
        swiperItems.removeAt(0)
        showTopCard()
        if (swiperItems.isEmpty()) swiperViewModel.dispatchAction(SwiperAction.OutOfUsers(item.user.id))
    }

    /** Puts a user back on top (a declined or rewound decision). */
    fun resetSwipe(user: User) {
        swiperItems.removeAll { it.user.id == user.id }
        swiperItems.add(0, SwiperUserItem(user, swiperViewModel.currentLayoutId.value, eventTrackingManager, notesHelper))
        showTopCard()
    }

    fun scrollToTop() {
        userRecycler.smoothScrollToPosition(0)
    }

    private fun showTopCard() {
        val config = configItems ?: return
        if (!::swiperViewModel.isInitialized) return
        val item = swiperItems.firstOrNull()
        if (item == null) {
            _readyToSwipe.value = false
            _currentUser.value = null
            userRecycler.visibility = INVISIBLE
            swiperViewModel.dispatchAction(SwiperAction.PresentSwiperItem(null))
            return
        }
        val adapter = swiperUserAdapter ?: SwiperAdapter(
            false,
            appConfiguration,
            AppBehaviorAccessor.appBehavior,
            lifecycleOwner,
            swiperViewModel,
            config,
            mediaPlayer,
            imageLoader,
            userIdProvider,
            ArrayList(),
            attributeImageAdapter = attributeImageAdapter,
            swiperUserUtilFactory = swiperUserUtilFactory,
            reactionDrawerViewModel = reactionDrawerViewModel,
            dramerenFeatureProvider = dramerenFeatureProvider,
        ).also {
            swiperUserAdapter = it
            userRecycler.adapter = it
        }
        adapter.populateItems(item.user, swiperViewModel.canShowGamePad(), item.layoutId)
        userRecycler.scrollToPosition(0)
        userRecycler.visibility = VISIBLE
        swiperViewModel.dispatchAction(SwiperAction.PresentSwiperItem(item))
        _currentUser.value = item.user
        _readyToSwipe.value = true
    }
}
