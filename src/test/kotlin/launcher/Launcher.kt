package launcher

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The host's launcher: starts the app from the manifest's launcher activity, follows each activity that the shown
 * one starts until a screen stays (the first screen), writes every screen reached to a PNG under target/launcher/
 * and prints its view tree.
 */
class Launcher(private val name: String) {
    val screens = mutableListOf<Activity>()
    /** The host's hold on each screen's lifecycle (a device pauses a screen another covers and resumes it after). */
    val lifecycles = mutableMapOf<Activity, ActivityController<out Activity>>()

    /**
     * Starts the launcher activity alone, records it and gives the intent of the screen it opens (null when it
     * stays): the start's route, for screens that can't come up yet (their data-binding mapper isn't built).
     */
    fun route(timeoutMs: Long = 30_000): Intent? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        installProviders(app)
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        screens += activity
        val next = settle(activity, timeoutMs)
        record(activity)
        return next
    }

    fun launch(timeoutMs: Long = 30_000): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        installProviders(app)
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            val activity = controller.get()
            screens += activity
            lifecycles[activity] = controller
            val next = settle(activity, timeoutMs)
            record(activity)
            intent = next ?: return activity
        }
    }

    /** A device creates the manifest's content providers as the process starts (Robolectric only when first queried): the launcher does. */
    fun installProviders(app: android.app.Application) {
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        for (provider in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        }
    }

    /**
     * Runs the main looper (and waits for the app's background work) until the activity starts another one or stays put.
     * The device clock moves with each wait, so work delayed on background loopers comes due (Picasso's dispatcher
     * hands finished images to the main thread in batches 200ms apart).
     */
    private fun settle(activity: Activity, timeoutMs: Long): Intent? {
        val end = System.currentTimeMillis() + timeoutMs
        var quiet = 0
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            shadowOf(activity).nextStartedActivity?.let { return it }
            if (activity.isFinishing) quiet = 0 else quiet++
            if (quiet > 60) return null
            Thread.sleep(50)
        }
        return null
    }

    fun record(activity: Activity) =
        recordScreen(activity.window.decorView, "target/launcher", "$name-${screens.size}-${activity.javaClass.simpleName}", activity.javaClass.name)
}
