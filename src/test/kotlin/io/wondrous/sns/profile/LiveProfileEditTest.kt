package io.wondrous.sns.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.models.SnsConfiguration
import com.aa.swipe.tmg.models.SnsSessionUser
import com.aa.swipe.tmg.models.SnsUser
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.repos.SnsSessionRepository
import com.aa.swipe.tmg.repos.SnsUserRepository
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Single
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.SnsLive
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.livetools.details.ProfileEditMyDetailsActivity
import io.wondrous.sns.services.ServiceLocatorApplication
import io.wondrous.sns.startup.SnsLiveLocatorInitializer
import io.wondrous.sns.streamerprofile.StreamerProfileFragment
import java.io.File
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer

/**
 * A plain application with the live module's service locator, handing out the live module it was given: the module's
 * screens look their components up there (ComponentLocator, and the locator's registrations).
 */
class LiveProfileTestApp : ServiceLocatorApplication(), SnsLive.Provider {
    lateinit var snsLive: SnsLive
    override fun provideSnsLive() = snsLive
}

/**
 * The signed-in user's live profile (the module's streamer profile) and details (ProfileEditMyDetailsActivity, as the
 * live tools open it) loaded from the live backend; a new first name confirmed in the name row's roadblock is saved to
 * the backend and shown on both. No screen of the module hosts the streamer profile (its default view manager leaves
 * that to the host app), so an activity of the test does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveProfileTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveProfileEditTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
        .also { System.setProperty("sns.live.baseUrl", it.baseUrl) }
    private val urls = LiveBackendConfig(backend.baseUrl)
    private val snsConfig = SnsConfiguration("meetme", "client", "secret", 1, backend.baseUrl, urls.parseServerUrl,
        urls.webSocketUrl, urls.webSocketUrl, urls.tmgApiBaseUrl, backend.baseUrl + "/oauth", backend.baseUrl + "/rewards", backend.baseUrl + "/gifts")
    private val configRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsConfigRepository::class.java)) { _, method, _ ->
        if (method.name == "getSnsConfig") snsConfig else throw UnsupportedOperationException(method.name)
    } as SnsConfigRepository
    private val session = object : SnsSessionRepository {
        override fun getSession() = "host-session"
        override fun invalidateSessionToken() = Unit
        override fun getUser() = SnsSessionUser(locationLongitude = 0.0, locationLatitude = 0.0, firstName = "Me",
            fullImageUrl = "https://example.com/me.jpg", thumbnailImageUrl = "https://example.com/me-thumb.jpg", age = 30,
            city = null, state = null, country = null, aboutMe = null)
        override suspend fun resetSession() = Unit
    }
    private val users = object : SnsUserRepository {
        override fun getAppUser(snsUserDetails: SnsUserDetails?) = Single.error<SnsUser>(UnsupportedOperationException())
        override fun getSeekingGender(): InterestedIn? = null
    }
    private val loader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsImageLoader::class.java)) { _, _, _ -> null } as SnsImageLoader
    private val scope = object : CoroutineScopeManager {
        override val main = CoroutineScope(EmptyCoroutineContext)
        override val io = CoroutineScope(Dispatchers.IO)
        override val compute = CoroutineScope(Dispatchers.Default)
        override val mainContext = EmptyCoroutineContext
        override val ioContext = Dispatchers.IO
        override val computeContext = Dispatchers.Default
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("sns.live.baseUrl")
    }

    @Test
    fun theSignedInUsersProfileLoadsAndANameEditIsSavedAndShown() {
        // the details screen lists the rows the live config orders, each editing its modules
        backend.config.set("live.editMyDetails.order", listOf("editProfileFirstName", "editProfileAboutMe"))
        backend.config.set("live.editMyDetails.triggers.editProfileFirstName", mapOf("enabled" to true, "order" to listOf("firstName")))
        backend.config.set("live.editMyDetails.triggers.editProfileAboutMe", mapOf("enabled" to true, "order" to listOf("aboutMe")))
        backend.config.set("live.dataCollection.modules.firstName", mapOf("type" to "profileFirstName"))
        backend.config.set("live.dataCollection.modules.aboutMe", mapOf("type" to "profileAboutMe"))
        val app = ApplicationProvider.getApplicationContext<LiveProfileTestApp>()
        val provider = SnsLiveProvider(loader, configRepository, session, users, EconomyManager.DISABLED, scope)
        runBlocking { provider.createSnsLive(app) }
        app.snsLive = provider.getSnsLive()
        // the module's components enter the app's locator as androidx.startup registers them at the process start
        AppInitializer.getInstance(app).initializeComponent(SnsLiveLocatorInitializer::class.java)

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
        record(activity.window.decorView, "my-details")
        assertEquals("Me", subtitle(rows, 0))

        // the name row opens its roadblock (a dialog), where the new name is confirmed
        rows.getChildAt(0).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.sns_roadblock_text_input) != null }
        val dialog = ShadowDialog.getLatestDialog()
        record(dialog.window!!.decorView, "name-roadblock")
        dialog.findViewById<TextInputLayout>(R.id.sns_roadblock_text_input)!!.editText!!.setText("Anna")
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.sns_roadblock_nav_next)!!.performClick()
        settle { subtitle(rows, 0) == "Anna" }
        record(activity.window.decorView, "my-details-edited")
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
        record(host.window.decorView, name)
        return host
    }

    private fun subtitle(rows: RecyclerView, row: Int) =
        rows.getChildAt(row)?.findViewById<TextView>(R.id.sns_list_item_subtitle)?.text?.toString()

    private fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && !done()) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun record(root: View, name: String) {
        val file = File("target/live-profile/$name.png")
        file.parentFile.mkdirs()
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== $name -> $file")
        print(root, "")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
