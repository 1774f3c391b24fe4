/*
 * Declares one read-only property that implementers fill with a CoroutineScopeProvider.
 */
package app.nav.factory

import app.coroutine.scope.CoroutineScopeProvider

interface ScopeProvider {
    val scope: CoroutineScopeProvider
}
