/*
 * Builds nav menu options over simple items and checks which tab is the default and how items are
 * found by menu id. The feature provider is a real one whose only live input is one boolean, wired
 * from empty settings storage, unconfined scopes and a reflective proxy of the app configuration.
 */
package com.app.swipe.nav.option

import android.content.Context
import app.featureflags.PhoenixFeatureProvider
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.database.settings.entity.UserSetting
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.user.provider.CurrentUserProvider
import com.app.swipe.main.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class BaseNavMenuOptionsTest {

    /**
     * A nav item built from its menu id alone: fragment tag and title are the id's name and sort
     * order its value; creating its fragment or view throws, so only its fields are usable.
     */
    private class Item(override val navMenuId: NavMenuId) : NavMenuItem {
        override val fragmentTag = navMenuId.name
        override val title = navMenuId.name
        override val sortOrder = navMenuId.value
        override val onSelected: suspend (Boolean) -> Unit = {}
        override fun createFragment(): androidx.fragment.app.Fragment = throw UnsupportedOperationException()
        override fun <O> createView(
            context: O, root: android.view.ViewGroup, navViewModel: com.aa.swipe.nav.NavViewModel,
            phoenix: app.featureflags.PhoenixFeatureProvider, tabLabels: app.featureflags.TabLabels,
        ): android.view.View where O : Context, O : androidx.lifecycle.LifecycleOwner,
            O : androidx.savedstate.SavedStateRegistryOwner, O : androidx.lifecycle.ViewModelStoreOwner =
            throw UnsupportedOperationException()
    }

    /**
     * A real feature provider over inert parts: a settings dao that stores nothing, scopes that
     * all run unconfined, and an app configuration whose every call returns a state flow of
     * enabled.
     */
    private fun phoenix(enabled: Boolean): PhoenixFeatureProvider {
        val dao = object : UserSettingsDao {
            override suspend fun getAll() = emptyList<UserSetting>()
            override suspend fun getById(userId: String, key: String): UserSetting? = null
            override suspend fun deleteAll() {}
            override suspend fun insert(userSetting: UserSetting) {}
            override suspend fun deleteById(userId: String, key: String) {}
            override suspend fun deleteByUserId(userId: String) {}
        }
        // Unconfined runs launched work at once on the calling thread, so no dispatcher has to be
        // advanced.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val scopes = object : CoroutineScopeManager {
            override val main = scope
            override val io = scope
            override val compute = scope
            override val mainContext = Dispatchers.Unconfined
            override val ioContext = Dispatchers.Unconfined
            override val computeContext = Dispatchers.Unconfined
        }
        // The proxy ignores the method and arguments it gets; each call returns a new
        // MutableStateFlow holding enabled.
        val config = Proxy.newProxyInstance(
            AppConfiguration::class.java.classLoader, arrayOf(AppConfiguration::class.java)
        ) { _, _, _ -> MutableStateFlow(enabled) } as AppConfiguration
        return PhoenixFeatureProvider(UserSettingsManager(dao, CurrentUserProvider(), scopes), config)
    }

    private fun options(phoenixEnabled: Boolean, vararg ids: NavMenuId) =
        object : BaseNavMenuOptions(phoenix(phoenixEnabled)) {
            override val navItems: List<NavMenuItem> = ids.map { Item(it) }
        }

    @Test
    fun discoveryIsTheDefaultTabOnlyWithPhoenixAndADiscoveryItem() {
        // Discovery wins here though Swiper is listed first; the next two lines each drop one
        // condition and fall back to Swiper.
        assertEquals(NavMenuId.Discovery, options(true, NavMenuId.Swiper, NavMenuId.Discovery).getDefaultNavMenuId())
        assertEquals(NavMenuId.Swiper, options(true, NavMenuId.Swiper, NavMenuId.Inbox).getDefaultNavMenuId())
        assertEquals(NavMenuId.Swiper, options(false, NavMenuId.Swiper, NavMenuId.Discovery).getDefaultNavMenuId())
    }

    @Test
    fun itemsAreFoundByTheirMenuId() {
        val source = options(false, NavMenuId.Profile, NavMenuId.Inbox)
        assertEquals("Inbox", source.findNavItemForMenu(NavMenuId.Inbox)?.fragmentTag)
        // Events is not among the items, so the lookup gives null.
        assertEquals(null, source.findNavItemForMenu(NavMenuId.Events))
    }
}
