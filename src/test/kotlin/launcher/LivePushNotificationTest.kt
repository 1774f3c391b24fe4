package launcher

import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.firebase.fcm.FcmPrefs
import com.aa.swipe.firebase.fcm.FirebasePushListener
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A live push ("streamer is live") delivered to the app's FCM service: the push use case hands it to the live
 * module's handler (TmgPushHandlerModule), which posts its notification opening MainActivity's live tab on the
 * broadcast. A new token marks the stored one expired, so the next registration uploads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class LivePushNotificationTest : AppStubTest() {
    @Test
    fun `a live push posts the notification that opens the live tab on the broadcast`() {
        val notification = deliverPush("Jordan is live", mapOf(
            "notification_type_id" to "tmg_live",
            "content_title" to "Jordan is live",
            "message" to "Jordan started a live stream. Come say hi!",
            "encrypted_sender_user_id" to "user-jordan",
            "tracking_id" to "trk-1",
            "broadcastId" to "bc-42",
            "broadcasterId" to "user-jordan",
        ))
        assertEquals("Jordan started a live stream. Come say hi!", notification.extras.getCharSequence("android.text").toString())
        assertEquals("liveNotificationChannel", notification.channelId)

        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The live tab's option (SnsLiveNavMenuOption.LiveStreaming, id 111) and the push's tracking id
        assertEquals("111", intent.getStringExtra(MainActivity.EXTRA_NAV_FRAGMENT_TAG))
        assertEquals("trk-1", intent.getStringExtra(MainActivity.EXTRA_TRACKING_ID))
        val stream = intent.getBundleExtra("com.aa.swipe.tmg.ui.container.view.STREAM_BUNDLE")
        assertNotNull(stream)
        assertEquals("bc-42", stream!!.getString("com.aa.swipe.tmg.ui.container.view.BROADCAST_ID"))
        assertEquals("push", stream.getString("com.aa.swipe.tmg.ui.container.view.SOURCE"))
    }

    @Test
    fun `a new token marks the stored token expired`() {
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val prefs = FcmPrefs(app)
        prefs.tokenExpiration = System.currentTimeMillis() + 86_400_000L
        val service = Robolectric.buildService(FirebasePushListener::class.java).create().get()

        service.onNewToken("fcm-token-2")

        assertEquals(-1L, FcmPrefs(app).tokenExpiration)
    }
}
