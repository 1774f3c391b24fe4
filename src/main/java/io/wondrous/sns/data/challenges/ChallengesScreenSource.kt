/*
 * Marker annotation kept only in source, with an empty companion object.
 */
package io.wondrous.sns.data.challenges

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ChallengesScreenSource {
    companion object
}
