/*
 * Builds the streamer's bottom menu bar from a layout, offers setters for each button's visibility
 * and state, and turns button or menu-item taps into string names sent to one
 * OnStreamerMenuButtonsClickListener. The magic and overflow buttons each own an SnsMenu that
 * opens as an SnsOverflowPopupMenu anchored to that button. Open popups are kept in popupWindows
 * by anchor id, and opening one first closes the others. Popup open/close and bar reorder events
 * reach menuListener through MenuListenerInternal, which drops repeated visibility values.
 * Tooltips are shown only after tooltipHelper has been set.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import com.meetme.util.android.Views

import androidx.core.content.ContextCompat

import io.wondrous.sns.broadcast.StreamerTooltipsConfig
import io.wondrous.sns.consumables.views.SnsConsumablesActiveFeedbackView
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.views.menu.OnMenuItemCompositeClickListener
import io.wondrous.sns.ui.views.menu.OnMenuPrepareCompositeListener
import io.wondrous.sns.ui.views.menu.OnMenuPrepareListener
import io.wondrous.sns.ui.views.menu.SnsMenu
import io.wondrous.sns.ui.views.menu.SnsOverflowPopupMenu
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.views.DistributeLayout

import it.sephiroth.android.library.tooltip.Tooltip

import tracking.Tracker

import app.ui.res.ViewUtils

/**
 * Bottom middle menu in broadcast screen
 *
 */
class SnsStreamerMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DistributeLayout(context, attrs) {

    /**
     * Public views are exposed for callers that position or style them; the private ones are
     * reached only through the setters and through findButtonView.
     */
    val battlesView: BattlesVsButton
    val guestView: ImageView
    val magicView: View
    val cameraFlipView: View
    val leaderboardView: View
    val onscreenMessagingView: View
    val nextDateSettingsView: View
    val nextDatePromptView: View
    val nextDateView: ImageView
    val overflowView: ImageButton
    private val pollsView: View
    private val rankView: View
    private val itemsView: View
    private val challengesView: View
    private val favoriteBlastView: View
    private val muteView: View
    private val editDescriptionView: View
    private val giftAudioView: View
    private val streamerSettingsView: View
    private val nextGuestView: View
    private val nextGuestSettingsView: View
    private val goalsView: View

    /**
     * While null, every show*Tooltip call does nothing, because each one runs inside
     * tooltipHelper?.let.
     */
    var tooltipHelper: TooltipHelper? = null

    /**
     * Used only to track the magic menu opening; while null, nothing is tracked.
     */
    var tracker: Tracker? = null

    /**
     * Composite click listener handed to every popup that is shown; listeners added through
     * addOnMenuItemClickListener and setOnButtonClickListener collect here.
     */
    val itemClickListener = OnMenuItemCompositeClickListener()
    /**
     * Runs every added prepare listener on a menu just before its popup is shown, so callers can
     * adjust items at that point.
     */
    private val prepareListener = OnMenuPrepareCompositeListener()
    private var buttonClickListener: OnStreamerMenuButtonsClickListener? = null
    /**
     * Popup menus keyed by the id of the bar view that opens them; init fills it with the magic
     * and overflow menus, and buttonClickHandler opens a popup only for views found here.
     */
    private val menus: MutableMap<Int, SnsMenu> = LinkedHashMap()
    /**
     * Popups that are currently open, keyed by anchor view id; entries are added only in
     * showOverflowMenu, right after the map is cleared, so it holds at most one popup.
     */
    private val popupWindows: MutableMap<Int, PopupWindow> = LinkedHashMap()
    var menuListener: SnsStreamerMenuListener? = null
    /**
     * All overflow and reorder events pass through this wrapper before reaching menuListener.
     */
    private val menuListenerInternal = MenuListenerInternal()

    /**
     * Shared by every bar button: the button's name is reported first, then, if the view owns a
     * menu, its popup is toggled; views with no name and no menu do nothing.
     */
    val buttonClickHandler = OnClickListener { v: View ->
        getButtonNameFromId(v.id)?.let {
            buttonClickListener?.onStreamerMenuClickListener(it)
        }

        menus[v.id]?.let {
            showOverflowMenu(v, it)
        }
    }

    /**
     * Picks the overflow button icon; BOOST_ACTIVE is set only through setBoostsActive.
     */
    private enum class OverflowBtnState {
        REGULAR,
        BOOST_ACTIVE,
    }

    private fun setOverflowButtonState(state: OverflowBtnState) {
        overflowView.setImageResource(when (state) {
            OverflowBtnState.REGULAR -> R.drawable.sns_ic_menu_overflow
            OverflowBtnState.BOOST_ACTIVE -> R.drawable.sns_ic_streamer_overflow_boost
        })
    }

    /**
     * The layout is inflated into this view, and each !! throws a NullPointerException if the
     * layout lacks that id. nextDateSettingsView and nextDatePromptView receive no click handler
     * here.
     */
    init {
        inflate(context, R.layout.sns_broadcast_streamer_menu, this)
        battlesView = findViewById<BattlesVsButton>(R.id.battlesBtn)!!
        guestView = findViewById<ImageView>(R.id.guestBtnImage)!!
        magicView = findViewById<View>(R.id.faceUnityMaskBtn)!!
        cameraFlipView = findViewById<View>(R.id.cmrBtn)!!
        leaderboardView = findViewById<View>(R.id.leaderboardBtn)!!
        onscreenMessagingView = findViewById<View>(R.id.onscreenMessagingBtn)!!
        nextDateSettingsView = findViewById<View>(R.id.nextDateSettingsBtn)!!
        nextDatePromptView = findViewById<View>(R.id.nextDatePromptBtn)!!
        nextDateView = findViewById<ImageView>(R.id.nextDateBtn)!!
        overflowView = findViewById<ImageButton>(R.id.sns_streamer_overflow_menu)!!
        pollsView = findViewById<View>(R.id.pollsBtn)!!
        rankView = findViewById<View>(R.id.levelBtn)!!
        itemsView = findViewById<View>(R.id.itemsBtn)!!
        challengesView = findViewById<View>(R.id.challengesBtn)!!
        favoriteBlastView = findViewById<View>(R.id.favoriteBlastBtn)!!
        muteView = findViewById<View>(R.id.muteButton)!!
        editDescriptionView = findViewById<View>(R.id.editDescription)!!
        giftAudioView = findViewById<View>(R.id.giftAudio)!!
        streamerSettingsView = findViewById<View>(R.id.streamerSettings)!!
        nextGuestView = findViewById<View>(R.id.nextGuestBtn)!!
        nextGuestSettingsView = findViewById<View>(R.id.nextGuestSettingsBtn)!!
        goalsView = findViewById<View>(R.id.goalsBtn)!!
        // Keys are the views' ids, which are the same ids buttonClickHandler receives as v.id.
        menus[magicView.id] = SnsMenu(context, R.menu.sns_streamer_bottom_menu_magic)
        menus[overflowView.id] = SnsMenu(context, R.menu.sns_streamer_bottom_menu_overflow)
        ViewUtils.setClickListener(guestView, buttonClickHandler)
        ViewUtils.setClickListener(battlesView, buttonClickHandler)
        ViewUtils.setClickListener(cameraFlipView, buttonClickHandler)
        ViewUtils.setClickListener(leaderboardView, buttonClickHandler)
        ViewUtils.setClickListener(onscreenMessagingView, buttonClickHandler)
        ViewUtils.setClickListener(pollsView, buttonClickHandler)
        ViewUtils.setClickListener(magicView, buttonClickHandler)
        ViewUtils.setClickListener(rankView, buttonClickHandler)
        ViewUtils.setClickListener(itemsView, buttonClickHandler)
        ViewUtils.setClickListener(challengesView, buttonClickHandler)
        ViewUtils.setClickListener(overflowView, buttonClickHandler)
        ViewUtils.setClickListener(muteView, buttonClickHandler)
        ViewUtils.setClickListener(giftAudioView, buttonClickHandler)
        ViewUtils.setClickListener(favoriteBlastView, buttonClickHandler)
        ViewUtils.setClickListener(editDescriptionView, buttonClickHandler)
        ViewUtils.setClickListener(streamerSettingsView, buttonClickHandler)
        ViewUtils.setClickListener(nextDateView, buttonClickHandler)
        ViewUtils.setClickListener(nextGuestView, buttonClickHandler)
        ViewUtils.setClickListener(nextGuestSettingsView, buttonClickHandler)
        ViewUtils.setClickListener(goalsView, buttonClickHandler)
    }

    /**
     * The Boolean? setters hand the value straight to Views.setVisibilityFromBoolean, which
     * decides how a null value is shown.
     */
    fun setBattlesViewVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, battlesView)
    }

    /**
     * The caller supplies the tooltip id; the tooltip points up from the battles button.
     */
    fun showBattlesTooltip(id: Int) {
        tooltipHelper?.let {
            Tooltip.make(context, buildBattlesTooltip(it, id)).show()
        }
    }

    /**
     * A touch inside or outside the tooltip closes it, and the library hides it after 5000 ms.
     */
    private fun buildBattlesTooltip(tooltipHelper: TooltipHelper, id: Int): Tooltip.Builder {
        return tooltipHelper.createBuilderWithId(id)
                .withStyleId(R.style.Sns_TooltipLayout)
                .anchor(battlesView, Tooltip.Gravity.TOP)
                .withArrow(true)
                .text(resources.getString(R.string.sns_battles_tooltip))
                .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, true), 5000L)
                .build()
    }

    fun setCameraFlipVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, cameraFlipView)
    }

    fun setEditDescriptionVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, editDescriptionView)
    }

    fun setGuestVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, guestView)
    }

    fun setOnscreenMessagingVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, onscreenMessagingView)
    }

    fun setPollsVisible(visible: Boolean) {
        Views.setVisibilityFromBoolean(visible, pollsView)
    }

    fun setPollsItemVisible(visible: Boolean) {
        // Shows or hides the polls entry inside the overflow menu; pollsView on the bar is set
        // apart by setPollsVisible. If the menu has no item with that id, nothing changes.
        menus[overflowView.id]?.copyItems()?.firstOrNull { item -> item.itemId == R.id.pollsBtn }?.setVisible(visible)
    }

    fun setMagicVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, magicView)
    }

    fun setRankVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, rankView)
    }

    fun setItemsVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, itemsView)
    }

    fun setItemsEnabled(visible: Boolean) {
        // Despite the parameter name, this changes the visibility of the overflow menu's items
        // entry, not whether it is enabled.
        menus[overflowView.id]?.copyItems()?.firstOrNull { item -> item.itemId == R.id.itemsBtn }?.setVisible(visible)
    }

    fun setChallengesVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, challengesView)
    }

    fun setChallengesEnabled(visible: Boolean) {
        // Changes the visibility of the challenges entry in the overflow menu; the bar button is
        // handled by setChallengesVisible.
        menus[overflowView.id]?.copyItems()?.firstOrNull { item -> item.itemId == R.id.challengesBtn }?.setVisible(visible)
    }

    fun setConsumablesFeedbackVisible(visible: Boolean) {
        // Called by setBoostsActive, so the feedback entry is shown exactly while boosts are
        // active.
        menus[overflowView.id]?.copyItems()?.firstOrNull { item -> item.itemId == R.id.consumablesFeedbackBtn }?.setVisible(visible)
    }

    // Magic menu can have masks, backgrounds, gestures, touchUp
    fun setMagicMenuOrder(magicMenuOrder: List<String>) {
        // Tags are mapped to item ids in list order, for example ["masks", "touchUp"] gives [masks
        // id, touchup id]; an unknown tag maps to 0 and is passed to reorder as is.
        val orderIds = magicMenuOrder.map { view -> getMagicMenuButtonId(view) }
        menus[magicView.id]?.reorder(orderIds)
    }

    /**
     * Recognises only the four tags listed; any other string, including case variants, returns 0.
     */
    fun getMagicMenuButtonId(magicButtonTag: String): Int {
        return when (magicButtonTag) {
            "touchUp" -> R.id.sns_broadcast_menu_magic_touchup
            "masks" -> R.id.sns_broadcast_menu_magic_masks
            "backgrounds" -> R.id.sns_broadcast_menu_magic_backgrounds
            "gestures" -> R.id.sns_broadcast_menu_magic_gestures
            else -> 0
        }
    }

    fun setNextDateVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, nextDateView)
    }

    fun setNextDatePromptVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, nextDatePromptView)
    }

    fun setNextDateSettingsVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, nextDateSettingsView)
    }

    /** The next-date button shows the game's state: selected while a game runs. */
    fun setNextDateActive(isActive: Boolean) {
        nextDateView.isSelected = isActive
    }

    fun setPromptsAvailable(available: Boolean) {
        // Disabling the prompt button leaves it visible but not enabled.
        nextDatePromptView.isEnabled = available
    }

    fun setMuteVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, muteView)
    }

    fun setMute(visible: Boolean) {
        // Changes the visibility of the mute entry in the overflow menu; muteView on the bar is
        // handled by setMuteVisible.
        menus[overflowView.id]?.copyItems()?.firstOrNull { item -> item.itemId == R.id.muteButton }?.isVisible = visible
    }

    fun setGiftAudioVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, giftAudioView)
    }

    fun setGiftAudioItemChecked(checked: Boolean) {
        // Updates the overflow item's title and checked state together, so its text always matches
        // the check; for example checked = true gives the sns_gift_audio_on title.
        menus[overflowView.id]?.let { menu ->
            menu.copyItems().firstOrNull { it.itemId == R.id.giftAudio }?.run {
                setTitle(resources.getString(when (checked) {
                    true -> R.string.sns_gift_audio_on
                    false -> R.string.sns_gift_audio_off
                }))
                setChecked(checked)
            }
        }

        // The bar button is marked selected even when the overflow menu has no gift audio item.
        giftAudioView.isSelected = checked
    }

    fun setMuteMenuItemChecked(checked: Boolean) {
        menus[overflowView.id]?.let { menu ->
            menu.copyItems().firstOrNull { it.itemId == R.id.muteButton }?.run {
                // Unlike the gift audio setter, this passes the string resource id to setTitle
                // rather than a resolved string.
                setTitle(if (!checked) R.string.sns_mute_off else R.string.sns_mute_on)
                setChecked(checked)
            }
        }

        // As with gift audio, the bar button's selected state follows the checked value.
        muteView.isSelected = checked
    }

    /**
     * Switches the overflow icon to its boost state and shows the consumables feedback item
     * in the overflow menu while boosts are active.
     */
    fun setBoostsActive(isActive: Boolean) {
        // Both the icon and the feedback item come from the same flag, so they always change
        // together.
        val newState =  when (isActive) {
            true -> OverflowBtnState.BOOST_ACTIVE
            false -> OverflowBtnState.REGULAR
        }
        setOverflowButtonState(newState)
        setConsumablesFeedbackVisible(isActive)
    }

    fun setGoalsVisible(visible: Boolean) {
        Views.setVisibilityFromBoolean(visible, goalsView)
    }

    /**
     * Always takes fixed id 16 and points at the goals button.
     */
    fun showGoalsTooltip() {
        tooltipHelper?.let {
            Tooltip.make(context, buildGoalsTooltip(it)).show()
        }
    }

    private fun buildGoalsTooltip(tooltipHelper: TooltipHelper): Tooltip.Builder {
        // Touching anywhere closes the tooltip and consumes the touch, and it is hidden after 4000
        // ms.
        return tooltipHelper.createBuilderWithId(16)
                .withStyleId(R.style.Sns_TooltipLayout_Accent)
                .anchor(goalsView, Tooltip.Gravity.TOP)
                .withArrow(true)
                .text(resources.getString(R.string.sns_goals_streamer_menu_tooltip))
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 4000L)
                .build()
    }

    fun setGoalsItemVisible(visible: Boolean) {
        menus[overflowView.id]?.copyItems()?.firstOrNull { item -> item.itemId == R.id.goalsBtn }?.setVisible(visible)
    }

    fun setStreamerSettings(visible: Boolean) {
        // Changes the visibility of the streamer settings entry in the overflow menu.
        menus[overflowView.id]?.copyItems()?.firstOrNull { item -> item.itemId == R.id.streamerSettings }?.setVisible(visible)
    }

    fun setNextGuestVisible(visible: Boolean?) {
        // The next guest button and its settings button always share visibility.
        Views.setVisibilityFromBoolean(visible, nextGuestView, nextGuestSettingsView)
    }

    fun showNextGuestTooltip() {
        tooltipHelper?.let {
            Tooltip.make(context, buildNextGuestTooltip(it)).show()
        }
    }

    private fun buildNextGuestTooltip(tooltipHelper: TooltipHelper): Tooltip.Builder {
        // Uses fixed id 15, the same tooltip that buildGuestTooltip can chain into once closed.
        return tooltipHelper.createBuilderWithId(15)
                .withStyleId(R.style.Sns_TooltipLayout_Accent)
                .anchor(nextGuestView, Tooltip.Gravity.TOP)
                .withArrow(true)
                .text(resources.getString(R.string.sns_next_guest_streamer_icon_tooltip))
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 4000L)
                .build()
    }

    // Closing the guest tooltip can chain into the next guest tooltip
    fun showGuestTooltip(shouldShowNextGuestTooltip: Boolean) {
        tooltipHelper?.let {
            Tooltip.make(context, buildGuestTooltip(it, shouldShowNextGuestTooltip)).show()
        }
    }

    private fun buildGuestTooltip(tooltipHelper: TooltipHelper, shouldShowNextGuestTooltip: Boolean): Tooltip.Builder {
        // The callback set here forwards failed, hidden and shown events to the helper, and on
        // close it starts the next guest tooltip when the flag is true.
        return tooltipHelper.createBuilderWithId(14)
                .withStyleId(R.style.Sns_TooltipLayout_Accent)
                .anchor(guestView, Tooltip.Gravity.TOP)
                .withArrow(true)
                .text(resources.getString(R.string.sns_guest_new_design_tooltip))
                .withCallback(object : Tooltip.Callback {
                    override fun onTooltipClose(view: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
                        // The chained tooltip starts from the close event, so it appears only
                        // after this one has gone.
                        if (shouldShowNextGuestTooltip) {
                            showNextGuestTooltip()
                        }
                    }

                    override fun onTooltipFailed(view: Tooltip.TooltipView) {
                        tooltipHelper.onTooltipFailed(view)
                    }

                    override fun onTooltipHidden(view: Tooltip.TooltipView) {
                        tooltipHelper.onTooltipHidden(view)
                    }

                    override fun onTooltipShown(view: Tooltip.TooltipView) {
                        tooltipHelper.onTooltipShown(view)
                    }
                })
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 4000L)
                .build()
    }

    fun showGuestBroadcastTooltip(id: Int) {
        tooltipHelper?.let {
            Tooltip.make(context, buildGuestBroadcastTooltip(it, id)).show()
        }
    }

    private fun buildGuestBroadcastTooltip(tooltipHelper: TooltipHelper, id: Int): Tooltip.Builder {
        // A touch inside or outside closes it, and it is hidden after 3000 ms; the caller chooses
        // the id.
        return tooltipHelper.createBuilderWithId(id)
                .withStyleId(R.style.Sns_TooltipLayout)
                .anchor(guestView, Tooltip.Gravity.TOP)
                .withArrow(true)
                .text(resources.getString(R.string.sns_tooltip_new_guest_broadcast_education))
                .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, true), 3000L)
                .build()
    }

    /**
     * Maps a view or menu item id to the name sent to the click listener; ids not listed, and
     * null, give null, so they are not reported. "consumablesFeedback" has a name here but no view
     * in findButtonView.
     */
    fun getButtonNameFromId(buttonId: Int?): String? {
        return when (buttonId) {
            R.id.streamerSettings -> "streamerSettings"
            R.id.consumablesFeedbackBtn -> "consumablesFeedback"
            R.id.leaderboardBtn -> "leaderboard"
            R.id.battlesBtn -> "battles"
            R.id.faceUnityMaskBtn -> "magicMenu"
            R.id.guestBtnImage -> "guest"
            R.id.cmrBtn -> "camera"
            R.id.onscreenMessagingBtn -> "onscreenMessaging"
            R.id.nextDateBtn -> "nextDate"
            R.id.nextDateSettingsBtn -> "nextDateSettings"
            R.id.nextDatePromptBtn -> "nextDatePrompts"
            R.id.pollsBtn -> "polls"
            R.id.levelBtn -> "rank"
            R.id.sns_streamer_overflow_menu -> "overflow"
            R.id.favoriteBlastBtn -> "favoriteBlast"
            R.id.muteButton -> "mute"
            R.id.giftAudio -> "giftAudio"
            R.id.editDescription -> "editDescription"
            R.id.itemsBtn -> "items"
            R.id.challengesBtn -> "challenges"
            R.id.nextGuestBtn -> "nextGuest"
            R.id.nextGuestSettingsBtn -> "nextGuestSettings"
            R.id.goalsBtn -> "goals"
            else -> null
        }
    }


    /**
     * Inverse of getButtonNameFromId for bar views, used by reorderButtons and getButtonId;
     * unknown names return null.
     */
    fun findButtonView(action: String): View? {
        return when (action) {
            "streamerSettings" -> streamerSettingsView
            "leaderboard" -> leaderboardView
            "onscreenMessaging" -> onscreenMessagingView
            "camera" -> cameraFlipView
            "polls" -> pollsView
            "battles" -> battlesView
            "magicMenu" -> magicView
            "guest" -> guestView
            "rank" -> rankView
            "items" -> itemsView
            "challenges" -> challengesView
            "overflow" -> overflowView
            "nextDateSettings" -> nextDateSettingsView
            "nextDate" -> nextDateView
            "nextDatePrompts" -> nextDatePromptView
            "favoriteBlast" -> favoriteBlastView
            "mute" -> muteView
            "giftAudio" -> giftAudioView
            "editDescription" -> editDescriptionView
            "nextGuest" -> nextGuestView
            "nextGuestSettings" -> nextGuestSettingsView
            "goals" -> goalsView
            else -> null
        }
    }

    /**
     * Names are turned into ids through findButtonView, which works because the overflow items
     * share ids with the bar views; for example ["polls", "mute", "x"] gives [pollsBtn,
     * muteButton, 0].
     */
    fun setOverflowOrder(overflowOrder: List<String>) {
        val overflowMenu = menus[overflowView.id]
        overflowMenu?.let {
            val orderIds = overflowOrder.map { buttonName ->
                getButtonId(buttonName)
            }
            it.reorder(orderIds)
        }
    }

    fun setOverflowVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, overflowView)
    }

    fun performOverflowClick() {
        // Runs the overflow button's click handler, so it reports "overflow" and toggles the
        // overflow popup like a real tap.
        overflowView.callOnClick()
    }

    /**
     * Toggles the popup for anchor: if one is already open for it, that popup is closed; otherwise
     * every other popup is closed and a new one is opened for menu.
     */
    fun showOverflowMenu(anchor: View, menu: SnsMenu) {
        val anchorId = anchor.id
        var popupWindow = popupWindows.remove(anchorId)
        if (popupWindow != null) {
            // Dismissing runs the popup's dismiss listener, which reports the overflow as closed.
            popupWindow.dismiss()
        } else {
            // Suppress overflow change callbacks while the other popups are dismissed
            menuListenerInternal.setEnabled(false)
            // Dismiss visible menu if we open another
            popupWindows.forEach { (_, u) -> u.dismiss() }
            // Callbacks are turned back on before the new popup opens. For example, with overflow
            // open and magic tapped, the overflow's close report is dropped, overflowVisible stays
            // true, and the later true report changes nothing, so menuListener sees no close.
            popupWindows.clear()
            menuListenerInternal.setEnabled(true)

            // Prepare listeners run before the popup is built, so their changes show in it.
            prepareListener.onPrepareMenu(menu)

            // The anchor stays selected until the popup's dismiss listener clears it.
            anchor.isSelected = true

            if (anchor == magicView) {
                tracker?.track(TrackingEvent.MAGIC_MENU_OPENED)
            }
            val overflowPopupMenu = SnsOverflowPopupMenu(context)
            overflowPopupMenu.setListener(itemClickListener)
            overflowPopupMenu.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    anchor.isSelected = false
                    // Removing here keeps the map matching what is on screen however the popup was
                    // closed; when the caller already removed the entry, this does nothing.
                    popupWindows.remove(anchorId)
                    menuListenerInternal.onStreamerMenuOverflowChanged(false)
                    // Removes the click listener once the popup closes, so the popup no longer
                    // sends clicks to itemClickListener.
                    overflowPopupMenu.setListener(null)
                }
            })
            overflowPopupMenu.setMenu(menu)
            overflowPopupMenu.showAtAnchor(anchor)
            popupWindow = overflowPopupMenu
            // Stored under the anchor's id so a second tap on the same button finds and closes it.
            popupWindows[anchorId] = popupWindow
            menuListenerInternal.onStreamerMenuOverflowChanged(true)
        }
    }

    fun setFavoriteBlastVisible(visible: Boolean?) {
        Views.setVisibilityFromBoolean(visible, favoriteBlastView)
    }

    /**
     * Each call makes a new feedback view and sets it as the feedback item's action view; if the
     * overflow menu lacks that item, the new view is discarded.
     */
    fun showConsumableFeedback(title: String, durationMs: Long) {
        val flightView: SnsConsumablesActiveFeedbackView = SnsConsumablesActiveFeedbackView(this.context)
        flightView.apply {
            setDuration(durationMs)
            consumableTitle = title
        }
        menus[overflowView.id]?.let { menu ->
            menu.copyItems().firstOrNull { it.itemId == R.id.consumablesFeedbackBtn }?.run {
                actionView = flightView
            }
        }
    }

    /**
     * Replaces the button listener but adds one more menu-item listener on each call; item clicks
     * are turned into names through onButtonClicked.
     */
    fun setOnButtonClickListener(listener: OnStreamerMenuButtonsClickListener) {
        buttonClickListener = listener
        addOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                return onButtonClicked(item.itemId)
            }

        })
    }

    fun addOnMenuItemClickListener(listener: MenuItem.OnMenuItemClickListener) {
        itemClickListener.addListener(listener)
    }

    /**
     * Returns 0 for names with no bar view, including "consumablesFeedback".
     */
    private fun getButtonId(action: String): Int {
        return findButtonView(action)?.id ?: 0
    }

    fun addOnMenuPrepareListener(listener: OnMenuPrepareListener) {
        prepareListener.addListener(listener)
    }

    /**
     * A null order leaves the bar unchanged. Otherwise every child is removed and only named views
     * are added back, in list order, so views left out of the list disappear. A view already added
     * has a parent, so a repeated name makes addView throw.
     */
    fun reorderButtons(order: List<String>?) {
        order?.let {
            removeAllViews()
            clearDisappearingChildren()
            it.forEach { action ->
                val view = findButtonView(action)
                view?.run {
                    addView(view)
                }
                // Every name is reported, including names whose view was not found.
                menuListenerInternal.onStreamerMenuReordered(action)
            }
        }
    }

    /**
     * Returns true only for a known id, which marks the menu item click as handled.
     */
    fun onButtonClicked(id: Int): Boolean {
        getButtonNameFromId(id)?.let {
            buttonClickListener?.onStreamerMenuClickListener(it)
            return true
        }
        return false
    }

    /**
     * Returns whether any popup was on screen. Callbacks are not held back here, so closing an
     * open overflow reports it as closed once.
     */
    fun dismissAllPopups(): Boolean {
        val visible = popupWindows.values.any { it.isShowing }
        popupWindows.values.forEach { it.dismiss() }
        popupWindows.clear()
        return visible
    }

    fun loadGuestIcon() {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(R.attr.snsBroadcastMenuGuestNewIcon, typedValue, true)
        // The current theme must define snsBroadcastMenuGuestNewIcon; the icon is read again from
        // the theme on each call.
        val drawable = ContextCompat.getDrawable(context, typedValue.resourceId)
        guestView.setImageDrawable(drawable)
    }

    /**
     * Closes the oldest registered popup and reports whether one existed; since the map holds at
     * most one popup, this closes the open one if there is one.
     */
    fun dismissFirstPopup(): Boolean {
        return if (popupWindows.isNotEmpty()) {
            val mapEntry = popupWindows.entries.first()
            // Removing before dismissing means the dismiss listener's own remove finds nothing to
            // remove.
            popupWindows.remove(mapEntry.key)
            mapEntry.value.dismiss()
            true
        } else {
            false
        }
    }

    /**
     * At most one chain starts, in this order of priority: the guest tooltip (which may chain into
     * next guest), then next guest alone, then goals.
     */
    fun applyTooltipsConfig(tooltipsConfig: StreamerTooltipsConfig) {
        if (tooltipsConfig.showGuestIconTooltip) {
            showGuestTooltip(tooltipsConfig.showNextGuestIconTooltip)
        } else if (tooltipsConfig.showNextGuestIconTooltip) {
            showNextGuestTooltip()
        } else if (tooltipsConfig.showGoalsStreamerMenuTooltip) {
            showGoalsTooltip()
        }
    }

    /**
     * Returns the icon view of the challenges item inside the open overflow menu, if it can be located.
     */
    fun getOverflowMenuChallengesView(): View? {
        // Works only while the overflow popup is open, and the cast holds because popupWindows
        // holds only SnsOverflowPopupMenu instances.
        return popupWindows[overflowView.id]?.let {
            (it as SnsOverflowPopupMenu).run {
                val itemIndex = visibleMenuItems.indexOfFirst { item -> item.itemId == R.id.challengesBtn }
                if (itemIndex != -1) {
                    // The item's index among visible menu items is used as the RecyclerView child
                    // index, which matches only while the list is laid out from its first item.
                    contentView.findViewById<RecyclerView>(R.id.sns_menu_items_list)?.getChildAt(itemIndex)
                        ?.findViewById<View>(R.id.sns_menu_item_icon)
                } else {
                    null
                }
            }
        }
    }

    interface OnStreamerMenuButtonsClickListener {
        fun onStreamerMenuClickListener(buttonName: String)
    }

    interface SnsStreamerMenuListener {
        fun onStreamerMenuOverflowChanged(visible: Boolean)
        fun onStreamerMenuReordered(menuName: String)
    }

    /**
     * Sits between this view and menuListener: while disabled it drops every event, and it passes
     * on an overflow visibility change only when the value differs from the last one passed.
     */
    private inner class MenuListenerInternal : SnsStreamerMenuListener {
        private var overflowVisible = false
        /**
         * Turned off only inside showOverflowMenu while other popups are closed.
         */
        private var enabled = true
        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        override fun onStreamerMenuOverflowChanged(visible: Boolean) {
            if (!enabled) {
                return;
            }

            // Repeated values are dropped; for example, true, true, false reaches menuListener as
            // true, false.
            if (overflowVisible != visible) {
                overflowVisible = visible
                menuListener?.onStreamerMenuOverflowChanged(visible)
            }
        }

        override fun onStreamerMenuReordered(menuName: String) {
            if (!enabled) {
                return;
            }
            menuListener?.onStreamerMenuReordered(menuName)
        }
    }

    companion object {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes popups when the bar leaves the window, so none stay tied to a detached anchor.
        dismissAllPopups()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any state other than VISIBLE, whether INVISIBLE or GONE, closes the open popups.
        if (visibility != View.VISIBLE) {
            dismissAllPopups()
        }
    }
}
