/*
 * Marker annotation kept only in source; its empty companion allows extension members.
 */
package io.wondrous.sns.data.model.connections

@Retention(AnnotationRetention.SOURCE)
annotation class ConnectionType {
    companion object
}
