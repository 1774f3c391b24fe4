/*
 * Declares a source-retained marker annotation that the compiler discards, with an empty companion
 * object.
 */
package io.wondrous.sns.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class WantsToMeet {
    companion object
}
