/*
 * The one write hook that log output goes through. Lint restricts its use to the library and its
 * tests.
 */
package io.wondrous.sns.logger

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY, RestrictTo.Scope.TESTS)
interface LogFunction {
    fun write(priority: Int, tag: String?, msg: String, err: Throwable?, ifLoggable: Boolean)
}
