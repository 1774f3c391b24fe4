/*
 * Marker annotation kept only in source, which documentation tools list wherever it is applied.
 */
package io.wondrous.sns.profile.modular.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class SnsProfileModuleType {
    companion object
}
