/*
 * Declares a token source that yields a String through a bolts Task and takes a Task<Void>
 * parameter named await; RxParseTokenProvider is named as its replacement.
 */
package io.wondrous.sns.api.parse.auth

import androidx.annotation.RestrictTo
import bolts.Task

@Deprecated(
    message = "bolts.Task is deprecated in favor of Single",
    replaceWith = ReplaceWith(
        expression = "RxParseTokenProvider",
        imports = ["io.wondrous.sns.api.parse.auth.RxParseTokenProvider"]
    )
)
interface BoltsParseTokenProvider {
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun token(await: Task<Void>): Task<String>
}
