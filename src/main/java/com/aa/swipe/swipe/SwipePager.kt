package com.aa.swipe.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.MotionEventCompat
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.model.User
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.swipe.animation.ArcCardAnimation
import com.aa.swipe.swipe.animation.CardAnimation
import com.aa.swipe.swipe.animation.CardViews
import com.aa.swipe.swipe.motion.MotionInfo
import com.aa.swipe.swipe.motion.SwipeMotion
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import java.util.Collections
import logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import androidx.core.util.Pair

/**
 * Correctly layout swipe items.
 * Handle user interaction against them.
 * Animate the interaction of items as they are interacted with.
 */
class SwipePager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
  : FrameLayout(context, attrs, defStyle) {

  //region Properties

  companion object {
    private val TAG = SwipePager::class.java.name

    /**
     * Maximum number of items that are to be in the pager.
     */
    private var MAX_ITEMS = 4

    val maxItemsCount: Int
      get() = MAX_ITEMS

    private val INVALID_POINTER_ID = -1
  }

  private var initialized = false

  /**
   * Whether touch interactions are ignored.
   */
  var interactionDisabled = false

  private var notifySwipeFragmentTouchOccurred: NotifySwipeFragmentTouchOccurred? = null

  fun setNotifySwipeFragmentTouchOccurred(notifySwipeFragmentTouchOccurred: NotifySwipeFragmentTouchOccurred) {
    this.notifySwipeFragmentTouchOccurred = notifySwipeFragmentTouchOccurred
  }

  var swipeMotion = SwipeMotion(context)

  var cardAnimation: CardAnimation = ArcCardAnimation()

  /**
   * Get the id of the primary pointer for motion.
   * Other pointers are ignored.
   */
  private var mActivePointerId = INVALID_POINTER_ID

  /**
   * The second card from the top, or null when fewer than two are loaded.
   */
  private val secondary: Swipeable<*, *, *>?
    get() {
      val loadedSwipeables = loadedSwipeables
      if (loadedSwipeables.size > 1) {
        return loadedSwipeables.get(1)
      }
      return null
    }

  /**
   * Get the list of all Swipeables currently rendered within the View. The items will be in order
   * from top --> bottom, where top = the top positioned View and bottom = the bottom positioned View
   */
  val loadedSwipeables: List<Swipeable<*, *, *>>
    get() {
      val items = ArrayList<Swipeable<*, *, *>>()

      val childCount = childCount
      for (i in 0..childCount - 1) {
        val child = getChildAt(i)
        if (child != null && child.tag != null && child.tag is Swipeable<*, *, *>) {
          items.add(child.tag as Swipeable<*, *, *>)
        }
      }

      // Reverse the list, since the top-most view has the highest child index
      Collections.reverse(items)

      return items
    }

  /**
   * Counts every child view, not only those tagged with a Swipeable, so untagged children also use
   * up MAX_ITEMS slots.
   */
  val loadedSwipeablesCount: Int
    get() = childCount

  val primary: Swipeable<*, *, *>?
    get() {
      val loadedSwipeables = loadedSwipeables
      if (loadedSwipeables.size == 0) {
        return null
      } else {
        return loadedSwipeables.get(0)
      }
    }

  /**
   * Whether an item is currently animating
   */
  val isPrimaryAnimating: Boolean
    get() {
      return if (primary != null) primary!!.isInteractable() else false
    }

  init {
    // Subscriptions are made once, on the initial SwipeMotion; assigning a new swipeMotion later
    // leaves it without these handlers.
    swipeMotion.moveSubject.subscribe { motionInfo ->
      animateMotion(motionInfo)
    }

    swipeMotion.touchEndSubject.subscribe { motionInfo ->
      handleTouchEnd(motionInfo)
    }
  }

  var prefs: Prefs? = null

  //endregion

  //region Constructor

  init {
    // Initializers run in declaration order, so prefs stays null until this block runs.
    prefs = Prefs(context)
  }

  //endregion

  //region Input handling

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    val primary = primary
    return if (primary == null) {
      false
    } else {
      // Touches are taken from children only when the top item can be dismissed; otherwise its own
      // views handle them.
      primary.isDismissable()
    }
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // Consumed without tracking, so no swipe can start while disabled.
    if (interactionDisabled) return true

    // Track velocity
    swipeMotion.trackVelocity(ev)

    val action = MotionEventCompat.getActionMasked(ev)

    // If there's no Swipeable, allow the touch to be consumed but don't do anything
    if (primary == null)
      return true

    if (notifySwipeFragmentTouchOccurred != null)
      notifySwipeFragmentTouchOccurred!!.onTouchOccurred()

    when (action) {
      MotionEvent.ACTION_MOVE -> {
        val pointerIndex = ev.getPointerId(0)

        // Allow only the active pointer to do actions
        if (pointerIndex != 0) return false

        val pointerId = ev.getPointerId(0)
        swipeMotion.onMove(ev, pointerId)

        return true
      }
      MotionEvent.ACTION_DOWN -> {
        swipeMotion.setInitialTouch(ev.x, ev.y)

        mActivePointerId = ev.getPointerId(0)
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        swipeMotion.onTouchEnd(ev, mActivePointerId)
      }
      MotionEventCompat.ACTION_POINTER_UP -> {
        val pointerIndex = MotionEventCompat.getActionIndex(ev)
        val pointerId = MotionEventCompat.getPointerId(ev, pointerIndex)

        // Lifting a secondary finger is ignored; only the pointer that went down first ends the
        // swipe.
        if (pointerId == mActivePointerId) {
          swipeMotion.onTouchEnd(ev, mActivePointerId)
        }
      }
    }

    // Always consume the touch event
    return true
  }

  //endregion

  //region ViewPager

  /**
   * Add a Swipeable to the bottom of the stack.
   * If the pager is already full the Swipeable is destroyed instead.
   */
  fun addSwipeable(swipeable: Swipeable<*, *, *>?) {
    if (swipeable == null) {
      Logger.log("Swipeable was null")
      return
    }

    // Add beneath the others
    if (loadedSwipeablesCount < MAX_ITEMS)
      // Index 0 is the bottom of the stack. When the pager is full, the Swipeable is destroyed
      // with CouldNotUse instead.
      attachSwipeable(swipeable, 0)
    else
      swipeable.destroy(Swipeable.DestroyReason.CouldNotUse)

    logSwipeables()
  }

  /**
   * Insert a Swipeable directly beneath the top-most one.
   * Fails when the pager is empty or full.
   */
  fun addSwipeableAtEnd(swipeable: Swipeable<*, *, *>?): Boolean {
    if (swipeable == null) return false

    val childCount = childCount
    // The top-most view has the highest child index, so adding at childCount - 1 places the new
    // view directly beneath it. With 3 children, index 2 puts the new view second from the top.
    val index = childCount - 1

    val loadedSwipeables = loadedSwipeables

    if (index > -1 && loadedSwipeables.size < MAX_ITEMS && loadedSwipeables.size >= 1) {
      attachSwipeable(swipeable, index)
      return true
    } else {
      swipeable.destroy(Swipeable.DestroyReason.CouldNotUse)
    }

    return false
  }

  /**
   * Attach a Swipeable's view at the given child index and hook up its listeners.
   */
  fun attachSwipeable(swipeable: Swipeable<*, *, *>, index: Int) {
    // Reference to motion events
    if (!swipeable.isDismissable()) {
      // Non-dismissable items are not intercepted (see onInterceptTouchEvent), so the child
      // receives ACTION_DOWN; this forwards its coordinates so the motion starts at the right
      // point. Null coordinates become 0.
      swipeable.setActionDownListener(object: Swipeable.ActionDownListener {
        override fun onActionDown(coordinates: Pair<Float?, Float?>) {
          swipeMotion.setInitialTouch(coordinates.first ?: 0f, coordinates.second ?: 0f)
        }
      })
    }

    swipeable.setSwipeDisableRequestListener(object: Swipeable.SwipeDisableRequestListener {
      override fun onSwipeDisableRequest(disable: Boolean) {
        interactionDisabled = disable
      }
    })

    val view = swipeable.view

    // Removing first lets a view already in this pager be re-added at a new index; addView rejects
    // a view that still has a parent.
    removeView(view)

    // Reset everything!
    cardAnimation.resetOverlays(view!!)

    // Don't show the later ones
    if (index == 0 && childCount >= 2) {
      view.alpha = 0f
    }

    addView(view, index)

    // Runs after every attach, even when the new view went underneath, so the same primary can be
    // notified more than once.
    primary?.notifyNowVisible()
  }

  //endregion

  //region Button interaction

  /**
   * Animate the decision for the current Swipeable, then finish the decision.
   */
  fun animateDecision(decision: Decision, sourceEvent: SourceEvent = SourceEvent.BUTTON_CLICK) {
    val primary = primary ?: return
    val primaryView = primary.view!!
    val secondaryView = secondary?.view

    // The callback passes on the decision reported by the animation, which shadows the parameter.
    cardAnimation.animateDecision(CardViews(primaryView, secondaryView), decision) { decision -> finishDecision(decision, sourceEvent) }
  }

  fun animateRewind(decision: Decision) {
    val primary = primary ?: return
    val primaryView = primary.view!!
    val secondaryView = secondary?.view

    cardAnimation.animateRewind(CardViews(primaryView, secondaryView), decision) { decision -> finishDecision(decision, SourceEvent.BUTTON_CLICK) }
  }

  fun animateSuperLike() {
    val primary = primary ?: return
    val primaryView = primary.view!!
    val secondaryView = secondary?.view

    cardAnimation.animateSuper(CardViews(primaryView, secondaryView)) { decision -> finishDecision(decision, SourceEvent.BUTTON_CLICK) }
  }

  //endregion

  //region Swipeable animation

  fun animateSwipeableDown(): Observable<Swipeable<*, *, *>>? {
    val primary = primary

    if (primary == null || primary?.view == null) {
      return null
    } else {
      // Emits the primary once, after the block animation has removed and destroyed it. Returns
      // null when there is no primary view.
      val completedEvent = PublishSubject.create<Swipeable<*, *, *>>()

      val primaryView = primary?.view
      if (primaryView != null) {
        cardAnimation.animateBlock(CardViews(primaryView, secondary?.view)) { _ ->
          removeSwipeableView(primary)
          primary.destroy(Swipeable.DestroyReason.AnimateComplete)
          completedEvent.onNext(primary)
        }
      }

      return completedEvent
    }
  }

  //endregion

  //region Motion

  fun animateMotion(motionInfo: MotionInfo) {
    val primary = primary ?: return
    val primaryView = primary.view!!
    val secondaryView = secondary?.view

    cardAnimation.updateMotion(motionInfo, CardViews(primaryView, secondaryView))
  }

  fun handleTouchEnd(motionInfo: MotionInfo) {
    // Cleared before the disabled check so a stale pointer id never carries into the next gesture.
    mActivePointerId = INVALID_POINTER_ID
    if (interactionDisabled) return

    val primary = primary ?: return
    val primaryView = primary.view!!
    val secondaryView = secondary?.view

    cardAnimation.animateMotionEnd(motionInfo, CardViews(primaryView, secondaryView)) { decision -> finishDecision(decision, SourceEvent.SWIPE) }
  }

  fun finishDecision(decision: Decision, sourceEvent: SourceEvent) {
    // A NO stores the rejected user as JSON so it can be rewound; with no user found, rewind is
    // disabled and the stored user cleared.
    if (decision === Decision.NO) {
      var userView: View? = null;

      if (primary != null) {
        userView = primary?.view?.findViewById<View>(R.id.user_view);
      }

      if (userView != null && userView.tag != null) {
        val swipeableUser = userView.tag as? SwipeableUser;

        val userToSave = swipeableUser?.getUser();

        val moshi = SwipeApplication.getInstance().moshi;
        val jsonAdapter = moshi.adapter(User::class.java);
        val userJson: String? = jsonAdapter.toJson(userToSave);

        prefs?.rewindUser = userJson;
        SwipeFragment.rewindComplete = false;
        SwipeFragment.disableRewindForAd = false;
      }
      else
      {
        // No user to rewind to
        SwipeFragment.disableRewindForAd = true;
        prefs?.rewindUser = null;
      }
    }

    // Remove the primary piece from the view
    val primary = primary
    // The rewind user above is read from the primary's view, so it must be saved before this
    // removal.
    removeSwipeableView(primary)

    // Activate the Decision
    if (primary != null)
      // decide runs before destroy so the decision is delivered while the Swipeable is still
      // intact.
      primary.decide(decision, sourceEvent)
    else
      Logger.log("Primary was null")

    if (primary != null)
      primary.destroy(Swipeable.DestroyReason.AnimateComplete)
  }

  //endregion

  //region Util

  fun reset() {
    clearAll()
  }

  interface NotifySwipeFragmentTouchOccurred {
    fun onTouchOccurred()
  }

  fun isEmpty(): Boolean {
    return loadedSwipeablesCount == 0
  }

  fun setMaxItems(maxItems: Int) {
    // MAX_ITEMS lives in the companion object, so this limit applies to every SwipePager in the
    // process, including ones already built.
    SwipePager.MAX_ITEMS = maxItems
  }

  fun logSwipeables() {
    val list = loadedSwipeables
    var i = 0
    for (s in list) {
      if (s is SwipeableUser) {
        val u: User = (s as SwipeableUser).getUser()!!
        Logger.log(i.toString() + "--" + u.name)
      } else if (s is SwipeablePrompt) {
        Logger.log(i.toString() + "--" + "Question prompt")
      } else {
        Logger.log(i.toString() + "--" + "SwipeAd")
      }
      i++
    }
  }

  fun removeSwipeableView(swipeable: Swipeable<*, *, *>?) {
    if (swipeable is SwipeableUser) {
      val su: SwipeableUser = swipeable
      val user = su.getUser()
      Logger.log("Removing: " + user?.name)
    }
    // Nothing to remove from an empty pager; otherwise swipeable must be non-null.
    if (loadedSwipeables.isEmpty()) {
      return
    }
    removeView(swipeable!!.view)
  }

  fun clearAll() {
    Logger.log("Reset contents")
    // Children are copied first because removing views while indexing them would shift the
    // remaining indices.
    val children = ArrayList<View>()

    // Find all children
    val childCount = childCount
    for (i in 0..childCount - 1) {
      children.add(getChildAt(i))
    }

    // Empty them
    for (child in children) {
      if (child.tag is Swipeable<*, *, *>) {
        (child.tag as Swipeable<*, *, *>).destroy(Swipeable.DestroyReason.Reset)
      }
      removeView(child)
    }
  }

  /**
   * Animate the current Swipeable (top-most item) returning to the neutral position
   */
  fun animateStackUnder() {
    val primary = primary

    if (primary != null) {
      val primaryView = primary.view ?: return
      val secondaryView = secondary?.view

      cardAnimation.animateReset(CardViews(primaryView, secondaryView))
    }
  }

  //endregion
}
