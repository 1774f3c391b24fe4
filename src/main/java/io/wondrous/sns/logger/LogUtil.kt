/*
 * Log sink in use, AndroidLogger by default. The TESTS scope marks the setter as meant for tests.
 */
package io.wondrous.sns.logger

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.TESTS)
var logFunction: LogFunction = AndroidLogger
