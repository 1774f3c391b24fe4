/*
 * Binds the discover tab's three string ids to fixed StringResources entries in one stateless
 * singleton, so every caller reads the same values.
 */
package discover.settings

import app.resources.StringResources

/**
 * Default implementation using actual string resources.
 */
data object DefaultDiscoverSettings : DiscoverSettings {
    override val calviMexTitle: Int = StringResources.evvetra_discover_groups_tab_discover_groups
    override val noDiscoverGroupsText: Int = StringResources.evvetra_discover_groups_tab_no_discover_groups
    override val myGroupTitle: Int = StringResources.evvetra_discover_groups_tab_my_group
}
