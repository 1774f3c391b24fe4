/*
 * Declares a documented annotation with source retention, so it is dropped at compile time; it has
 * only an empty companion.
 */
package io.wondrous.sns.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class Gender {
    companion object
}
