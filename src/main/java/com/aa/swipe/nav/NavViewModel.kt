package com.aa.swipe.nav

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.featureflags.PhoenixFeatureProvider
import com.aa.swipe.main.viewmodel.NewActivityManager
import com.aa.swipe.nav.config.NavConfig
import com.aa.swipe.nav.config.NavConfigSource
import com.aa.swipe.nav.config.NavPosition
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.app.swipe.nav.option.BaseNavMenuOptions
import com.app.swipe.nav.option.NavMenuId
import com.app.swipe.nav.option.NavMenuItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import transition.TransitionDirection

/**
 * The home shell's navigation: the nav config that [NavConfigSource] emits decides which items
 * the bars hold and which one is the default; [navFlow] holds the selected item with its options.
 * MainActivity's collectors lay the bars out from [currentConfig] and show the fragment of each
 * [NavFlowState].
 */
@HiltViewModel
class NavViewModel @Inject constructor(
    private val navConfigProvider: NavConfigSource,
    private val navMenuOptions: BaseNavMenuOptions,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val newActivityManager: NewActivityManager,
    private val provider: AffinityCountsProvider,
) : ViewModel() {

    val currentConfig: StateFlow<NavConfig?> get() = navConfigProvider.config

    private val mNavFlow = MutableStateFlow<NavFlowState?>(null)
    val navFlow: StateFlow<NavFlowState?> = mNavFlow.asStateFlow()

    private val mBoostActive = MutableStateFlow(false)
    val boostActive: StateFlow<Boolean> = mBoostActive.asStateFlow()
    fun setBoostActive(value: Boolean) {
        mBoostActive.value = value
    }

    val newActivity = newActivityManager.getNewActivity()

    val counts = provider.counts

    private val mSWLYCounterFlow = MutableStateFlow("")
    val swlyCounter: StateFlow<String> = mSWLYCounterFlow.asStateFlow()
    val swlyCounterLiveData = mSWLYCounterFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Zero or negative counts give an empty label, and counts above MAX_COUNTER are capped: 5
     * gives "+5", 150 gives "+99".
     */
    fun setSwlyCounter(value: Int) {
        mSWLYCounterFlow.value = when {
            value <= 0 -> ""
            value > MAX_COUNTER -> "+99"
            else -> "+$value"
        }
    }

    fun setNewActivity(value: Boolean) {
        newActivityManager.updateNewActivityState(value)
    }

    private val mShowSeeWhoLikedYouTooltip = MutableStateFlow(false)
    val showSeeWhoLikedYouTooltip: StateFlow<Boolean> = mShowSeeWhoLikedYouTooltip.asStateFlow()

    /** Tapping the see-who-liked-you tooltip hides it and opens the item it points at. */
    fun onSeeWhoLikedYouTooltipTapped(context: Context?, navMenuId: Int) {
        mShowSeeWhoLikedYouTooltip.value = false
        navigateWithDefaults(navMenuId, context)
    }

    /** The config's id of the item selected by default, when a config is loaded. */
    private fun defaultItemId(): Int? = currentConfig.value?.defaultItem

    /**
     * The nav item id a launch request names: the item whose fragment tag (or id) it is, when the
     * current config holds that item; otherwise the config's default item.
     */
    fun resolveNavItemId(request: String): Int {
        val config = currentConfig.value
        val item = navMenuOptions.navItems.firstOrNull { it.fragmentTag == request || it.id.toString() == request }
        return if (item != null && (config == null || config.items.any { it.optionId == item.id })) {
            item.id
        } else {
            config?.defaultItem ?: navMenuOptions.getDefaultNavMenuId().value
        }
    }

    /**
     * After a new config: keeps the selected item when the config still holds it, else selects the
     * config's default item.
     */
    fun resolveDefaultNavigation() {
        val config = currentConfig.value ?: return
        val current = mNavFlow.value
        if (current != null && config.items.any { it.optionId == current.item.id }) {
            // Same item, refreshed options of the new config.
            mNavFlow.value = current.copy(config = config.items.firstOrNull { it.optionId == current.item.id })
            return
        }
        val defaultItem = navMenuOptions.findNavItem(config.defaultItem) ?: return
        mNavFlow.value = NavFlowState(
            direction = TransitionDirection.Forward,
            item = defaultItem,
            config = config.items.firstOrNull { it.optionId == config.defaultItem },
            extraData = null,
        )
    }

    /**
     * Selects the item [navMenuId] with its options of the current config: the direction follows
     * the order of the items in the config, [bundle] rides along as the fragment's arguments.
     * Nothing happens when the item is unknown, not in the config, or refuses the navigation.
     */
    fun navigateWithDefaults(navMenuId: Int, context: Context? = null, bundle: Bundle? = null) {
        viewModelScope.launch {
            val item = navMenuOptions.findNavItem(navMenuId) ?: return@launch
            val config = currentConfig.value
            val options = config?.items?.firstOrNull { it.optionId == navMenuId }
            if (config != null && options == null) return@launch
            if (!item.canNavigate(context, bundle, phoenixFeatureProvider)) return@launch
            val previous = mNavFlow.value
            val order = config?.items?.map { it.optionId }.orEmpty()
            val direction = if (previous != null && order.indexOf(navMenuId) < order.indexOf(previous.item.id))
                TransitionDirection.Reverse else TransitionDirection.Forward
            mNavFlow.value = NavFlowState(direction, item, options, bundle)
            // Every item hears of the change; only the newly selected one with true.
            if (previous?.item?.id != navMenuId) {
                previous?.item?.onSelected?.invoke(false)
                item.onSelected(true)
            }
        }
    }

    /** After a mutual match's profile was shared: the connections tab, where its conversation lives. */
    fun onMutualMatchShared() {
        navigateWithDefaults(NavMenuId.Connections.value)
    }

    /** After the user's own profile was shared: the profile tab. */
    fun onSelfProfileShared() {
        navigateWithDefaults(NavMenuId.Profile.value)
    }

    fun navigateTo(item: NavMenuItem?, context: Context? = null) {
        item ?: return
        navigateWithDefaults(item.id, context)
    }

    /** The nav items of [config], in its order; ids that no item holds are left out. */
    fun navItemsOf(config: NavConfig): List<NavMenuItem> =
        config.items.mapNotNull { navMenuOptions.findNavItem(it.optionId) }

    /** True when the selected item is one of [items]. */
    fun isOptionSelected(vararg items: NavMenuItem): Boolean {
        val selected = mNavFlow.value?.item ?: return false
        return items.any { it.id == selected.id }
    }

    /**
     * Shows the bar of the config's position (top or bottom) and hides the other; a selected item
     * whose options hide the container hides the bars. The top-end bar follows the top bar.
     */
    fun updateNavBarVisibility(item: NavMenuItem, topEndNavBar: ViewGroup, bottomNavBar: ViewGroup, topNavBar: ViewGroup) {
        val config = currentConfig.value ?: return
        val options = config.items.firstOrNull { it.optionId == item.id }
        val hidden = options != null && options.isChildHideContainerIfSelected
        val top = config.navPosition == NavPosition.TOP
        bottomNavBar.visibility = if (!hidden && !top) View.VISIBLE else View.GONE
        topNavBar.visibility = if (!hidden && top) View.VISIBLE else View.GONE
        topEndNavBar.visibility = topNavBar.visibility
    }

    companion object {
        private const val MAX_COUNTER = 99
    }
}
