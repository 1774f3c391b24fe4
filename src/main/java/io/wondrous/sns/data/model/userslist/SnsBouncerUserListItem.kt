/*
 * Adapts user details and an added date into a selectable list row, reading id, image and name
 * from the details lazily on first access.
 */
package io.wondrous.sns.data.model.userslist

import io.wondrous.sns.data.model.SnsUserDetails
import java.util.Date

data class SnsBouncerUserListItem constructor(
    val details: SnsUserDetails,
    val addedAt: Date
) : AbsUserListItem {

    /**
     * Declared in the body, so selection is left out of equals, hashCode and copy.
     */
    override var isSelected: Boolean = false

    /**
     * Each lazy value is computed once on first read, then cached.
     */
    private val idLazy = lazy { details.user.objectId }
    private val imageLazy = lazy { details.profilePicSquare }
    private val nameLazy = lazy { details.fullName }
    private val dateAdded = addedAt

    override val date: Date
        get() = dateAdded

    override val id: String
        get() = idLazy.value

    override val image: String?
        get() = imageLazy.value

    override val name: String?
        get() = nameLazy.value
}
