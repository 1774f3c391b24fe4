/*
 * Holds one process-wide MercuryController and the dependency component it is taken from.
 * peekEngine reads without creating, while getOrCreateEngine and its blocking form getEngine
 * create the engine on first use. Creation runs on the IO dispatcher, and a mutex ensures only one
 * component is built. MercuryBannerViewModel also reads the component field to inject its
 * dependencies.
 */
package app.mercury2

import android.content.Context
import app.component.ConsentComponent
import app.component.DaggerConsentComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A provider for the [MercuryController], which handles the lifecycle of the component.
 */
object MercuryEngineProvider {

    val engineState = MutableStateFlow<MercuryController?>(null)
    private val engineMutex = Mutex()
    var component: ConsentComponent? = null

    @JvmStatic
    fun peekEngine(): MercuryController? = engineState.value

    @JvmStatic
    fun getEngine(context: Context): MercuryController = runBlocking {
        getOrCreateEngine(context)
    }

    suspend fun getOrCreateEngine(context: Context): MercuryController {
        return engineState.value ?: createEngine(context)
    }

    suspend fun createEngine(context: Context): MercuryController {
        return withContext(Dispatchers.IO) {
            val tracer = StartupTracer().apply { start() }
            tracer.mark("Creating MercuryComponent")
            // Concurrent callers can each get this far. The lock makes later callers reuse the
            // first component, although each one still asks it for a router.
            val component = engineMutex.withLock {
                this@MercuryEngineProvider.component
                    ?: DaggerConsentComponent.builder()
                        .withContext(context)
                        .build()
                        .also { created -> this@MercuryEngineProvider.component = created }
            }
            tracer.mark("MercuryComponent Created")
            tracer.mark("Creating MercuryEngine")
            val controller = component.getRouter()
            tracer.mark("MercuryEngine Created")
            tracer.finish()
            // An engine that is already published wins over the one created here
            val engine = engineState.updateAndGet { current -> current ?: controller }
            requireNotNull(engine) { "Initialized engine was null" }
        }
    }
}
