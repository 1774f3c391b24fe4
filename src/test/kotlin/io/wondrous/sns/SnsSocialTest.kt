/*
 * Drives three of the module's screens against the stub. Each test seeds members, starts the
 * module through the shared rule and then builds an activity with Robolectric. The screens load
 * asynchronously, so the tests wait with settleOn, which idles the main looper until a value
 * appears. shownTexts reads what lists display, and each step is laid out and recorded under
 * target/live-social.
 */
package io.wondrous.sns

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.meetme.util.androidx.lifecycle.SharedViewModelOwner
import io.wondrous.sns.livebonus.LiveBonusViewModel
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel
import io.wondrous.sns.service.BroadcastJoinViewModel
import io.wondrous.sns.feed2.LiveFeedNavigationViewModel
import io.wondrous.sns.feed2.LiveFeedTabsViewModel
import io.wondrous.sns.announcements.show.ShowAnnouncementDialogFragment
import io.wondrous.sns.feed2.StreamerSearchFragment
import io.wondrous.sns.streamerprofile.StreamerProfileFragmentManager
import io.wondrous.sns.ui.views.SnsSearchView
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.fragment.app.DialogFragment
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.blockedusers.BlockedUsersActivity
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The viewer's social tools against the stub: the streamer search finds members by name (one not live opens her profile), a blocked member is
 * listed on the blocked users screen and unblocked from it, and a show announcement the stub holds opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnsSocialTest {

    /** Hosts the module's streamer search as the live feed's screen holds it (sharing the feed's view models as LiveFeedFragment does). */
    class SearchHost : AppCompatActivity(), SharedViewModelOwner {
        /**
         * Names the view model classes this host offers to share with the fragments it holds,
         * through SharedViewModelOwner.
         */
        override fun sharedViewModels() = listOf(BroadcastJoinViewModel::class.java, LiveBonusViewModel::class.java, LiveFeedTabsViewModel::class.java,
            LiveFeedNavigationViewModel::class.java, LiveOnboardingViewModel::class.java)

        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before super.onCreate so that the views the fragment
            // inflates find their AppCompat attributes.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            // Only a first creation adds the fragment; a recreated activity gets it back from
            // saved state. commitNow runs the transaction at once, inside onCreate.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, StreamerSearchFragment.newInstance()).commitNow()
        }
    }

    /** A screen of the live feed, where a show announcement opens as a dialog. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that the announcement dialog shown on this
            // host inflates with AppCompat attributes.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theViewerSearchesAStreamerByName() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addMember("meetme:user:3", "Bob")
        backend.addMember("meetme:user:4", "Dana")
        backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        // setup() takes the activity through to resumed, so the search fragment's views exist when
        // it returns.
        val screen = Robolectric.buildActivity(SearchHost::class.java).setup().get()
        // With the query "an", Ann and Dana are expected among the results and Bob is not.
        screen.findViewById<SnsSearchView>(R.id.sns_search_container)!!.setQuery("an")
        val results = screen.findViewById<RecyclerView>(android.R.id.list)!!
        // Waits until the list shows any text, meaning the stub's answer has been bound into rows.
        settleOn { results.takeIf { shownTexts(it).isNotEmpty() } }
        record(screen, "search")
        // Ann is live, with the Hiking broadcast started above, and Bob's name lacks the query.
        assertTrue("Ann" in shownTexts(results))
        assertFalse("Bob" in shownTexts(results))

        // a streamer who is not live is listed as a member; her row opens her profile
        settleOn { (0 until results.childCount).map(results::getChildAt).firstOrNull { "Dana" in shownTexts(it) } }.performClick()
        // The click's effect is checked on the search fragment: its child fragment manager must
        // gain the profile under StreamerProfileFragmentManager.TAG, and settleOn fails the test
        // if it never does.
        val search = screen.supportFragmentManager.fragments.filterIsInstance<StreamerSearchFragment>().first()
        settleOn { search.childFragmentManager.findFragmentByTag(StreamerProfileFragmentManager.TAG) }
    }

    @Test
    fun theViewerBlocksAMemberSeesItInTheBlockedListAndUnblocksIt() {
        backend.addMember("meetme:user:2", "Ann")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        // start() returns the provider, which builds the blocked-users intent below.
        val provider = live.start()

        // the mini profile's block action (SnsProfileRepository.block)
        app.provideSnsLive().dataComponent.profile().block("meetme:user:2", true).subscribeOn(Schedulers.io()).blockingAwait()
        // blockingAwait returns only after the block call completes, so the stub already lists her
        // here.
        assertEquals(listOf("meetme:user:2"), backend.blockedMembers())

        // The screen is opened with the intent the host's specifics build for it.
        val intent = provider.getAppSpecifics().createBlockedUsersIntent(app)
        val screen = Robolectric.buildActivity(BlockedUsersActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.sns_users_list_recycler_view)!!
        settleOn { list.takeIf { shownTexts(it).isNotEmpty() } }
        record(screen, "blocked")
        // Ann is the only blocked member, so she is the first row.
        assertEquals("Ann", shownTexts(list).first())

        // picked in the list, unblocked from the action mode, confirmed in its dialog
        list.getChildAt(0).performClick()
        // Idles once so that the click's selection opens the action mode before its menu item is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle()
        // find returns the first ActionMenuItemView under the window's decor, depth first, and the
        // test clicks that one.
        settleOn { screen.window.decorView.find<ActionMenuItemView>() }.performClick()
        // The dialog is null until the fragment is shown, and either cast gives null on a
        // mismatch, so settleOn keeps waiting until an AlertDialog exists.
        val dialog = settleOn { (screen.supportFragmentManager.findFragmentByTag("blockedUsers:unblock") as? DialogFragment)?.dialog as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // settleOn needs a non-null value, so takeIf turns false into null and the wait lasts
        // until the stub's blocked list is empty.
        settleOn { backend.blockedMembers().isEmpty().takeIf { it } }
        settleOn { list.takeIf { shownTexts(it).isEmpty() } }
        record(screen, "unblocked")

        // the screen's undo blocks the member again
        screen.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        // takeIf gives null while the list is empty, so settleOn waits until the stub blocks Ann
        // again.
        settleOn { backend.blockedMembers().takeIf { it.isNotEmpty() } }
        settleOn { list.takeIf { shownTexts(it).isNotEmpty() } }
        assertEquals(listOf("meetme:user:2"), backend.blockedMembers())
        assertEquals("Ann", shownTexts(list).first())
    }

    @Test
    fun aShowAnnouncementOpensWithItsStreamerAndPage() {
        backend.addMember("meetme:user:2", "Ann")
        // The show starts one hour (3,600,000 ms) and ends two hours from now, so it is upcoming.
        val now = System.currentTimeMillis()
        backend.announcements.addShow("show1", "meetme:user:2", "https://example.com/shows/ann", now + 3_600_000, now + 7_200_000)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        val screen = Robolectric.buildActivity(Host::class.java).setup().get()
        // The tag given here is how the test finds the fragment again below.
        ShowAnnouncementDialogFragment.newInstance("show1").show(screen.supportFragmentManager, "announcement")
        // Waits until the dialog exists and its streamer name is filled in, which means the
        // profile has loaded from the stub. The hard cast assumes the fragment is already added by
        // the time this runs.
        val dialog = settleOn {
            (screen.supportFragmentManager.findFragmentByTag("announcement") as DialogFragment).dialog
                ?.takeIf { it.findViewById<TextView>(R.id.sns_profile_name)?.text?.isNotEmpty() == true }
        }
        val root = dialog.window!!.decorView
        // Lays the dialog's window out at a fixed 480 by 800 before recording, the same steps
        // recordLaidOut takes when given a size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        recordScreen(root, "target/live-social", "announcement")
        assertEquals("Ann", dialog.findViewById<TextView>(R.id.sns_profile_name)!!.text.toString())
        // The WebView shadow keeps the last URL passed to loadUrl, so this checks that the show's
        // page was requested, not that it rendered.
        assertEquals("https://example.com/shows/ann", shadowOf(dialog.findViewById<WebView>(R.id.sns_show_page)!!).lastLoadedUrl)
    }

    /**
     * The reified form of find below: the type comes from the call site, as in
     * find<ActionMenuItemView>().
     */
    private inline fun <reified T : View> View.find(): T? = find(T::class.java)

    /**
     * Searches depth first, this view before its children and the children in order, and returns
     * the first view of the type, or null.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * Lays the activity's whole window out at its own size and records it under target/live-social
     * with the given name.
     */
    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-social", name)
}
