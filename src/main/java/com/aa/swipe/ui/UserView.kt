/*
 * A profile card view that binds a user view model, splits touches on its photo pager between
 * vertical photo paging, horizontal card swiping and taps, and opens the detail, photo, sticker
 * and game screens. Calling bind sets the binding and, after the next layout pass, wires the icon
 * listeners, the page callbacks and the touch routing. The touch fields form a small state
 * machine: handleSwipeTouch picks a scroll mode, the pager child's touch listener dispatches on
 * that mode, and an up or cancel event returns it to NONE. Queued animators in animationBackstack
 * are replayed by the reset and rewind methods.
 */
package com.aa.swipe.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import com.aa.swipe.core.SharedElementUtils
import com.aa.swipe.core.configuration.MonetizationLevel
import com.app.swipe.main.MainActivity
import com.aa.swipe.photo.PhotoActivity
import com.aa.swipe.settings.DeveloperSettingsManager
import com.aa.swipe.swipe.BindingWrapper
import com.aa.swipe.swipe.ViewUserBindingWrapper
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.R

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

import analytics.events.AnalyticsEvent
import com.aa.swipe.databinding.ViewUserBinding
import logging.Logger
import util.ViewUtils

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
@FlowPreview
class UserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by bind, and only when the view was inflated through data binding; methods that
     * read it fail until then.
     */
    lateinit var binding: BindingWrapper
    private lateinit var userDetailNavigator: UserDetailNavigator
    /**
     * Animators keyed by int; SparseArray keeps keys sorted, so index 0 holds the lowest key and
     * the last index the highest.
     */
    private val animationBackstack = SparseArray<Animator>()
    private var isKeyboardOpen = false
    /**
     * Which gesture owns the current touch stream; NONE means the direction is still undecided.
     */
    private var scrollMode: ScrollMode = ScrollMode.NONE
    /**
     * Pointer id captured on ACTION_DOWN; DEFAULT_POINTER_ID means no gesture is being tracked.
     */
    private var actionPointerId: Int = DEFAULT_POINTER_ID
    /**
     * Reference point for tap detection and for vertical scrolling; set to the down point, then
     * moved once when vertical mode starts.
     */
    private var lastMotionX: Float = 0f
    private var lastMotionY: Float = 0f
    /**
     * Down position; the horizontal distance is always measured from initialMotionX.
     */
    private var initialMotionX: Float = 0f
    private var initialMotionY: Float = 0f
    /**
     * Prevents a second ExtendedProfilePageChangeCallback from being registered when the layout
     * listener runs again after another bind.
     */
    private var alreadyRegisteredForExtProfilePageChange = false

    /**
     * Paging touch slop in pixels, read from ViewConfiguration in setupTouchListeners; it stays 0
     * until then.
     */
    private var touchSlop = 0

    enum class ScrollMode {
        NONE,
        VERTICAL,
        HORIZONTAL
    }

    companion object {
        /**
         * Duration in milliseconds applied to every animation this view replays.
         */
        const val DURATION = 200L

        private const val DEFAULT_POINTER_ID = -1

        /**
         * Maximum movement in pixels, on each axis, between down and up for the gesture to count
         * as a tap.
         */
        const val TAP_BUFFER = 10f
    }

    fun bind(
        userDetailNavigator: UserDetailNavigator,
        lifecycleOwner: LifecycleOwner,
        directToExtendedProfile: Boolean = false,
        canSwipeCard: Boolean = false
    ) {
        // If the view has no data binding, getBinding yields null and nothing in this block runs.
        // Inside apply, isVisible resolves to this card view, not to the binding. The binding is
        // assigned before the listeners are added because both listeners read it.
        DataBindingUtil.getBinding<ViewUserBinding>(this)?.apply {
            isVisible = true
            this.lifecycleOwner = lifecycleOwner
            binding = ViewUserBindingWrapper(this)
            this@UserView.userDetailNavigator = userDetailNavigator
            addKeyboardListener()
            addListeners(directToExtendedProfile, canSwipeCard)
        }
    }

    /**
     * Reads the lateinit binding, so bind must have succeeded before this is called.
     */
    fun hasUser(): Boolean = binding.getViewModel() != null && binding.getViewModel()?.user != null

    /**
     * Uses a shared-element transition only when the Hilt context wrapper's base is MainActivity
     * and the user has an id; in that case the activity's overlays are dismissed after navigating.
     * Otherwise it navigates with basic options. Either way, the current photo index is passed on.
     */
    fun openUserDetail() {
        val ctxWrapper = context as? FragmentContextWrapper
        val vertPager = findViewById<ViewPager2>(R.id.vertPager)!!
        if (ctxWrapper?.baseContext is MainActivity && binding.getViewModel()?.user?.id != null) {
            userDetailNavigator.navigateToUserDetail(
                activityOptions = makeTransitionOptions(ctxWrapper),
                photoPosition = vertPager.currentItem
            )
            (ctxWrapper.baseContext as MainActivity).dismissOverlays()
        } else {
            userDetailNavigator.navigateToUserDetail(ActivityOptionsCompat.makeBasic(), vertPager.currentItem)
        }
    }

    /**
     * Consumes every event that reaches the card, so the card keeps receiving the rest of a
     * gesture once it has seen the down event.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListeners(allowSwiping: Boolean) {
        val vertPager = findViewById<ViewPager2>(R.id.vertPager)!!
        this.touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop

        // The pager's own touch listener swallows its events; the routing below sits on its first
        // child, ViewPager2's internal RecyclerView.
        vertPager.setOnTouchListener { _, _ -> true }

        (vertPager.getChildAt(0)
            .setOnTouchListener { _, ev ->
                when (scrollMode) {
                    // Vertical mode hands the event to handleVerticalTouch; whenever that result
                    // is false, the list handles the event itself and pages the photos.
                    ScrollMode.VERTICAL -> handleVerticalTouch(ev)
                    // Horizontal mode forwards every event to the parent container, which moves
                    // the card, and ends the mode on up or cancel.
                    ScrollMode.HORIZONTAL -> {
                        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                            scrollMode = ScrollMode.NONE
                        }
                        (parent as ViewGroup).onTouchEvent(ev)
                        true
                    }
                    ScrollMode.NONE -> handleSwipeTouch(ev, allowSwiping)
                }
            })
    }

    /**
     * Decides the gesture while scrollMode is NONE. Any exception is logged and the event falls
     * back to the default View handling.
     */
    private fun handleSwipeTouch(ev: MotionEvent, allowSwiping: Boolean): Boolean = try {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                recordInitialMotion(ev)
                true
            }
            // A move with no recorded pointer is left to default handling.
            MotionEvent.ACTION_MOVE ->
                if (actionPointerId == DEFAULT_POINTER_ID) {
                    super.onTouchEvent(ev)
                } else {
                    val ptrIndex = ev.findPointerIndex(actionPointerId)

                    // The vertical distance is taken from lastMotionY, which still equals the down
                    // point at this stage.
                    val diffY = ev.getY(ptrIndex) - lastMotionY
                    val dY = abs(diffY)
                    val x = ev.getX(ptrIndex)
                    val dX = abs(x - initialMotionX)
                    // Vertical mode needs more than slop vertically and over twice the horizontal
                    // distance. Example with slop 16: dY 40 and dX 15 gives 20 > 15, so the mode
                    // is VERTICAL, and a downward drag sets lastMotionY to initialMotionY + 16.
                    if (dY > touchSlop && 0.5f * dY > dX) {
                        scrollMode = ScrollMode.VERTICAL
                        lastMotionY = initialMotionY + if (diffY > 0) touchSlop else -touchSlop
                        lastMotionX = x
                    } else if (dX > touchSlop && allowSwiping) {
                        scrollMode = ScrollMode.HORIZONTAL
                    }
                    true
                }
            MotionEvent.ACTION_UP -> {
                if (actionPointerId != DEFAULT_POINTER_ID) {
                    // lastMotionX and lastMotionY still hold the down point here, because entering
                    // vertical mode sends the up event to handleVerticalTouch instead. Example:
                    // down at (100,200) and up at (105,195) is within 10 px on both axes, so the
                    // current photo opens.
                    val isTap = ev.x >= (lastMotionX - TAP_BUFFER) && ev.x <= (lastMotionX + TAP_BUFFER)
                    val isTap2 = ev.y >= (lastMotionY - TAP_BUFFER) && ev.y <= (lastMotionY + TAP_BUFFER)
                    if (isTap && isTap2) {
                        openCurrentPhoto()
                    }
                }
                // Clearing the pointer and mode on up and cancel makes the next gesture start
                // undecided.
                actionPointerId = DEFAULT_POINTER_ID
                scrollMode = ScrollMode.NONE
                super.onTouchEvent(ev)
            }
            MotionEvent.ACTION_CANCEL -> {
                actionPointerId = DEFAULT_POINTER_ID
                scrollMode = ScrollMode.NONE
                super.onTouchEvent(ev)
            }
            else -> super.onTouchEvent(ev)
        }
    } catch (t: Throwable) {
        Logger.logError(t)
        super.onTouchEvent(ev)
    }

    /**
     * Records a new down and resets state on up or cancel; all events then go to the default View
     * handling.
     */
    private fun handleVerticalTouch(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> recordInitialMotion(ev)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                actionPointerId = DEFAULT_POINTER_ID
                scrollMode = ScrollMode.NONE
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Hides the keyboard, then plays every queued animator together at DURATION and empties the
     * queue.
     */
    fun playBackstackAnimations() {
        hideKeyboard()
        if (animationBackstack.size() != 0) {
            AnimatorSet().apply {
                val builder = play(animationBackstack.valueAt(0))
                for (i in 1 until animationBackstack.size()) {
                    builder.with(animationBackstack.valueAt(i))
                }
                duration = DURATION
                start()
            }

            // Clear backstack of animations.
            animationBackstack.clear()
        }
    }

    /**
     * Plays only the animator with the highest key and removes it from the queue.
     */
    fun playLastAnimation(): Boolean {
        if (animationBackstack.size() != 0) {
            val i = animationBackstack.size() - 1
            val lastAnimation = animationBackstack.valueAt(i)
            lastAnimation.duration = DURATION
            lastAnimation.start()

            val key = animationBackstack.keyAt(i)
            animationBackstack.remove(key)
        }
        return false
    }

    /**
     * Moves the card back to the parent's origin with no translation and makes it fully
     * transparent before the queued animators replay. The rewind container is hidden only when it
     * exists in the layout.
     */
    fun resetViewState() {
        x = 0f
        y = 0f
        translationX = 0f
        translationY = 0f
        alpha = 0f
        playBackstackAnimations()
        findViewById<ConstraintLayout?>(R.id.rewind_image_and_text_container)?.visibility = View.GONE
    }

    /**
     * Casts the pager's adapter to UserPhotoAdapter and opens the photo at the current page in a
     * new activity.
     */
    fun openCurrentPhoto() {
        val viewPager = findViewById<ViewPager2>(R.id.vertPager)!!
        val photoUrl = (viewPager.adapter as UserPhotoAdapter).getPhoto(viewPager.currentItem).url
        context.startActivity(PhotoActivity.createIntent(viewPager.context, photoUrl))
    }

    fun getCurrentPhotoId(): String {
        val viewPager = findViewById<ViewPager2>(R.id.vertPager)!!
        return (viewPager.adapter as UserPhotoAdapter).getPhoto(viewPager.currentItem).id
    }

    private fun getUserId() = binding.getViewModel()?.user?.id

    /**
     * Header taps open the user detail. The page callback turns a swipe toward the last page into
     * the same navigation.
     */
    fun attachPagerListeners(viewPager: ViewPager2) {
        ViewUtils.setSafeOnClickListener(findViewById<View>(R.id.userInfoHeader)!!) {
            openUserDetail()
        }
        viewPager.registerOnPageChangeCallback(ExtendedProfilePageChangeCallback(viewPager))
    }

    fun attachGameIconListener() {
        val gameIcon = findViewById<ImageView>(R.id.game_icon)!!
        // The check keeps an existing listener from being replaced when this runs again after a
        // rebind.
        if (!gameIcon.hasOnClickListeners()) {
            ViewUtils.setSafeOnClickListener(gameIcon) {
                userDetailNavigator.navigateToVotingGame()
            }
        }
    }

    private fun addListeners(directToExtendedProfile: Boolean, canSwipeCard: Boolean) {
        // A one-shot listener: it removes itself first, so the wiring runs once per bind, after
        // layout, when the pager can be found.
        binding.getRoot().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.getRoot().viewTreeObserver.removeOnGlobalLayoutListener(this)
                findViewById<ViewPager2>(R.id.vertPager)?.let { viewPager ->
                    attachStickerIconListener()
                    attachGameIconListener()
                    if (directToExtendedProfile && !alreadyRegisteredForExtProfilePageChange) {
                        attachPagerListeners(viewPager)
                        alreadyRegisteredForExtProfilePageChange = true
                    }
                    // Each page selection is reported to the user-information view model so it can
                    // show the matching page.
                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            binding.getUserInformationViewModel()?.selectPage(position)
                        }
                    })
                }
                setupTouchListeners(canSwipeCard)
            }
        })
    }

    /**
     * Attaches the sticker listener only when the icon has none yet, so rebinding keeps the
     * existing one.
     */
    fun attachStickerIconListener() {
        val stickerIcon = findViewById<ImageView>(R.id.sticker_icon)!!
        if (!stickerIcon.hasOnClickListeners()) {
            ViewUtils.setSafeOnClickListener(stickerIcon) {
                userDetailNavigator.navigateToStickerDetails()
            }
        }
    }

    /**
     * Measures once after the next layout. The keyboard counts as open when the space hidden below
     * the visible frame is more than 15% of the root height. Example: root height 2000 and visible
     * bottom 1200 give a difference of 800 > 300, so it is open.
     */
    private fun addKeyboardListener() {
        binding.getRoot().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                val view = binding.getRoot()
                view.getWindowVisibleDisplayFrame(r)
                val height = view.rootView.height
                val heightDiff = height - r.bottom

                isKeyboardOpen = heightDiff > (height * 0.15)
                binding.getRoot().viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Builds shared-element pairs for the card-to-detail transition from the activity's action
     * buttons and the current page view.
     */
    fun makeTransitionOptions(ctxWrapper: FragmentContextWrapper): ActivityOptionsCompat {
        val act = ctxWrapper.baseContext as MainActivity
        val vp = findViewById<ViewPager2>(R.id.vertPager)!!

        val fabNo = act.findViewById<View>(R.id.fabNo)
        val fabYes = act.findViewById<View>(R.id.fabYes)
        val fabSuper = act.findViewById<View>(R.id.fabSuperLike)

        val monetizationLevel = DeveloperSettingsManager.getMonetizationLevel()

        val detailTag = context.getString(R.string.user_detail_transition)

        // Full SharedViews for Card --> Detailed Profile transition
        val fullElements = ArrayList<Pair<View, String>>().apply {
            add(Pair(fabNo, context.getString(R.string.fab_no_transition)))
            add(Pair(fabYes, context.getString(R.string.fab_yes_transition)))

            // The super-like button takes part only when the monetization level is not NONE.
            if (monetizationLevel != MonetizationLevel.NONE) {
                add(Pair(fabSuper, context.getString(R.string.fab_super_transition)))
            }

            (vp.findViewWithTag<View>("${detailTag}Tag${vp.currentItem}") as? ViewGroup)?.getChildAt(0)?.let { child ->
                add(Pair(child, context.getString(R.string.user_detail_transition)))
            }
        }

        // The shared-element pairs are built by SharedElementUtils with the activity.
        val options = SharedElementUtils.buildSharedElementPairs(act, true, *fullElements.toTypedArray())

        return ActivityOptionsCompat.makeSceneTransitionAnimation(act, *options)
    }

    /**
     * Acts only when the context is an Activity, the input method is accepting text and a view has
     * focus, because hiding needs that view's window token.
     */
    private fun hideKeyboard() {
        if (context is Activity) {
            val imm = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            if (imm.isAcceptingText) {
                context?.let {
                    (context as Activity).currentFocus?.let {
                        val view = (context as Activity).currentFocus
                        imm.hideSoftInputFromWindow(view?.windowToken, 0)
                    }
                }
            }
        }
    }

    /**
     * Stores the down point as both the initial and the last position, and tracks the first
     * pointer's id.
     */
    private fun recordInitialMotion(ev: MotionEvent) {
        lastMotionX = ev.x
        initialMotionX = ev.x
        lastMotionY = ev.y
        initialMotionY = ev.y
        actionPointerId = ev.getPointerId(0)

        // Pass the event on to the parent view as well
        (parent as ViewGroup).onTouchEvent(ev)
    }

    /**
     * Treats a swipe past the second-to-last photo as a request to open the extended profile.
     */
    inner class ExtendedProfilePageChangeCallback(private val viewPager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
        /**
         * Set when the detail opens, so repeated scroll callbacks from the same drag do not open
         * it again for one second.
         */
        private var block = false

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val itemCount = viewPager.adapter?.itemCount

            // If we're on the second to last page and the sweep is significant
            // open the user detail.
            if (itemCount != null && position == itemCount - 2 && positionOffset > 0.05f && !block) {
                block = true
                openUserDetail()

                AnalyticsUtil.logUserEvent(
                    "ExpandedProfileSwipe",
                    AnalyticsEvent.PROFILE_EXPANDED,
                    getUserId()
                )

                // Fire off coroutine to clear the block after a second.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    block = false
                }
            }
        }

        /**
         * When the pager lands on a last page whose photo id is the extended-profile marker, it
         * jumps back to the second-to-last page without animation, so that page is never shown as
         * a photo.
         */
        override fun onPageSelected(position: Int) {
            val adapter = viewPager.adapter as UserPhotoAdapter

            if (position >= adapter.itemCount - 1 && adapter.getPhoto(position).id == "EXTENDED_PROFILE_ID") {
                // The user is on the extended profile view
                viewPager.setCurrentItem(adapter.itemCount - 2, false)
            }
        }
    }
}
