package com.app.swipe.nav.option

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.SnsLiveNavMenuOption
import app.featureflags.PhoenixFeatureProvider
import app.featureflags.TabLabels

/**
 * The live streaming tab: the legacy option SnsLiveNavMenuOption.LiveStreaming as a nav item, under the id the two
 * share, so the shell's launch requests for the option (MainActivity.createIntent) and the terms screen's navigation
 * reach it. Its view, fragment, navigation check (the terms screen until they are accepted) and tab event are the
 * option's.
 */
internal object LiveStreamingNavItem : NavMenuItem {
    private val option get() = SnsLiveNavMenuOption.LiveStreaming

    override val navMenuId: NavMenuId get() = NavMenuId.LiveStreaming

    override val fragmentTag: String get() = option.fragmentTag

    override val title: String get() = option.fragmentTag

    override val sortOrder: Int get() = option.order

    override val onSelected: suspend (Boolean) -> Unit get() = { option.onNavItemChanged(it) }

    override suspend fun canNavigate(context: Context?, extraData: Bundle?, phoenix: PhoenixFeatureProvider): Boolean =
        option.isNavigationAllowed(context)

    override fun createFragment(): Fragment = option.buildNew()

    override fun <O> createView(
        context: O,
        root: ViewGroup,
        navViewModel: NavViewModel,
        phoenix: PhoenixFeatureProvider,
        tabLabels: TabLabels,
    ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner =
        option.inflate(context, root, navViewModel)
}
