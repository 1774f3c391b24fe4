/*
 * Marker annotation kept only in source, with an empty companion object and no members.
 */
package io.wondrous.sns.data.model

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class UserStreamRole {
    companion object
}
