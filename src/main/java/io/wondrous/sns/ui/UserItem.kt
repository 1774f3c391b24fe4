package io.wondrous.sns.ui

import io.wondrous.sns.data.model.SnsUserDetails

/**
 * A user row of a user list, with its selection state.
 */
open class UserItem(@JvmField val userDetails: SnsUserDetails) {

    @JvmField
    var selected: Boolean = false
}
