/*
 * Marks strings that name a media type; with SOURCE retention it is absent at runtime.
 */
package io.wondrous.sns.data.model.media

@Retention(AnnotationRetention.SOURCE)
annotation class MediaType {
    companion object
}
