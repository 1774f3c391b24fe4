package coroutine.dispatch

import iu.K_2
import iu.O_2
import iu.P_2
import iu.Z0_2
import iu.f0_2

/**
 * Default [DispatcherProvider]. Each scope is created lazily from its context plus its own job.
 */
class DispatcherProviderImpl : DispatcherProvider {

    /**
     * Lazy is needed here: properties initialize in declaration order, so the contexts declared
     * below would still be null without deferral.
     */
    override val ioScope: O_2 by lazy {
        val context = ioContext + Z0_2.b(null, 1, null)
        P_2.a(context)
    }

    override val mainScope: O_2 by lazy {
        val context = mainContext + Z0_2.b(null, 1, null)
        P_2.a(context)
    }

    override val computeScope: O_2 by lazy {
        val context = computeContext + Z0_2.b(null, 1, null)
        P_2.a(context)
    }

    override val ioContext: K_2 = f0_2.b()

    val mainContext: K_2 = f0_2.c()

    override val computeContext: K_2 = f0_2.a()
}
