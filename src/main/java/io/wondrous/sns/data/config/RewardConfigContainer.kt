/*
 * Typed key lookup over reward settings, scalar getters taking a fallback, while getList and
 * getPlacementOverrides return nested containers, forming a tree.
 */
package io.wondrous.sns.data.config

interface RewardConfigContainer {
    fun getInt(key: String, defaultValue: Int): Int
    fun getBool(key: String, defaultValue: Boolean): Boolean
    fun getString(key: String, defaultValue: String?): String?
    fun getList(key: String): List<RewardConfigContainer>
    fun getPlacementOverrides(): List<RewardConfigContainer>
}
