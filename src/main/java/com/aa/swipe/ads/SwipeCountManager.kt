/*
 * Keeps in-memory swipe, like and modal counters for ads and upsell prompts; most are read-only
 * StateFlows backed by private MutableStateFlows that callers change only through the increment
 * and reset methods. The ad swipe count is the one value persisted per user.
 * loadAdvertisementCount reads it from user settings and remembers the user id, increments change
 * only memory, and saveAdvertisementCount writes it back for the remembered id. Game and
 * experience swipe counts are derived by combining the main swipe count with a start mark; their
 * reset methods move the mark to the current count, and undoLastSwipe keeps the marks in step. A
 * few counters live in AppPreferences instead and are only reset here.
 */
package com.aa.swipe.ads

import attribute.value.SettingKey
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

class SwipeCountManager(
    private val prefs: AppPreferences,
    private val userSettingsManager: UserSettingsManager,
) {
    /**
     * Main swipe counter; the game and experience counts are measured from marks on it, and only
     * undoLastSwipe lowers it by one.
     */
    private val _swipeCount = MutableStateFlow(0)
    val swipeCount: StateFlow<Int> = _swipeCount

    private val _slowDownSwipeCount = MutableStateFlow(0)
    val slowDownSwipeCount: StateFlow<Int> = _slowDownSwipeCount

    private val _swlyAlcSwipeCount = MutableStateFlow(0)
    val swlyAlcSwipeCount: StateFlow<Int> = _swlyAlcSwipeCount

    private val _swipeLikeCounts = MutableStateFlow(0)
    val swipeLikeCounts: StateFlow<Int> = _swipeLikeCounts

    private val _swipeFreeLikeCounts = MutableStateFlow(0)
    val swipeFreeLikeCounts: StateFlow<Int> = _swipeFreeLikeCounts

    private val _likesToMessageDrawerShowCount = MutableStateFlow(0)
    val likesToMessageDrawerShowCount: StateFlow<Int> = _likesToMessageDrawerShowCount

    private val _swipePaidLikeCounts = MutableStateFlow(0)
    val swipePaidLikeCounts: StateFlow<Int> = _swipePaidLikeCounts

    private val _swipeSuperLikeCounts = MutableStateFlow(0)
    val swipeSuperLikeCounts: StateFlow<Int> = _swipeSuperLikeCounts

    private val _swipeDisLikeCounts = MutableStateFlow(0)
    val swipeDisLikeCounts: StateFlow<Int> = _swipeDisLikeCounts

    /**
     * Seen counts keyed by interstitial name; the map inside the flow is mutated in place and the
     * flow's value is never replaced, and a name never seen reads as 0.
     */
    private val _interstitialsSeenCounts = MutableStateFlow<MutableMap<String, Int>>(mutableMapOf())

    val sessionSeenModals = mutableSetOf<Int>()

    private var userId: String? = ""

    /**
     * Per-user ad swipe count, loaded from and saved to user settings under
     * SettingKey.AdSwipeCount.
     */
    private var advertisementCount: Long = 0

    var likeUpgradeModalSwipeCount = 0
        private set

    private val _mGalteRexModalSwipeCount = MutableStateFlow(0)
    val mGalteRexModalSwipeCount: StateFlow<Int> = _mGalteRexModalSwipeCount

    var galteRexTooltipSwipeCount = 0
        private set

    /**
     * When true, the next resetGalteRexSwipeCounts leaves the GalteRex counters alone and clears
     * this flag.
     */
    private var skipGalteRexReset = false

    fun incrementSwipeDisLikeCounts() {
        _swipeDisLikeCounts.value = _swipeDisLikeCounts.value + 1
    }

    fun incrementSwipeFreeLikeCounts() {
        _swipeFreeLikeCounts.value = _swipeFreeLikeCounts.value + 1
    }

    fun incrementSwipeLikeCounts() {
        _swipeLikeCounts.value = _swipeLikeCounts.value + 1
    }

    fun incrementSwipePaidLikeCounts() {
        _swipePaidLikeCounts.value = _swipePaidLikeCounts.value + 1
    }

    fun incrementSwipeSuperLikeCounts() {
        _swipeSuperLikeCounts.value = _swipeSuperLikeCounts.value + 1
    }

    /**
     * A null user id is still remembered, so later default saves are skipped, and the in-memory
     * count keeps its current value.
     */
    fun loadAdvertisementCount(userId: String?) {
        this.userId = userId
        if (userId == null) return
        userSettingsManager.getSetting(SettingKey.AdSwipeCount.key)?.let { setting ->
            // Parse the stored string according to the setting's value type code
            val value =  when (setting.valueType) {
                0 -> setting.value.toBoolean()
                1 -> setting.value.toLongOrNull()
                2 -> setting.value.toIntOrNull()
                4 -> setting.value.toDoubleOrNull()
                5 -> setting.value.toFloatOrNull()
                else -> setting.value
            }
            // Only type code 1 produces a Long here, so any other type or an unparsable value
            // loads as 0; for example type 1 with "42" gives 42, but type 2 with "42" gives 0.
            advertisementCount = value as? Long ?: 0L
        } ?: run { advertisementCount = 0 }
        // Writes the loaded value straight back, so a missing or unreadable setting ends up stored
        // as 0.
        saveAdvertisementCount(userId)
    }

    fun resetAdvertisementCount() {
        advertisementCount = 0
    }

    fun getAdvertisementCount(): Long {
        Logger.error("SwipeCountManager", "Advertisement Count: $advertisementCount")
        return advertisementCount
    }

    fun clearInterstitialsSeenCounts() {
        _interstitialsSeenCounts.value.clear()
    }

    fun getInterstitialSeenCount(name: String): Int {
        return _interstitialsSeenCounts.value[name] ?: 0
    }

    /**
     * Clears the GalteRex presentation count in prefs, the like-upgrade count and the seen-modal
     * set; the swipe flows are untouched.
     */
    fun resetSessionState() {
        prefs.setGalteRexPresentationCount(0)
        likeUpgradeModalSwipeCount = 0
        sessionSeenModals.clear()
    }

    fun resetLikeUpgradeModalSwipeCount() {
        likeUpgradeModalSwipeCount = 0
    }

    fun resetSlowDownSwipeCount() {
        _slowDownSwipeCount.value = 0
    }

    /**
     * Only the stored tooltip count in prefs; the in-memory galteRexTooltipSwipeCount is not
     * changed.
     */
    fun resetStoredSwipeCount() {
        prefs.setGalteRexTooltipCount(0)
    }

    fun resetGalteRexSwipeCounts() {
        if (skipGalteRexReset) {
            skipGalteRexReset = false
        } else {
            _mGalteRexModalSwipeCount.value = 0
            galteRexTooltipSwipeCount = 0
            prefs.setGalteRexPresentationCount(0)
        }
        // Zeroed even when the GalteRex reset is skipped.
        _swipeSuperLikeCounts.value = 0
    }

    fun resetSwipeCount() {
        _swipeCount.value = 0
    }

    // Swipes since the last game launch, counted from the session swipe count (from zero again
    // once that count is reset).
    private val gameSwipeCountStart = MutableStateFlow(0)
    val gameSwipeCount: Flow<Int> =
        combine(_swipeCount, gameSwipeCountStart) { count, start -> if (count >= start) count - start else count }

    fun resetGameSwipeCount() {
        gameSwipeCountStart.value = _swipeCount.value
    }

    // Swipes since the last experience launch, counted like the game swipe count.
    private val experienceSwipeCountStart = MutableStateFlow(0)
    fun getExperienceSwipeCount(): Flow<Int> =
        combine(_swipeCount, experienceSwipeCountStart) { count, start -> if (count >= start) count - start else count }

    fun resetExperienceSwipeCount() {
        experienceSwipeCountStart.value = _swipeCount.value
    }

    fun resetSwipeDisLikeCounts() {
        _swipeDisLikeCounts.value = 0
    }

    /**
     * Super like and dislike counts are left alone; resetGalteRexSwipeCounts and
     * resetSwipeDisLikeCounts clear those.
     */
    fun resetLikeCounts() {
        _swipeLikeCounts.value = 0
        _swipeFreeLikeCounts.value = 0
        _swipePaidLikeCounts.value = 0
        _likesToMessageDrawerShowCount.value = 0
    }

    fun resetSwlyAlcSwipeCount() {
        _swlyAlcSwipeCount.value = 0
    }

    fun clearSessionSeenModal() {
        // Removes only the entry equal to the current GalteRex modal swipe count.
        sessionSeenModals.remove(mGalteRexModalSwipeCount.value)
    }

    /**
     * Defaults to the id from the last load or save; an explicit id replaces the remembered one,
     * and null makes it return without writing.
     */
    fun saveAdvertisementCount(userId: String? = this.userId) {
        this.userId = userId
        if (userId == null)
            return
        userSettingsManager.saveSetting(SettingKey.AdSwipeCount.key, getAdvertisementCount())
    }

    // A rewound swipe no longer counts.
    fun undoLastSwipe() {
        if (_swipeCount.value > 0) {
            val count = _swipeCount.value - 1
            // Moving a start mark that sits at the current count keeps the derived count at 0.
            // With start 5 and count 5, undo gives count 4 and start 4, so 0; left at 5, the
            // count-below-start branch would report 4.
            if (gameSwipeCountStart.value == _swipeCount.value) gameSwipeCountStart.value = count
            if (experienceSwipeCountStart.value == _swipeCount.value) experienceSwipeCountStart.value = count
            _swipeCount.value = count
        }
    }

    fun incrementSwipeCount() {
        _swipeCount.value++
    }

    fun incrementSlowDownSwipeCount() {
        _slowDownSwipeCount.value++
    }

    fun incrementSwlyAlcSwipeCount() {
        _swlyAlcSwipeCount.value++
    }

    private val _dailySwipeCount = MutableStateFlow(0)
    val dailySwipeCount: StateFlow<Int> = _dailySwipeCount

    fun incrementDailySwipeCount() {
        _dailySwipeCount.value++
    }

    private val _sessionSwipeCount = MutableStateFlow(0)
    val sessionSwipeCount: StateFlow<Int> = _sessionSwipeCount

    fun incrementSessionSwipeCount() {
        _sessionSwipeCount.value++
    }

    fun incrementAdvertisementCount() {
        // Changes memory only; saveAdvertisementCount must run for the new value to persist.
        advertisementCount = getAdvertisementCount() + 1
        getAdvertisementCount()
    }

    fun incrementInterstitialSeenCount(name: String) {
        // A missing name starts at 0, so the first call stores 1.
        _interstitialsSeenCounts.value.apply { set(name, (get(name) ?: 0).plus(1)) }
    }

    /**
     * Returns the value after incrementing, so from 0 it stores and returns 1.
     */
    fun incrementLikeUpgradeModalSwipeCount(): Int {
        likeUpgradeModalSwipeCount++
        return likeUpgradeModalSwipeCount
    }

    fun incrementLikesToMessageDrawerShowCount() {
        _likesToMessageDrawerShowCount.value++
    }

    // Returns the count before incrementing
    fun incrementGalteRexModalSwipeCount(): Int {
        // From 0 the flow becomes 1 and 0 is returned, unlike the tooltip counter below, which
        // returns its new value.
        val count = _mGalteRexModalSwipeCount.value
        _mGalteRexModalSwipeCount.value = count + 1
        return count
    }

    fun incrementGalteRexTooltipSwipeCount(): Int {
        galteRexTooltipSwipeCount++
        return galteRexTooltipSwipeCount
    }
}
