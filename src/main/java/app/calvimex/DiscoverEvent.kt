/*
 * Discover-screen actions; GroupTapped carries the id of the tapped group.
 */
package app.calvimex

import app.ui.action.UiAction

sealed class DiscoverEvent : UiAction() {

    data class GroupTapped(val groupId: Int) : DiscoverEvent()
}
