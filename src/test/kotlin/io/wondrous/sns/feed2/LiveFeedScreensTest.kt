/*
 * Robolectric tests that seed the stub backend, start the live module, then drive the real feed
 * activities and fragments and check what they list. TabHost mounts one feed tab chosen by the
 * serializable "tab" extra. startWithStreamers must run before any screen is built, because it
 * seeds members, profile fields and broadcasts and calls live.start() last. Each test hands
 * settleOn a lambda that yields null until a view condition holds, records a laid-out screenshot,
 * and then asserts on adapter items through shown or on visible text through names. feed, names
 * and shown walk the view tree or the adapter list and return null or empty when nothing matches.
 */
package io.wondrous.sns.feed2

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.feed2.discover.LiveFeedDiscoverActivity
import io.wondrous.sns.feed2.model.DiscoverFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.LanguagesActivity
import io.wondrous.sns.live.filters.LiveFiltersActivity
import io.wondrous.sns.live.filters.preference.LiveFiltersPreference
import io.wondrous.sns.util.Language
import modules.SnsLiveModule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.settleOn
import io.wondrous.sns.SnsSocialTest

/**
 * The live feed's other screens against the stub: the discover tab's cards and a card's "view all" screen
 * (LiveFeedDiscoverActivity) list the stub's broadcasts, the favorites screen lists the followed streamer's
 * broadcast, and filters set on the filters screen (gender, languages picked on LanguagesActivity) make the
 * stub's feed list only the broadcasts of streamers passing them; the For You tab with its preview on counts no cards
 * while the stub has no broadcast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveFeedScreensTest {

    /** One feed tab on its own, as the module's LiveFeedSubTabFragment shows it. */
    class TabHost : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            // The null check stops a recreated activity from adding a second tab over the fragment
            // the manager restores. commitNow puts the fragment in place before onCreate returns,
            // so a test can look it up right after setup().
            if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(android.R.id.content, LiveFeedSubTabFragment.newInstance(intent.getSerializableExtra("tab") as LiveFeedTab)).commitNow()
        }
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend
    /**
     * This is a getter, so each use asks ApplicationProvider for the context instead of capturing
     * it when the test instance is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BlkApplication>()

    /**
     * Ann (female, US, en and es) streams Hiking to 5 viewers and Bob (male, FR, fr) streams
     * Cooking to 3. These profile fields are what the filters test narrows on.
     */
    private fun startWithStreamers() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addMember("meetme:user:3", "Bob")
        backend.setProfileFields("meetme:user:2", "gender" to "female", "country" to "US", "languages" to listOf("en", "es"))
        backend.setProfileFields("meetme:user:3", "gender" to "male", "country" to "FR", "languages" to listOf("fr"))
        backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.broadcasts.start("meetme:user:3", "Cooking", viewers = 3)
        live.start()
    }

    @Test
    fun discoverListsTheBroadcastsAndItsCategoryScreenOpens() {
        startWithStreamers()
        val tab = Robolectric.buildActivity(TabHost::class.java, Intent().putExtra("tab", LiveFeedTab.DISCOVER)).setup().get()
        // Waits until some shown feed list holds at least one streamer name. names recurses into
        // the discover card's inner rows.
        val feed = settleOn { tab.window.decorView.feed()?.takeIf { names(it).isNotEmpty() } }
        record(tab, "discover")
        // Reads the adapter's current list instead of the views, so the card's title can be
        // checked even though only child 0 is inspected below.
        val card = (feed.adapter as LiveFeedAdapter).currentList!!.filterIsInstance<DiscoverFeedItem>().first()
        assertEquals("Trending", card.title)
        assertEquals(listOf("Ann", "Bob"), names(feed.getChildAt(0)))

        // the card's "view all" opens its category screen, which lists the category's broadcasts
        feed.getChildAt(0).findViewById<View>(R.id.view_all_click_target)!!.performClick()
        // The click starts the category screen through the application context, so its intent is
        // taken from the application's shadow and replayed to build the activity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LiveFeedDiscoverActivity::class.java.name, intent.component!!.className)
        val category = Robolectric.buildActivity(LiveFeedDiscoverActivity::class.java, intent).setup().get()
        val list = settleOn { category.window.decorView.feed() }
        record(category, "discover-category")
        assertEquals(listOf("Hiking" to "Ann", "Cooking" to "Bob"), shown(list))
    }

    @Test
    fun favoritesListsTheFollowedStreamersBroadcasts() {
        startWithStreamers()
        // Follows Bob through the module's profile repository and blocks until the Completable
        // finishes, so the stub holds the follow before the favorites screen loads.
        app.provideSnsLive().dataComponent.profile().follow("meetme:user:3", true, "feed", null).subscribeOn(Schedulers.io()).blockingAwait()

        val screen = Robolectric.buildActivity(LiveFeedFavoritesActivity::class.java).setup().get()
        val list = settleOn { screen.window.decorView.feed() }
        record(screen, "favorites")
        assertEquals(listOf("Cooking" to "Bob"), shown(list))
    }

    @Test
    fun filtersSetOnTheFiltersScreenNarrowTheFeed() {
        startWithStreamers()
        val tab = Robolectric.buildActivity(TabHost::class.java, Intent().putExtra("tab", LiveFeedTab.TRENDING)).setup().get()
        // Both seeded broadcasts must be listed before filtering, so the later size of 1 shows the
        // filters narrowing the feed and not a partial load.
        settleOn { tab.window.decorView.feed()?.takeIf { shown(it).size == 2 } }

        // the filters screen opens on the feed's filters (as LiveFiltersSource keeps them): women, and the language
        // picked on the languages screen
        val feedFilters = LiveFiltersPreference(SnsLiveModule.provideSharedPreferences(app))
        val filtersScreen = Robolectric.buildActivity(LiveFiltersActivity::class.java, LiveFiltersActivity.createIntent(app, feedFilters.get())).setup().get()
        val gender = settleOn { filtersScreen.findViewById<Spinner>(R.id.sns_filter_gender_spinner) }
        // Selects the spinner entry by comparing each item's label with the women string, so the
        // choice doesn't depend on the entry's position.
        gender.setSelection((0 until gender.count).first { gender.getItemAtPosition(it).toString() == filtersScreen.getString(R.string.sns_live_filters_gender_women) })
        filtersScreen.findViewById<View>(R.id.sns_live_filters_select_more_button)!!.performClick()
        // The select-more button starts LanguagesActivity for a result. The same intent builds
        // that screen here and is handed back in receiveResult, so the result matches the request.
        val pick = shadowOf(filtersScreen).nextStartedActivityForResult
        val languages = Robolectric.buildActivity(LanguagesActivity::class.java, pick.intent).setup().get()
        val list = languages.findViewById<RecyclerView>(R.id.sns_live_languages_recycler_view)!!
        settleOn { list.takeIf { it.childCount > 0 } }
        // The scroll position is Spanish's index among the Language values sorted by display name.
        // The row is then found among the laid-out children by its text and clicked.
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { Language.values().sortedBy { l -> l.displayName }[it] == Language.SPANISH })
        settleOn { (0 until list.childCount).map { list.getChildAt(it) as TextView }.firstOrNull { it.text == Language.SPANISH.displayName } }.performClick()
        record(languages, "languages")
        // Saving sets the languages screen's result code and intent. receiveResult delivers them
        // to the filters screen as an activity result.
        shadowOf(languages).clickMenuItem(R.id.menu_save)
        shadowOf(filtersScreen).receiveResult(pick.intent, shadowOf(languages).resultCode, shadowOf(languages).resultIntent)
        // The languages text turning non-empty shows that the picked language reached the filters
        // screen.
        settleOn { filtersScreen.findViewById<TextView>(R.id.sns_live_filters_languages_text_view)?.takeIf { it.text.isNotEmpty() } }
        record(filtersScreen, "filters")
        shadowOf(filtersScreen).clickMenuItem(R.id.menu_save)
        // The saved filters come back parcelled under "filters". Women becomes "female", and the
        // pick becomes the single code "es".
        assertEquals(Activity.RESULT_OK, shadowOf(filtersScreen).resultCode)
        val saved = shadowOf(filtersScreen).resultIntent.getParcelableExtra<SnsSearchFilters>("filters")!!
        assertEquals("female", saved.gender)
        assertEquals(listOf("es"), saved.languages)

        // the filters kept where the feed reads them (LiveFiltersSource's preference); the refreshed feed lists Ann only
        feedFilters.set(saved)
        (tab.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as AbsLiveFeedUiFragment<*>).onRefreshRequested()
        // Only Ann is female and lists es, while Bob fails both filters. So once the refresh
        // reloads with the stored filters, the list drops to one item, Hiking by Ann.
        val narrowed = settleOn { tab.window.decorView.feed()?.takeIf { shown(it).size == 1 } }
        record(tab, "filtered")
        assertEquals(listOf("Hiking" to "Ann"), shown(narrowed))
    }

    @Test
    fun forYouWithItsPreviewOnCountsNoCardsWhileItsFeedIsEmpty() {
        // the preview takes the feed's first broadcast out of the list; with no broadcast there is none to take
        backend.config.set("live.forYou.preview.enabled", true)
        backend.config.set("live.forYou.preview.enabledForSmallScreen", true)
        // No broadcast is seeded, so the For You feed the stub returns is empty.
        live.start()
        val tab = Robolectric.buildActivity(TabHost::class.java, Intent().putExtra("tab", LiveFeedTab.FOR_YOU)).setup().get()
        // The For You fragment is found by the tab enum's name as its tag. The wait ends once
        // previewAvailable holds a pair whose first value is true.
        val forYou = settleOn {
            (tab.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag(LiveFeedTab.FOR_YOU.name) as LiveFeedForYouFragment?)
                ?.takeIf { (it.viewModel as LiveFeedForYouViewModel).previewAvailable.value?.first == true }
        }
        // With the preview on but no broadcast to take out, the adapter still counts zero items.
        assertEquals(0, forYou.adapter.itemCount)
    }

    /** The shown feed list with items. */
    private fun View.feed(): RecyclerView? = when {
        // Matches only a shown RecyclerView backed by LiveFeedAdapter with at least one item.
        // Otherwise it searches the children depth-first, returns the first match, and gives null
        // for leaf views.
        this is RecyclerView && adapter is LiveFeedAdapter && adapter!!.itemCount > 0 && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).feed() }
        else -> null
    }

    /** The streamer names a view shows. */
    private fun names(view: View): List<String> = when {
        // Counts only shown sns_viewer_name views and casts them to TextView. Children are visited
        // in order, so names come out in layout order, for example Ann before Bob.
        view.id == R.id.sns_viewer_name && view.isShown -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { names(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the adapter's list rather than the views, so items scrolled off screen count too.
     * Entries that aren't UserVideoFeedItem are dropped, and a missing userDetails gives a null
     * name.
     */
    private fun shown(list: RecyclerView) = (list.adapter as LiveFeedAdapter).currentList!!.filterIsInstance<UserVideoFeedItem>()
        .map { it.video.streamDescription to it.video.userDetails?.firstName }

    /**
     * Screenshots are saved under target/live-feed-screens with the given name.
     */
    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-feed-screens", name)
}
