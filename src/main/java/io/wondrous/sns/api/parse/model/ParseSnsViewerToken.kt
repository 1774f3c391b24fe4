/*
 * A Parse object registered under the class name SNSViewerToken that exposes expiration and token
 * through BaseSnsObject getters.
 */
package io.wondrous.sns.api.parse.model

import androidx.annotation.RestrictTo
import com.parse.ParseClassName

@ParseClassName("SNSViewerToken")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ParseSnsViewerToken : BaseSnsObject() {

    val expiration: Long
        get() = getLongOrZero("expiration")

    val token: String?
        get() = getOptionalString("token")
}
