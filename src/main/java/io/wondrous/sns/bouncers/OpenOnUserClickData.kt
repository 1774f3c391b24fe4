/*
 * Pairs a clicked bouncer with the configured profile view to open for it.
 */
package io.wondrous.sns.bouncers

import io.wondrous.sns.data.config.ClickOnUserDisplay
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem

data class OpenOnUserClickData(
    val user: SnsBouncerUserListItem,
    val profileToDisplay: ClickOnUserDisplay
)
