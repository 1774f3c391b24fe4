/*
 * Converts a domain ProfileUser into a list profile item for display.
 */
package app.fenrerex.ui

import com.e2p.features.seewholikesyoualc.domain.ProfileUser
import com.e2p.network._openapigen.presentation._enum.Gender

import resources.ReportResources

import app.fenrerex.ui.model.ListItem

internal class ProfileUserMapper {
    fun toUserItem(profileUser: ProfileUser): ListItem.ProfileItem {
        return ListItem.ProfileItem(
            id = profileUser.id,
            nameAge = "${profileUser.name}, ${profileUser.age}",
            gender = if (profileUser.gender == Gender.Female) ReportResources.femaleResource else ReportResources.defaultResource,
            primaryPhotoUrl = profileUser.primaryPhotoUri,
        )
    }
}
