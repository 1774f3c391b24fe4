/*
 * Marker annotation kept only in source, so it cannot be read by reflection at runtime.
 */
package io.wondrous.sns.broadcast.unsupported

@Retention(AnnotationRetention.SOURCE)
annotation class ActionButtonType {

    companion object
}
