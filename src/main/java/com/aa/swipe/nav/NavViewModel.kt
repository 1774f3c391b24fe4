package com.aa.swipe.nav

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.TaggedFragment
import com.aa.swipe.main.viewmodel.NavRepo
import com.aa.swipe.main.viewmodel.NewActivityManager
import com.aa.swipe.nav.item.NavItem
import com.aa.swipe.nav.manager.NavManager
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.util.setValueAsync
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NavViewModel @Inject constructor(
    val navManager: NavManager,
    private val repo: NavRepo,
    private val newActivityManager: NewActivityManager
) : ViewModel() {

    //falls back to the first nav item when the default option has none
    val defaultNavItem: NavItem<*>
        get() = navManager.navItems.value[navManager.default]
            ?: navManager.navItems.value.values.first()

    private val mBoostActive = MutableStateFlow(false)
    private val boostActiveFlow = mBoostActive.asStateFlow()
    fun setBoostActive(value: Boolean) {
        mBoostActive.setValueAsync(viewModelScope, value)
    }

    val newActivity = newActivityManager.newActivity

    private val mSWLYCounterFlow = MutableStateFlow("")
    private val swlyCounterFlow = mSWLYCounterFlow.asStateFlow()
    /**
     * Zero or negative counts give an empty label, and counts above MAX_COUNTER are capped: 5
     * gives "+5", 150 gives "+99".
     */
    fun setSwlyCounter(value: Int) {
        val strValue = when {
            value <= 0 -> ""
            value > MAX_COUNTER -> "+99"
            else -> "+$value"
        }
        mSWLYCounterFlow.setValueAsync(viewModelScope, strValue)
    }

    /**
     * Reads defaultNavItem once at construction, so navManager must already hold at least one
     * item; first() throws on an empty map.
     */
    private val mNavFlow = MutableStateFlow(defaultNavItem)
    val navFlow = mNavFlow.asStateFlow()
    var previousNav: NavMenuOption? = null
        private set

    var stickyTabName: String? = null //set when a requested option has no nav item

    val swlyCounterLiveData = mSWLYCounterFlow.asLiveData(viewModelScope.coroutineContext)
    val boostActiveLiveData = mBoostActive.asLiveData(viewModelScope.coroutineContext)
    val navLiveData = mNavFlow.asLiveData(viewModelScope.coroutineContext)


    fun isCurrentNav(vararg option: NavMenuOption): Boolean =
        option.any { it.getId() == navFlow.value.navItem.getId() }

    fun isTaggedFragmentActive(fragmentManager: FragmentManager): Boolean {
        // Only the last TaggedFragment in the manager's list is checked against the nav items'
        // tags.
        val tag = fragmentManager.fragments.filterIsInstance<TaggedFragment>().lastOrNull()?.TAG
        return if (tag != null)
            navManager.navItems.value.values.any { it.navItem.fragmentTag == tag }
        else
            false
    }

    fun findStickyTabOption() =
        stickyTabName?.let {
            navManager.navItems.value.keys.firstOrNull { it.name == stickyTabName }
        }

    fun navigateToDefaultIfNeeded(): Boolean {
        return if (navFlow.value.navItem.getId() != navManager.default.getId()) {
            navigateTo(navManager.default)
            true
        } else
            false
    }

    fun navigateTo(
        menuItemId: NavMenuOption?,
        context: Context? = null,
        sticky: Boolean = false
    ) {
        // The checks run inside the coroutine, so a null option, the current item or a disallowed
        // option is ignored without effect.
        viewModelScope.launch {
            menuItemId ?: return@launch
            if (menuItemId == navFlow.value.navItem) return@launch
            if (!menuItemId.isNavigationAllowed(context)) return@launch

            // With no matching item, a sticky request stores the option's name so that
            // refreshNavFlow can select it later.
            val item = navManager.navItems.value[menuItemId]
            if (item != null) {
                UsersManager.skipLoadingUsers = false
                //store the last nav item
                previousNav = navFlow.value.navItem

                mNavFlow.setValueAsync(viewModelScope, item)
                //fire the onNavItemChanged after setting the new item
                navManager.navItems.value.values
                    .map { it.navItem }
                    .forEach {
                        // Every item is notified, and only the newly selected one receives true.
                        it.onNavItemChanged.invoke(it.getId() == item.navItem.getId())
                    }
            } else if (sticky) stickyTabName = menuItemId.name
        }
    }

    fun navigateToConnection() {
        navigateTo(SwipeNavMenuOption.Connection)
    }

    fun navigateToProfile() {
        navigateTo(SwipeNavMenuOption.Profile)
    }

    fun navigateToSwly() {
        navigateTo(SwipeNavMenuOption.Swly)
    }

    fun refreshNewActivity() {
        viewModelScope.launch {
            val resource = repo.checkNewActivity()
            // A failed check or missing data counts as no new activity.
            val newActivityState = if (resource.isSuccess)
                resource.data?.hasNewActivity ?: false
            else
                false

            newActivityManager.updateNewActivityState(newActivityState)
        }
    }

    fun refreshNavFlow() {
        // The sticky name is used once and is cleared whether or not it matched an option.
        val option = findStickyTabOption()
        stickyTabName = null
        // Otherwise the current selection is matched by name, with the default item as the last
        // resort.
        val navOption = option ?: navManager.navItems.value.keys.firstOrNull {
            it.name == mNavFlow.value.navItem.name
        }

        navOption?.let {
            // navOption comes from this map's keys, so the lookup is expected to succeed.
            mNavFlow.value = navManager.navItems.value[it]!!
        } ?: kotlin.run {
            mNavFlow.value = defaultNavItem
        }
    }

    fun setNewActivity(value: Boolean) {
        newActivityManager.updateNewActivityState(value)
    }

    companion object {
        private const val MAX_COUNTER = 99
    }
}
