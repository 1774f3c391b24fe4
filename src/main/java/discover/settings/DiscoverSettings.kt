package discover.settings

/**
 * String resource ids of the discover-communities tab: its title, the text shown when there is
 * nothing to discover, and the title of the user's own groups.
 */
interface DiscoverSettings {
    val calviMexTitle: Int
    val noDiscoverGroupsText: Int
    val myGroupTitle: Int
}
