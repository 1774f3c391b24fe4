/*
 * Declares the IO and compute coroutine scopes, and their contexts, that an implementation must
 * supply.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface DispatcherProvider {
  val ioScope: CoroutineScope
  val ioContext: CoroutineContext
  val computeScope: CoroutineScope
  val computeContext: CoroutineContext
}
