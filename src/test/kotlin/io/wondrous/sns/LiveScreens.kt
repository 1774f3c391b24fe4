package io.wondrous.sns

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.tmg.domain.SnsLiveProvider
import io.wondrous.sns.util.navigation.SnsNavigationController
import launcher.recordScreen
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/*
 * What the live module's tests share beside its start (LiveModuleStarter): the waits on the main looper (each test's
 * timeout and clock kept by its arguments), the looks at the screens' views, their records, and going live.
 */

/**
 * Runs the main looper until [what] gives a value, [rounds] times at most, 50ms apart; with [frameTime], each round
 * first lets that much of the clock pass (a frame's time, so the screens lay out what they were given). Fails the test
 * when no value comes.
 */
fun <T : Any> await(rounds: Int = 200, frameTime: Duration? = null, what: () -> T?): T {
    repeat(rounds) {
        if (frameTime != null) shadowOf(Looper.getMainLooper()).idleFor(frameTime) else shadowOf(Looper.getMainLooper()).idle()
        what()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** Runs the main looper, for 15 seconds at most, until [value] gives one; fails the test when the screen never settles. */
fun <T : Any> settleOn(value: () -> T?): T {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(50)
    }
    return value() ?: throw AssertionError("the screen never settled")
}

/** Runs the main looper until [condition] holds or [timeoutMs] have passed, then once more. */
fun settle(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper, 20ms apart, until [condition] holds; fails the test when [timeoutMs] pass first. */
fun waitFor(timeoutMs: Long, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** The texts a view shows (its visible TextViews'), in order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first view [match] takes: [view] or one under it. */
fun findView(view: View?, match: (View) -> Boolean): View? = when {
    view == null -> null
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), match) }
    else -> null
}

/** Lays [root] out at [width] x [height] (its own size unless given) and records it to [dir]. */
fun recordLaidOut(root: View, dir: String, name: String, width: Int = root.width, height: Int = root.height) {
    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, width, height)
    recordScreen(root, dir, name)
}

/** Lays [activity]'s window out at its size and records it to [dir]. */
fun recordLaidOut(activity: Activity, dir: String, name: String) = recordLaidOut(activity.window.decorView, dir, name)

/** The device is online: its active network has the internet. */
fun putDeviceOnline(app: Application) {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/**
 * Goes live as GoLiveTest does, the module started ([provider]): the engine bound, the device online, the module's
 * navigation starts broadcasting from a [host] activity, the live broadcast screen opens in [host] (as the app's
 * LiveBroadcastFragmentActivity hosts it) and its start button is pressed once [awaitStartButton] (the test's wait)
 * gives it enabled. The screen.
 */
fun <A : Activity> LiveModuleStarter.goLive(provider: SnsLiveProvider, host: Class<A>, awaitStartButton: (() -> TextView?) -> TextView): A {
    val app = ApplicationProvider.getApplicationContext<Application>()
    bindEngine(app)
    putDeviceOnline(app)
    val launcher = Robolectric.buildActivity(host).get()
    SnsNavigationController({ launcher }, provider.getAppSpecifics()).startBroadcasting()
    val screen = Robolectric.buildActivity(host, shadowOf(launcher).nextStartedActivity.setClass(app, host)).setup().get()
    awaitStartButton { screen.findViewById<TextView>(R.id.sns_startBtn)?.takeIf { it.isEnabled } }.performClick()
    return screen
}
