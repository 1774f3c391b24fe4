/*
 * Exposes an optional Context as a sealed state, so callers must handle NoContext.
 */
package app.component

import android.content.Context

interface ContextProvider {

  fun getContextState(): ContextState

  sealed class ContextState {

    class WithContext(val context: Context) : ContextState()

    object NoContext : ContextState()
  }
}
