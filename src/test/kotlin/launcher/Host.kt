package launcher

import android.Manifest
import org.robolectric.shadows.ShadowChoreographer
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.createuser.view.CreateUserActivity
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.auth.sms.view.SmsPhoneFragment
import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.firebase.fcm.FirebasePushListener
import com.aa.swipe.interstitial.SurveyInterstitialFragment
import com.aa.swipe.nav.SnsLiveNavMenuOptionLiveStreamingEntryPoint
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.aa.swipe.v3.account.presentation.AccountWrapperFragment
import com.app.swipe.main.MainActivity
import com.app.swipe.settings.SettingsActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.app.AppBackendConfig
import stubs.app.AppStubServer
import stubs.live.LiveStubServer
import java.io.File
import java.util.concurrent.TimeUnit

/*
 * The host's part in the launcher tests: the stub backends, the process hooks, the set-up device, the signed-in
 * member, and the waits and looks at the screens that the tests share.
 */

/**
 * The host's default handler for a thread the app lets fail: it reports the failure and keeps the JVM.
 * Crashlytics hands every uncaught exception on to the default handler it found at start, and ends the
 * process itself when there is none. An exception on the main thread or the app's own threads (coroutines' and
 * RxJava's hand theirs on to it too) would end the app on a device: it is kept for the test, which fails on it
 * ([restoreHostProcessHooks]). Firebase's threads fail for the device services the host lacks (under Robolectric,
 * Firebase's session service binds with no binder and its background thread fails): only reported.
 */
val hostUncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, e ->
    System.err.println("uncaught in ${thread.name}: $e")
    if (!thread.name.startsWith("Firebase")) appCrashes += e
}

/** The exceptions the app let fail since the test began (see [hostUncaughtExceptionHandler]). */
val appCrashes: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

/** Starts the app stub as the app's backend (set before the app's Application starts: it reads the URL as it is built), with the host's handler. */
fun startAppStub(): AppStubServer = AppStubServer().start().also {
    System.setProperty(AppBackendConfig.PROPERTY, it.baseUrl)
    Thread.setDefaultUncaughtExceptionHandler(hostUncaughtExceptionHandler)
}

fun stopAppStub(server: AppStubServer) {
    server.stop()
    System.clearProperty(AppBackendConfig.PROPERTY)
    Thread.setDefaultUncaughtExceptionHandler(null)
}

/** Starts the live stub as the live module's backend, the app stub pointing at it. */
fun startLiveStub(server: AppStubServer, signedInUser: String = "meetme:user:1"): LiveStubServer = LiveStubServer(signedInUser).start().also {
    System.setProperty("sns.live.baseUrl", it.baseUrl)
    server.connectLive(it.baseUrl)
}

fun stopLiveStub(live: LiveStubServer) {
    live.stop()
    System.clearProperty("sns.live.baseUrl")
}

/**
 * A launcher test class on the app stub: the stub starts as the app's backend before the class's tests (a subclass's
 * own @BeforeClass runs after, to set the stub up) and stops after them; the host's process hooks come back after each test.
 */
abstract class AppStubTest {
    companion object {
        /** The app stub the class's tests share. */
        lateinit var server: AppStubServer

        @BeforeClass
        @JvmStatic
        fun startAppBackend() {
            server = startAppStub()
        }

        @AfterClass
        @JvmStatic
        fun stopAppBackend() = stopAppStub(server)
    }

    @After
    fun restoreProcessHooks() = restoreHostProcessHooks()
}

/**
 * A launcher test on an app stub of its own: a fresh stub starts as the app's backend before each test (so the deck
 * holds only that test's members) and stops after it, when the host's process hooks come back.
 */
abstract class FreshAppStubTest {
    lateinit var server: AppStubServer

    @Before
    fun startAppBackend() {
        server = startAppStub()
    }

    @After
    fun stopAppBackend() {
        stopAppStub(server)
        restoreHostProcessHooks()
    }
}

/**
 * The start installs process-wide hooks (Crashlytics' uncaught handler, RxJava's error handler); the host's come back.
 * The test fails on the first exception the app let fail, as a device ends the app.
 */
fun restoreHostProcessHooks() {
    Thread.setDefaultUncaughtExceptionHandler(hostUncaughtExceptionHandler)
    RxJavaPlugins.reset()
    val crashes = synchronized(appCrashes) { appCrashes.toList().also { appCrashes.clear() } }
    crashes.firstOrNull()?.let { throw AssertionError("the app crashed (${crashes.size} uncaught): $it", it) }
}

/** The app's SessionManager, the singleton its component holds (the component's binding method, as Hilt's would be). */
fun sessionManager(): SessionManager {
    val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
    return component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
}

/**
 * [member] signed in on [server]: the app's sign-in (SmsAuthViewModel, GoogleAuthViewModel) keeps the member's session
 * in SessionManager, whose state the signed-in screens follow (BaseSwipeActivity goes back to sign-in on an empty one).
 */
fun logIn(server: AppStubServer, member: String) {
    val token = server.signIn(member)
    runBlocking { sessionManager().login(member, token) }
}

/** A set-up device has given the app its location (OnboardingValidator asks LocationHelper.shouldRequestLocation). */
fun grantLocationPermission() {
    shadowOf(ApplicationProvider.getApplicationContext<Application>())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}

/** ... and its GPS has a recent fix, where the member is (New York). */
fun setRecentGpsFix() {
    val locationManager = ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)
    shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 40.7128; longitude = -74.0060; accuracy = 10f
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
}

/**
 * [member] signed in on [server] (as AppLauncherTest signs one in) on a device with the location permission (and with
 * [gpsFix], a recent GPS fix), the app started from [launcher]: home.
 */
fun signInToHome(server: AppStubServer, member: String, launcher: Launcher, gpsFix: Boolean = false): MainActivity {
    logIn(server, member)
    grantLocationPermission()
    if (gpsFix) setRecentGpsFix()
    return launcher.launch() as MainActivity
}

/**
 * A survey on [server] (served as an interstitial) and six members near [member], who, signed in to home, decides five
 * cards: the survey then shows over home (the deck's first survey slot). Home and the survey's view.
 */
fun surveyAtFifthDecision(server: AppStubServer, member: String, launcher: Launcher = Launcher("interstitial")): Pair<MainActivity, View> {
    server.surveys.addSurvey("survey-1", "How are we doing?", "Two minutes of your time", "Take the survey", "https://example.com/s")
    for (i in 1..6) server.addMember("${member}$i", firstName = "Member$i", age = 25 + i, gender = 2, genderSeeking = 1,
        photoUrls = listOf(server.photoUrl("m$i")), latitude = 40.75 + i * 0.01, longitude = -73.98)
    val home = signInToHome(server, member, launcher, gpsFix = true)
    val deck = await { home.findViewById<SwiperPager>(R.id.swiper_pager)?.takeIf { it.currentUser.value != null } }!!
    val tag = SurveyInterstitialFragment.getTag()
    repeat(5) {
        assertNull("a survey showed before its slot", home.supportFragmentManager.findFragmentByTag(tag))
        val shown = deck.currentUser.value!!.name
        // The pad's like and pass share a 500 ms tap window on the device clock
        await(clockStepMs = 600) { semantics(home.requireViewById(R.id.game_pad)).filter { SemanticsActions.OnClick in it.config }
            .sortedBy { it.boundsInRoot.left }.getOrNull(2) }!!.performClick()
        await { deck.currentUser.value?.name?.takeIf { it != shown } }
    }
    val survey = await { home.supportFragmentManager.findFragmentByTag(tag)?.view }
    assertNotNull("no survey at the fifth decision", survey)
    assertNotNull(findShownText(survey!!, "How are we doing?"))
    return home to survey
}

/**
 * Live streaming on (or off) on [server]: the live terms the app asks for are published (its consent text's hash, as
 * TermsOfServiceRepository encodes it), and the server's liveStreamingEnabled, which the start's config load (the
 * CONFIG_LEGACY source, FeatureConfigRepository) copies into the app configuration, is set.
 */
fun setLiveStreaming(server: AppStubServer, enabled: Boolean = true) {
    val consent = ApplicationProvider.getApplicationContext<Application>().getString(R.string.tmg_consent_description_type)
    server.publishTermsOfService("livestreaming", Base64.encodeToString(consent.toByteArray(), Base64.NO_WRAP))
    server.featureConfig["liveStreamingEnabled"] = enabled
}

/** The live tab's entry point into the app's component (its live config, the reminder). */
fun liveEntryPoint(): SnsLiveNavMenuOptionLiveStreamingEntryPoint = EntryPointAccessors.fromApplication(
    ApplicationProvider.getApplicationContext<Application>(), SnsLiveNavMenuOptionLiveStreamingEntryPoint::class.java)

/** WorkManager as the app configures it (its workManagerConfiguration), run by the test's executor: the host runs no scheduled jobs. */
fun startTestWorkManager() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
}

/**
 * Runs the main looper (the app's work runs on its own threads too) until [find] gives a value, or [timeoutMs] has
 * passed; then once more. Each round runs what is due now or, with [clockStepMs], moves the looper's clock that far
 * first (a paused display draws its frames as the clock reaches them; work delayed on the main thread comes due).
 */
fun <T> await(timeoutMs: Long = 30_000, clockStepMs: Long = 0, find: () -> T?): T? {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        if (clockStepMs > 0) ShadowLooper.idleMainLooper(clockStepMs, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
        find()?.let { return it }
        Thread.sleep(50)
    }
    ShadowLooper.idleMainLooper()
    return find()
}

/**
 * The Compose semantics nodes (merged) of the Compose views under [view]; with [layOutFirst], each laid out first, as the
 * display's next frame would (a lazy list composes its rows as it is measured).
 */
@OptIn(ExperimentalComposeUiApi::class)
fun semantics(view: View, layOutFirst: Boolean = false): List<SemanticsNode> = when (view) {
    is RootForTest -> view.run {
        if (layOutFirst) measureAndLayoutForTest()
        semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }
    is ViewGroup -> view.children.flatMap { semantics(it, layOutFirst) }.toList()
    else -> emptyList()
}

/** A tap on a Compose node: its click action. */
fun SemanticsNode.performClick() = config[SemanticsActions.OnClick].action!!.invoke()

/** [root] and every view under it. */
fun allViews(root: View): Sequence<View> = sequenceOf(root) + ((root as? ViewGroup)?.children?.flatMap { allViews(it) } ?: emptySequence())

/** The shown TextView under [root] (or [root] itself) that reads [text]. */
fun findShownText(root: View, text: String): TextView? = when {
    root is TextView && root.text.toString() == text && root.isShown -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findShownText(root.getChildAt(it), text) }
    else -> null
}

/**
 * Home's navigation item holding the icon [iconId] (the view the bar holds for it, which takes the click), once shown,
 * clicked: home's tab, the fragment of type [F] home shows, once its view is shown (the waits as [await]'s).
 */
inline fun <reified F : Fragment> openHomeTab(home: MainActivity, iconId: Int, itemName: String, tabName: String, clockStepMs: Long = 0): F {
    val icon = await(clockStepMs = clockStepMs) { home.findViewById<View>(iconId)?.takeIf { it.isShown } }
    assertNotNull("no $itemName item in home's navigation", icon)
    var item: View = icon!!
    while ((item.parent as View).id != R.id.bottom_nav_bar) item = item.parent as View
    item.performClick()
    val tab = await(clockStepMs = clockStepMs) {
        (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? F)?.takeIf { it.view?.isShown == true }
    }
    assertNotNull("the $tabName is not shown", tab)
    return tab!!
}

/** Home's profile item ([iconId]: R.id.thumb under Phoenix): the account screen (AccountWrapperFragment). */
fun openAccountScreen(home: MainActivity, clockStepMs: Long = 0, iconId: Int = R.id.navProfile): AccountWrapperFragment =
    openHomeTab(home, iconId, "profile", "account screen", clockStepMs)

/** The avatar's two action icons on the account screen, from the left: edit, settings (ProfileHeader; they carry no labels). */
fun accountScreenActionIcons(account: View): List<SemanticsNode>? =
    semantics(account).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.ContentDescription !in it.config }
        .sortedBy { it.boundsInRoot.top }.take(2).takeIf { it.size == 2 }?.sortedBy { it.boundsInRoot.left }

/** The path the app takes to the profile editor: home's profile item shows the account screen, whose edit icon opens EditUserActivity. */
fun openProfileEditor(home: MainActivity): EditUserActivity = openProfileEditor(home, openAccountScreen(home).requireView())

/** The edit icon of [account], an account screen home shows: the profile editor, started. */
fun openProfileEditor(home: MainActivity, account: View): EditUserActivity {
    val editIcon = await { accountScreenActionIcons(account)?.first() }
    assertNotNull("no edit icon on the account screen", editIcon)
    editIcon!!.performClick()
    val intent = await { shadowOf(home).nextStartedActivity }
    assertEquals(EditUserActivity::class.java.name, intent!!.component!!.className)
    return Robolectric.buildActivity(EditUserActivity::class.java, intent).setup().get()
}

/**
 * The path the app takes to the settings screen: home's profile item shows the account screen, whose settings icon
 * opens SettingsActivity ([onAccountScreen] runs once the icon shows).
 */
fun openSettings(home: MainActivity, iconId: Int = R.id.navProfile, onAccountScreen: () -> Unit = {}): SettingsActivity {
    val account = openAccountScreen(home, iconId = iconId).requireView()
    val menu = home.getString(R.string.three_dot_icon) // under Phoenix: the redesigned top bar's settings menu item
    val settingsIcon = await {
        if (iconId == R.id.thumb) semantics(account).firstOrNull { menu in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        else accountScreenActionIcons(account)?.last()
    }
    assertNotNull("no settings icon on the account screen", settingsIcon)
    onAccountScreen()
    settingsIcon!!.performClick()
    val intent = await { shadowOf(home).nextStartedActivity }
    assertEquals(SettingsActivity::class.java.name, intent!!.component!!.className)
    val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    ShadowLooper.idleMainLooper()
    return settings
}

/** Records [activity]'s screen (its window's root view) as target/launcher/[folder]/[name].png. */
fun recordActivityScreen(activity: Activity, folder: String, name: String) =
    recordScreen(activity.window.decorView.rootView, "target/launcher/$folder", name)

/** Delivers a push's [data] to the app's FCM service and waits for the notification titled [title]; returns it. */
fun deliverPush(title: String, data: Map<String, String>): Notification {
    val app = ApplicationProvider.getApplicationContext<BlkApplication>()
    val service = Robolectric.buildService(FirebasePushListener::class.java).create().get()
    service.onMessageReceived(RemoteMessage(Bundle().apply {
        putString("from", "1234567890")
        data.forEach { (key, value) -> putString(key, value) }
    }))
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    val end = System.currentTimeMillis() + 10_000
    while (notifications.allNotifications.none { it.extras.getString("android.title") == title } &&
        System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    return notifications.allNotifications.single { it.extras.getString("android.title") == title }
}

/** A JPEG on the device, offered by its media store (DeviceMedia, set up by the test) under [number]. */
fun devicePicture(number: String, width: Int, height: Int): Uri {
    val file = File.createTempFile("picture", ".jpg")
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    DeviceMedia.pictures[number] = file
    return Uri.parse("content://media/external/images/media/$number")
}

/** The device's media store as the photo pickers read it: each picture's file by its number, listed in one album. */
class DeviceMedia : ContentProvider() {
    companion object {
        val pictures = HashMap<String, File>()
    }

    override fun onCreate() = true
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(pictures.getValue(uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "image/jpeg"
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p.orEmpty()).apply {
        pictures.forEach { (number, file) ->
            addRow(p.orEmpty().map { column ->
                mapOf(MediaStore.Images.Media._ID to number.toLong(), MediaStore.Images.Media.DATA to file.path,
                    MediaStore.Images.Media.DISPLAY_NAME to file.name, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera")[column]
            })
        }
    }
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

// The phone sign-in's steps (PhoneSignInTest, V3OnboardingTest)

/**
 * A set-up device: the location permission given and a recent GPS fix (what home's start reads). Its display draws a
 * frame as the clock reaches it (the code step's spinner, a Compose infinite animation, otherwise draws frame after
 * frame without the clock's moving on the host, and the looper never idles).
 */
fun setUpDevice() {
    ShadowChoreographer.setPaused(true)
    grantLocationPermission()
    setRecentGpsFix()
}

/** The signed-out start, then the sign-in screen's "Log in with phone number" (or sign-up): the create-user flow on its phone step. */
fun openPhoneStep(launcher: Launcher, buttonId: Int = R.id.sms_login_button): Pair<CreateUserActivity, SmsPhoneFragment> {
    val signIn = launcher.launch()
    val button = waitFor(signIn) { signIn.findViewById<View>(buttonId)?.takeIf { it.isShown } }
    button.performClick()
    val intent = waitFor(signIn) { shadowOf(signIn).nextStartedActivity }
    val createUser = start(launcher, intent) as CreateUserActivity
    val phone = waitFor(createUser) { createUser.step() as? SmsPhoneFragment }
    // The step is ready once its start (session token, A/B tests, the countries, the default country) is done
    val auth = ViewModelProvider(createUser)[SmsAuthViewModel::class.java]
    waitFor(createUser) { auth.countries.value.takeIf { it.isNotEmpty() } }
    idle(500)
    launcher.record(createUser)
    return createUser to phone
}

fun CreateUserActivity.step(): Fragment? = supportFragmentManager.findFragmentById(R.id.contentPanel)

/** Where the flow stands: the step shown, the create-user and SMS view models' states. */
fun CreateUserActivity.flow(): String {
    val models = ViewModelProvider(this)
    return " (step ${step()?.javaClass?.simpleName}, create user ${models[CreateUserViewModel::class.java].state.value.javaClass.simpleName}," +
        " sms ${models[SmsAuthViewModel::class.java].state.value.javaClass.simpleName})"
}

fun start(launcher: Launcher, intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get().also { launcher.screens += it }
}

/** Runs the main looper (the app's background work meanwhile) until [check] gives a value. */
fun <T : Any> waitFor(activity: Activity, check: () -> T?): T = await(clockStepMs = 50, find = check)
    ?: error("timed out on ${activity.javaClass.simpleName}" + ((activity as? CreateUserActivity)?.flow() ?: ""))

/** Runs the main looper for [ms] (the new screen's loading). */
fun idle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}
