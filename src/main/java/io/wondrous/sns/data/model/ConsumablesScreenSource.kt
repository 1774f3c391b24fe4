/*
 * Marker annotation kept only in source code, with an empty companion object.
 */
package io.wondrous.sns.data.model

@Retention(AnnotationRetention.SOURCE)
annotation class ConsumablesScreenSource {
    companion object
}
