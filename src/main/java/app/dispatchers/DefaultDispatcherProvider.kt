package app.dispatchers

import iu.K_2
import iu.O_2
import iu.P_2
import iu.f0_2

class DefaultDispatcherProvider : DispatcherProvider {

  /**
   * The scopes are lazy so they read the contexts below after those are set. Eager initialisers
   * run in declaration order and would see them unset.
   */
  private val mainScope by lazy { createMainScope() }
  override val ioScope by lazy { createIoScope() }
  override val computeScope by lazy { createComputeScope() }

  val mainContext: K_2 = f0_2.c()
  override val ioContext: K_2 = f0_2.b()
  override val computeContext: K_2 = f0_2.a()

  private fun createMainScope(): O_2 {
    return P_2.a(mainContext)
  }

  private fun createIoScope(): O_2 {
    return P_2.a(ioContext)
  }

  private fun createComputeScope(): O_2 {
    return P_2.a(computeContext)
  }
}
