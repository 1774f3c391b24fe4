/*
 * Holds profile query options, and photoCropType defaults to null when it is not given.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.SnsPhotoCropType

data class ProfileQuery(val photoCropType: SnsPhotoCropType? = null)
