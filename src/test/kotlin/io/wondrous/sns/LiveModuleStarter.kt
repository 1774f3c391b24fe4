package io.wondrous.sns

import android.app.Application
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.tmg.di.LiveBroadcastFragmentActivityEntryPoint
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.meetme.broadcast.BroadcastService
import dagger.hilt.android.EntryPointAccessors
import io.wondrous.sns.api.parse.live.LiveQueryClients
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.services.snsLocator
import io.wondrous.sns.startup.SnsLiveLocatorInitializer
import kotlinx.coroutines.runBlocking
import launcher.Launcher
import launcher.logIn
import launcher.restoreHostProcessHooks
import launcher.setLiveStreaming
import launcher.startAppStub
import launcher.startLiveStub
import launcher.stopAppStub
import launcher.stopLiveStub
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.app.AppStubServer
import java.util.concurrent.CompletableFuture

/**
 * A test's rule that starts the live module as the app starts it, on the app's Application (BlkApplication and its
 * DI root): a member signed in on the app stub ([server]) with live streaming on, and the DI root's SnsLiveProvider
 * (the app's config, session and user repositories, image loader, economy manager and scopes) creating the module
 * against the live stub ([backend], signed in as [signedInUser]), which the app stub's live configuration names.
 * After the test the engine's service (when bound) ends, the stubs stop and the host's process hooks come back.
 */
class LiveModuleStarter(signedInUser: String = "meetme:user:1") : ExternalResource() {
    val server: AppStubServer = startAppStub()
    val backend = startLiveStub(server, signedInUser)
    private var engineService: ServiceController<BroadcastService>? = null

    /** The member signed in with live streaming on; the module created by the app's SnsLiveProvider, which is returned. */
    fun start(): SnsLiveProvider {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the process's start: the manifest's content providers (Picasso's, androidx.startup's), as the launcher creates them
        Launcher("live").installProviders(app)
        // the network on the app stub, as the splash screen initializes it
        SwipeApplication.getInstance().initNetwork()
        setLiveStreaming(server)
        logIn(server, server.addMember("5550199", firstName = "Me", photoUrls = listOf(server.photoUrl("me"))))
        val provider = EntryPointAccessors.fromApplication(app, LiveBroadcastFragmentActivityEntryPoint::class.java).lazySnsLiveProvider().get()
        // its builder runs on the main thread, which the wait runs
        val created = CompletableFuture.runAsync { runBlocking { provider.createSnsLive(app) } }
        await { created.takeIf { it.isDone } }.get()
        // androidx.startup registers the module's components in the app's locator for a JVM's first application only
        if (app.snsLocator()!![SnsLiveComponent::class.java] == null) SnsLiveLocatorInitializer().create(app)
        return provider
    }

    /** The system runs the module's streaming service (the engine) for the screens that bind to it: bound in this process. */
    fun bindEngine(app: Application): BroadcastService = bindEngine(app) { engineService = it }

    companion object {
        /** The engine's service bound in this process for [app]; [started] gets its controller, whose end releases the engine. */
        fun bindEngine(app: Application, started: (ServiceController<BroadcastService>) -> Unit): BroadcastService {
            val engine = Robolectric.buildService(BroadcastService::class.java).also(started).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BroadcastService::class.java), engine.onBind(BroadcastService.createServiceIntent(app)))
            return engine
        }
    }

    override fun after() {
        // the engine is one per process: the service's end releases it for the next test
        engineService?.destroy()
        stopLiveStub(backend)
        stopAppStub(server)
        restoreHostProcessHooks()
        // the Parse live query clients are kept per chat for the process: the next test's chats make theirs anew
        LiveQueryClients.INSTANCES.clear()
    }
}
