/*
 * Holds two admin flags; either one being true grants admin permission.
 */
package io.wondrous.sns.data.model

data class SnsLiveAdminConfigs(
    val canAdminBan: Boolean,
    val canAdminDelete: Boolean
) {
    fun hasAdminPermission() = canAdminBan || canAdminDelete
}
