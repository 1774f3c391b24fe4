package io.wondrous.sns.overlays

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.BroadcastCallbackProvider
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.PlainAppLiveModuleStarter
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsLive
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.AppDefinitionData
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.levels.view.LevelChangedView
import io.wondrous.sns.overlays.viewer.ViewerDefaultOverlayConfig
import io.wondrous.sns.services.ServiceLocatorApplication
import io.wondrous.sns.startup.SnsLiveLocatorInitializer
import io.wondrous.sns.util.navigation.SnsNavigationController
import io.wondrous.sns.videocalling.incoming.IncomingVideoCallDialogFragment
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import io.wondrous.sns.recordLaidOut

/**
 * The module's overlay services, which the module puts on the host's activities when it is built (SnsLive: the
 * coordinator the app's locator holds, with the host's overlay configs): a viewer's level-up over the broadcast
 * screen, a challenge's progress toast and an incoming call's invite card over the host's screens, each as the stub
 * tells it on the member's realtime topics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OverlayServicesTest.App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OverlayServicesTest {

    /** A plain application with the module's service locator, handing out the module it was given. */
    class App : ServiceLocatorApplication(), SnsLive.Provider {
        lateinit var live: SnsLive
        override fun provideSnsLive() = live
    }

    /**
     * The host's specifics: the level-up shows on its default screens and on the broadcast screen (which the app hosts
     * in an activity of its own), the challenges' toasts on the module's screens (by default they show nowhere).
     */
    class HostSpecifics(context: Context) : SnsAppSpecifics(context) {
        override val appDefinition = AppDefinitionData("meetme", context.packageName, "App", "3.18.0")
        override fun giftCurrency() = "coins"
        override val viewerOverlayConfig: OverlayConfig = OverlayCompositeConfig(ViewerDefaultOverlayConfig(), object : OverlayConfig {
            override fun shouldShowForFragment(fragment: Fragment) = fragment is LiveBroadcastFragment
        })
        override val challengesOverlayConfig: OverlayConfig = object : OverlayConfig {
            override fun shouldShowForActivity(activity: FragmentActivity) = activity is SnsActivity
        }
    }

    /** A screen of the module's kind (SnsActivity). */
    class Screen : SnsActivity()

    /** Hosts the broadcast screen as the app's LiveBroadcastFragmentActivity does (which needs the app's Hilt graph). */
    class BroadcastHost : AppCompatActivity(), BroadcastCallbackProvider {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            LiveBroadcastFragment.findOrAdd(this)
        }

        override fun getBroadcastCallback(): BroadcastCallback? =
            (supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment).getBroadcastCallback()
    }

    @get:Rule val live = PlainAppLiveModuleStarter()
    private val backend = live.backend

    /** The app starts (androidx.startup: the module's components and the overlay coordinator in its locator), then builds the module. */
    private fun startModule(): App {
        val app = ApplicationProvider.getApplicationContext<App>()
        // App Startup keeps the first application it saw for the whole JVM: this test's application runs the initializers itself
        SnsLiveLocatorInitializer().create(app)
        OverlayServiceCoordinatorLocatorInitializer().create(app)
        app.live = live.build(app, SnsFeatures.of(SnsFeature.LEVELS, SnsFeature.VIDEO_CALL), HostSpecifics(app))
        return app
    }

    @Test
    fun aViewerWatchingABroadcastLevelsUpAndTheLevelUpShowsOverIt() {
        backend.config.set("levels.viewer.enabled", true)
        backend.config.set("levels.assetsBaseUrl", backend.baseUrl)
        backend.levels.addGroup("viewer", "bronze", "Bronze", "#CD7F32")
        backend.levels.addLevel("viewer", "v1", "Level 1", "bronze", 0)
        backend.levels.addLevel("viewer", "v2", "Level 2", "bronze", 50)
        backend.addMember("meetme:user:2", "Ann")
        backend.addGift("rose", 30, "Rose")
        backend.grantCoins(100)
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val app = startModule()

        // the module's navigation opens the broadcast from a screen of the app; the viewer joins it
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(HostSpecifics(app)).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val screen = Robolectric.buildActivity(BroadcastHost::class.java, shadowOf(app).nextStartedActivity.setClass(app, BroadcastHost::class.java)).setup().get()
        val helper = (screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment).helper
        waitFor { helper.getViewer() != null && backend.realtimeSubscribers("/levels") > 0 }

        // the animation's frames advance only with the test's clock from here
        ShadowChoreographer.setPaused(true)
        // two roses to Ann (60 coins) lift the viewer to level 2: the stub tells it, and the level-up shows over the screen
        repeat(2) {
            app.provideSnsLive().dataComponent.gifts().sendVideoGift("rose", "2", broadcastId, null, "meetme", CurrencyAmount("coins", 30f), null)
                .subscribeOn(Schedulers.io()).blockingGet()
        }
        val levelUp = { (screen.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<LevelChangedView>().firstOrNull() } }
        val title = { levelUp()?.findViewById<TextView>(R.id.sns_level_changed_title) }
        // the stub's animation starts (dimming the screen behind the level's views); half a second in, they show
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); levelUp()?.background != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        record(screen, "level-up")
        assertEquals(40L, backend.coinsOf())
        assertEquals(View.VISIBLE, title()!!.visibility)
        assertEquals("Level 2", title()!!.text.toString())
        // the animation ends (3 s): the level-up leaves the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(null, levelUp())
    }

    @Test
    fun aChallengesProgressShowsOverTheScreenWhenTheStubTellsIt() {
        backend.config.set("challenges.enabled", true)
        backend.config.set("challenges.statusAlertDuration", 5000)
        backend.challenges.add("c1", "Get 500 diamonds", 500)
        startModule()

        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        waitFor { backend.realtimeSubscribers("/challenges") > 0 }
        // viewers' gifts of 120 diamonds reach the member: the stub tells the challenge's progress
        backend.receiveGifts("meetme:user:1", 120)

        val toast = { screen.supportFragmentManager.findFragmentByTag("ChallengesOverlayServiceFragment:Tag")
            ?.childFragmentManager?.findFragmentByTag("ChallengesProgressChangedToastFragment:Tag") as DialogFragment? }
        val title = { toast()?.view?.findViewById<TextView>(R.id.challenges_progress_changed_title) }
        waitFor { title()?.text?.isNotEmpty() == true }
        recordScreen(toast()!!.requireDialog().window!!.decorView, "target/live-overlays", "challenge-progress")
        assertEquals("Get 500 diamonds", title()!!.text.toString())
        assertEquals(120L, backend.giftsReceivedBy("meetme:user:1"))
    }

    @Test
    fun anIncomingCallsInviteCardShowsOverTheScreen() {
        backend.addMember("meetme:user:2", "Ann")
        startModule()

        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        waitFor { backend.realtimeSubscribers("/call_notifications") > 0 }
        val channel = backend.videoCalls.offer(from = "meetme:user:2")

        val invite = { screen.supportFragmentManager.findFragmentByTag("incoming-call:$channel") as IncomingVideoCallDialogFragment? }
        val name = { invite()?.view?.findViewById<TextView>(R.id.sns_video_calling_invite_card_name_text) }
        waitFor { name()?.text?.isNotEmpty() == true }
        recordScreen(invite()!!.requireDialog().window!!.decorView, "target/live-overlays", "incoming-call")
        assertEquals("Ann", name()!!.text.toString())
        assertEquals("dialing", backend.videoCalls.call(channel)!!.state)
    }

    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-overlays", name)

    private fun waitFor(condition: () -> Boolean) = io.wondrous.sns.waitFor(15_000, condition)
}
