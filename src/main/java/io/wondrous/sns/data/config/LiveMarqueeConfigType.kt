/*
 * A marker annotation kept only in source, with an empty companion object.
 */
package io.wondrous.sns.data.config

@Retention(AnnotationRetention.SOURCE)
annotation class LiveMarqueeConfigType {
    companion object
}
