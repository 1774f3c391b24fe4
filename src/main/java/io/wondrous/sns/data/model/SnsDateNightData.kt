/*
 * Pairs a date user with its creation date and a mutable claimed flag.
 */
package io.wondrous.sns.data.model

import java.util.Date

data class SnsDateNightData(
    val createdDate: Date,
    var isClaimed: Boolean,
    val userInfo: SnsDateUser
)
