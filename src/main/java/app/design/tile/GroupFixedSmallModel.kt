/*
 * Immutable data for one small fixed group tile, including its tap callback.
 */
package app.design.tile

data class GroupFixedSmallModel(
    val groupId: Int,
    val title: String,
    val themeId: Int,
    val coverImageUrl: String?,
    val onGroupTapped: () -> Unit,
)
