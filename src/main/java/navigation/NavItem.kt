package navigation

/** Something the navigation can select, known by its id. */
interface NavItem {
    val id: Int

    /** Whether [other] stands for this same item: items match by id. */
    fun matches(other: NavItem): Boolean = id == other.id
}
