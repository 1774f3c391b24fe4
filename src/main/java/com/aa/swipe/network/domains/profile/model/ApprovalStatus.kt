/*
 * Integer-coded approval states, and @Keep stops shrinking tools from removing or renaming them.
 */
package com.aa.swipe.network.domains.profile.model

import androidx.annotation.Keep
import app.network.json.ApiEnum

@Keep
enum class ApprovalStatus(override val value: Int) : ApiEnum {
    APPROVED(1),
    PENDING(2),
    REJECTED(3)
}
