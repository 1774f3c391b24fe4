package grouprow

/**
 * One selectable group row: [subtitle] (the member count) may be null and is then not shown;
 * [image] is the group's image url, if any.
 */
data class GroupRowModel(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val image: String?,
    val isSelected: Boolean,
)
