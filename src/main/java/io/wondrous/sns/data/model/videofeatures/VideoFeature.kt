/*
 * Documented annotation, kept at runtime, with an empty companion object that extension members
 * can attach to.
 */
package io.wondrous.sns.data.model.videofeatures

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class VideoFeature {

    companion object
}
