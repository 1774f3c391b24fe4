/*
 * Declares an annotation with no parameters and an empty companion object.
 */
package io.wondrous.sns.api.tmg.economy.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class TmgUnlockableProductCategory {

    companion object
}
