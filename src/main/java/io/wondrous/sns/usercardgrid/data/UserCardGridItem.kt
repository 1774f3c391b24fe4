/*
 * Declares a contract for grid items that each expose one Profile.
 */
package io.wondrous.sns.usercardgrid.data

import io.wondrous.sns.data.model.Profile

interface UserCardGridItem {
    val profile: Profile
}
