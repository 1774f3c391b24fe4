/*
 * Common contract for user list rows; isSelected is the only mutable member.
 */
package io.wondrous.sns.data.model.userslist

import java.util.Date

interface AbsUserListItem {
    val id: String

    val image: String?

    val name: String?

    val date: Date

    var isSelected: Boolean
}
