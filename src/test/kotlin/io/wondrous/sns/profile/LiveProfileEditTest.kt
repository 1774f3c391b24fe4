package io.wondrous.sns.profile

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.google.android.material.textfield.TextInputLayout
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.SnsLive
import io.wondrous.sns.livetools.details.ProfileEditMyDetailsActivity
import io.wondrous.sns.services.ServiceLocatorApplication
import io.wondrous.sns.startup.SnsLiveLocatorInitializer
import io.wondrous.sns.streamerprofile.StreamerProfileFragment
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The signed-in user's live profile (the module's streamer profile) and details (ProfileEditMyDetailsActivity, as the
 * live tools open it) loaded from the live backend; a new first name confirmed in the name row's roadblock is saved to
 * the backend and shown on both. An activity of the test hosts the streamer profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveProfileEditTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theSignedInUsersProfileLoadsAndANameEditIsSavedAndShown() {
        // the details screen lists the rows the live config orders, each editing its modules
        backend.config.set("live.editMyDetails.order", listOf("editProfileFirstName", "editProfileAboutMe"))
        backend.config.set("live.editMyDetails.triggers.editProfileFirstName", mapOf("enabled" to true, "order" to listOf("firstName")))
        backend.config.set("live.editMyDetails.triggers.editProfileAboutMe", mapOf("enabled" to true, "order" to listOf("aboutMe")))
        backend.config.set("live.dataCollection.modules.firstName", mapOf("type" to "profileFirstName"))
        backend.config.set("live.dataCollection.modules.aboutMe", mapOf("type" to "profileAboutMe"))
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        // the signed-in user's profile (the module's streamer profile, for their network user id): the first live
        // session registers the host's member ("Me") with the backend
        val profile = showProfile("my-profile")
        assertEquals("Me", profile.findViewById<TextView>(R.id.sns_streamer_profile_name)!!.text.toString())

        // my details, as the live tools open them from the screen they are on
        ProfileEditMyDetailsActivity.start(profile)
        val activity = Robolectric.buildActivity(ProfileEditMyDetailsActivity::class.java,
            shadowOf(profile).nextStartedActivity).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.sns_profile_edit_my_details_recycler)!!
        settle { rows.childCount == 2 }
        recordScreen(activity.window.decorView, "target/live-profile", "my-details")
        assertEquals("Me", subtitle(rows, 0))

        // the name row opens its roadblock (a dialog), where the new name is confirmed
        rows.getChildAt(0).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.sns_roadblock_text_input) != null }
        val dialog = ShadowDialog.getLatestDialog()
        recordScreen(dialog.window!!.decorView, "target/live-profile", "name-roadblock")
        dialog.findViewById<TextInputLayout>(R.id.sns_roadblock_text_input)!!.editText!!.setText("Anna")
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.sns_roadblock_nav_next)!!.performClick()
        settle { subtitle(rows, 0) == "Anna" }
        recordScreen(activity.window.decorView, "target/live-profile", "my-details-edited")
        assertEquals("Anna", backend.profileField("me", "firstName"))
        assertEquals("Anna", subtitle(rows, 0))

        assertEquals("Anna", showProfile("my-profile-edited").findViewById<TextView>(R.id.sns_streamer_profile_name)!!.text.toString())
    }

    /** The streamer profile of the signed-in user, hosted in an activity of its own, once it shows a name. */
    private fun showProfile(name: String): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, StreamerProfileFragment.newInstance("1", null)).commitNow()
        val shown = host.findViewById<TextView>(R.id.sns_streamer_profile_name)!!
        settle { shown.text.isNotEmpty() }
        recordScreen(host.window.decorView, "target/live-profile", name)
        return host
    }

    private fun subtitle(rows: RecyclerView, row: Int) =
        rows.getChildAt(row)?.findViewById<TextView>(R.id.sns_list_item_subtitle)?.text?.toString()

    private fun settle(timeoutMs: Long = 10_000, condition: () -> Boolean) = io.wondrous.sns.settle(timeoutMs, condition)
}
