/*
 * Binds the main, IO and compute coroutine scopes to Dispatchers.Main, IO and Default. Each scope
 * is built lazily on first access and then reused; CoroutineScope adds its own Job, so cancelling
 * one scope leaves the others running.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {

  private val mainScope by lazy { createMainScope() }
  override val ioScope by lazy { createIoScope() }
  override val computeScope by lazy { createComputeScope() }

  val mainContext: CoroutineDispatcher = Dispatchers.Main
  override val ioContext: CoroutineDispatcher = Dispatchers.IO
  override val computeContext: CoroutineDispatcher = Dispatchers.Default

  private fun createMainScope(): CoroutineScope {
    return CoroutineScope(mainContext)
  }

  private fun createIoScope(): CoroutineScope {
    return CoroutineScope(ioContext)
  }

  private fun createComputeScope(): CoroutineScope {
    return CoroutineScope(computeContext)
  }
}
