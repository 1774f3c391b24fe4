package groupselector

/**
 * The group chip of the posting bar: the selected group's [label] and [imageUrl]; tapping it runs
 * [onClick].
 */
data class GroupSelectorModel(
    val label: String,
    val imageUrl: String?,
    val onClick: () -> Unit,
)
