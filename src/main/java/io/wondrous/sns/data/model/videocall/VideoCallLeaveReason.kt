/*
 * Annotation with source retention and an empty companion, which the compiler discards.
 */
package io.wondrous.sns.data.model.videocall

@Retention(AnnotationRetention.SOURCE)
annotation class VideoCallLeaveReason {

    companion object
}
