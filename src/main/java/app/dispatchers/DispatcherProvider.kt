package app.dispatchers

import iu.O_2
import kotlin.coroutines.CoroutineContext

/**
 * Exposes IO and compute work both as a scope and as a context.
 */
interface DispatcherProvider {
  val ioScope: O_2
  val ioContext: CoroutineContext
  val computeScope: O_2
  val computeContext: CoroutineContext
}
