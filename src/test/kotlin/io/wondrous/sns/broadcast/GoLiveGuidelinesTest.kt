package io.wondrous.sns.broadcast

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.meetme.util.android.PreferenceUtils
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.contentguidelines.ContentGuidelinesActivity
import io.wondrous.sns.followers.FavoritesActivity
import io.wondrous.sns.followers.FavoritesTab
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
import org.robolectric.shadows.ShadowDialog
import io.wondrous.sns.await
import io.wondrous.sns.findView
import io.wondrous.sns.putDeviceOnline

/**
 * Going live the first time, with the config's streaming guidelines on: the go live of the followers list's
 * empty state asks for the broadcast permissions, then reads the streamer's permissions on the stub and shows the
 * content guidelines (its guidelines link); accepting them is kept in the preferences and starts broadcasting,
 * whose start screen creates the broadcast on the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoLiveGuidelinesTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theGuidelinesAcceptedOnTheFirstGoLiveStartTheBroadcast() {
        backend.config.set("live.streamingGuidelinesEnabled", true)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()
        live.bindEngine(app)
        // a device with a camera, online
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        putDeviceOnline(app)

        // the followers list, empty: its action goes live
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java,
            provider.getAppSpecifics().createFavoritesIntent(app, FavoritesTab.FOLLOWERS)).setup().get()
        val action = await { findView(favorites.window.decorView) { it is Button && it.isShown && it.hasOnClickListeners() } }
        record(favorites, "followers-empty")
        action.performClick()
        val permissions = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        permissions.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // the content guidelines, as the list starts them
        val intent = await { shadowOf(favorites).nextStartedActivity }
        assertEquals(ContentGuidelinesActivity::class.java.name, intent.component!!.className)
        val guidelines = Robolectric.buildActivity(ContentGuidelinesActivity::class.java, intent).setup().get()
        // the minors' row follows the streamer's profile
        await { guidelines.findViewById<TextView>(R.id.sns_guidelines_minors_row)?.text?.takeIf { it.isNotEmpty() } }
        record(guidelines, "guidelines")
        val accept = guidelines.findViewById<Button>(R.id.sns_guidelines_accept_btn)!!
        assertFalse(accept.isEnabled)
        val terms = guidelines.findViewById<TextView>(R.id.sns_guidelines_terms)!!.text as Spanned
        assertEquals("https://example.com/live/guidelines", terms.getSpans(0, terms.length, URLSpan::class.java).first().url)
        // agreeing to the terms enables the accept
        guidelines.findViewById<CheckBox>(R.id.sns_guidelines_terms_cb)!!.performClick()
        assertTrue(accept.isEnabled)
        accept.performClick()
        assertTrue(guidelines.isFinishing)
        assertTrue(PreferenceUtils.getBoolean(app, "ContentGuidelinesActivity.KEY_HAS_ACCEPTED", false))

        // broadcasting starts: the live broadcast screen, hosted as the app hosts it, creates the broadcast
        val broadcasting = shadowOf(guidelines).nextStartedActivity
        val screen = Robolectric.buildActivity(GoLiveTest.Host::class.java, broadcasting.setClass(app, GoLiveTest.Host::class.java)).setup().get()
        await { screen.findViewById<TextView>(R.id.sns_startBtn)?.takeIf { it.isEnabled } }.performClick()
        val broadcast = await { backend.broadcasts.encoded("video1") }
        assertEquals(true, broadcast["isActive"])
        record(screen, "live")
    }

    private fun record(activity: Activity, name: String) = recordScreen(activity.window.decorView, "target/launcher", "goLiveGuidelines-$name")
}
