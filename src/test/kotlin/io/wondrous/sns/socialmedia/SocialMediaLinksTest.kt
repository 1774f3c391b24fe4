/*
 * Drives the social media links flow end to end under Robolectric. Config written on the rule's
 * backend stub shapes both lists. Each screen is built by hand from the intent its predecessor
 * recorded. The stub is checked directly after the save. Robolectric launches no activity and
 * delivers no result by itself, so each hop reads the recorded intent, and the last hop hands the
 * editor's result back by hand. settle waits between hops for views that fill in later.
 */
package io.wondrous.sns.socialmedia

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.livetools.details.ProfileEditMyDetailsActivity
import io.wondrous.sns.startup.SnsLiveLocatorInitializer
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
import org.robolectric.shadows.ShadowLooper

/**
 * The signed-in user's social media links, edited from their live profile's details (the social media row opens
 * SocialMediaActivity through the module's navigator): the Instagram row opens the link editor, where a handle is
 * typed and saved to the backend; the list shows it when the editor closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialMediaLinksTest {

    @get:Rule val live = LiveModuleStarter()
    /**
     * Read when the test instance is built, so the config can be written on it before live.start()
     * runs.
     */
    private val backend = live.backend

    @Test
    fun anInstagramHandleAddedInTheEditorIsSavedAndListed() {
        // These keys give the details list one row (editSocialMedia) and the links list two
        // platforms, Instagram then TikTok. Their titles are the row texts asserted at the links
        // screen.
        backend.config.set("live.editMyDetails.order", listOf("editSocialMedia"))
        backend.config.set("live.socials.enabled", true)
        backend.config.set("live.socials.platforms", listOf("instagram", "tiktok"))
        backend.config.set("socials.platforms.instagram.title", "Instagram")
        backend.config.set("socials.platforms.tiktok.title", "TikTok")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        // my details, as the live tools open them; the social media row opens the links
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProfileEditMyDetailsActivity.start(host)
        // start only records the intent on host, so the details screen is built from
        // nextStartedActivity.
        val details = Robolectric.buildActivity(ProfileEditMyDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val rows = details.findViewById<RecyclerView>(R.id.sns_profile_edit_my_details_recycler)!!
        // One row is expected because the configured order holds a single entry.
        settle { rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        val links = Robolectric.buildActivity(SocialMediaActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val list = links.findViewById<RecyclerView>(R.id.sns_social_media_recycle_view)!!
        settle { list.childCount == 2 }
        recordScreen(links.window.decorView, "target/social-media", "links")
        // Pairs are title to user name, and both names are empty before anything is saved.
        assertEquals(listOf("Instagram" to "", "TikTok" to ""), shown(list))

        // the Instagram row opens its editor, where the handle is typed and saved
        list.getChildAt(0).performClick()
        // Runs the click's posted work, so the editor's start is recorded before it is read.
        ShadowLooper.idleMainLooper()
        // Kept because the same intent identifies the request when the result is delivered.
        val editorIntent = shadowOf(links).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(SocialMediaInputActivity::class.java, editorIntent.intent).setup().get()
        editor.findViewById<EditText>(R.id.sns_social_media_input_edit_text)!!.setText("anna.live")
        ShadowLooper.idleMainLooper()
        recordScreen(editor.window.decorView, "target/social-media", "editor")
        editor.findViewById<View>(R.id.menu_save)!!.performClick()
        // Waiting for finishing ensures the save has completed before the stub is read.
        settle { editor.isFinishing }
        // socialsOf maps platform id to handle for the "me" user.
        assertEquals(mapOf("instagram" to "anna.live"), backend.socialsOf("me"))

        // the editor's result reloads the list
        shadowOf(links).receiveResult(editorIntent.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        settle { shown(list).firstOrNull()?.second == "anna.live" }
        recordScreen(links.window.decorView, "target/social-media", "links-saved")
        assertEquals(listOf("Instagram" to "anna.live", "TikTok" to ""), shown(list))
    }

    /**
     * Only the list's current children are read, so rows not laid out are not included.
     */
    private fun shown(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.map {
        it.findViewById<TextView>(R.id.sns_social_media_title)!!.text.toString() to it.findViewById<TextView>(R.id.sns_social_media_user_name)!!.text.toString()
    }

    /**
     * Hands the condition to the package-level settle with a 10-second default timeout.
     */
    private fun settle(timeoutMs: Long = 10_000, condition: () -> Boolean) = io.wondrous.sns.settle(timeoutMs, condition)
}
