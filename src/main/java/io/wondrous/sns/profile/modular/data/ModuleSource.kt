/*
 * Marker annotation kept only in source, so it is gone before runtime.
 */
package io.wondrous.sns.profile.modular.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ModuleSource {
    companion object
}
