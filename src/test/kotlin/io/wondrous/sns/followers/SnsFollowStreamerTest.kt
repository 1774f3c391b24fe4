package io.wondrous.sns.followers

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import launcher.ShadowAdvertisingIdClient
import launcher.ShadowProviderInstaller
import follow.FollowState
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.profileresult.UserProfileResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.settleOn

/**
 * The viewer follows a streamer who follows them: the module's favorites screen (as the app specifics' favorites
 * intent opens it) lists the streamer among the followers; the streamer's profile, opened from that list, returns
 * its follow toggle, the list records the follow on the stub, and the following tab then lists the streamer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class SnsFollowStreamerTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theViewerFollowsAStreamerAndSeesItInTheFollowingList() {
        backend.addMember("meetme:user:2", "Ann")
        backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.parseFunctions.addFollow("meetme:user:2", "meetme:user:1")

        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()

        val intent = provider.getAppSpecifics().createFavoritesIntent(app, FavoritesTab.FOLLOWERS)
        val screen = Robolectric.buildActivity(FavoritesActivity::class.java, intent).setup().get()
        // (the app's overlay services keep fragments of their own on the screen)
        val followers = settleOn { screen.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().first().childFragmentManager.fragments.filterIsInstance<FollowersFragment>().firstOrNull()?.takeIf { it.adapter.items.isNotEmpty() } }
        record(screen, "followers")
        val ann = followers.adapter.items.single().userDetails
        assertEquals("Ann", ann.firstName)

        // the streamer's profile, opened from the list, returns its follow toggle
        val result = UserProfileResult(SnsMiniProfile(ann, isFollowing = true), ann.objectId, FollowState.FOLLOWING, "favorites")
        followers.onActivityResult(R.id.sns_request_view_profile, Activity.RESULT_OK,
            Intent("com.meetme.intent.action.TOGGLE_FOLLOW").putExtra("com.meetme.intent.extra.profileIntentResult", result))
        settleOn { backend.isFollowing("meetme:user:2").takeIf { it } }

        screen.findViewById<ViewPager2>(R.id.sns_favorites_pager)!!.setCurrentItem(FavoritesTab.FOLLOWING.ordinal, false)
        val following = settleOn { screen.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().first().childFragmentManager.fragments.filterIsInstance<FollowingFragment>().firstOrNull()?.takeIf { it.adapter.items.isNotEmpty() } }
        record(screen, "following")
        assertEquals(listOf("Ann"), following.adapter.items.map { it.userDetails.firstName })
        assertTrue(backend.isFollowing("meetme:user:2"))
    }

    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-follow", name)
}
