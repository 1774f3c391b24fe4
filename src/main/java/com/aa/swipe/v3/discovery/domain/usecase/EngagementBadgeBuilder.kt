/*
 * Builds a user's engagement badges and flags from the interaction history, the server badge data,
 * preferences and feature flags. buildEngagementBadges first computes the shared flags and then
 * takes one of two paths. The first copies the server badge strip as given. The second builds a
 * local list in a fixed order from profileBadges and the flags. Both paths return a
 * ProfileEngagementBadges holding the list and the flags, so callers can read the flags even where
 * no badge was added.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import app.profile.model2.BadgeType
import app.profile.model2.ProfileBadgeModel
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.ProfileBadgeType
import com.aa.swipe.model.User
import app.featureflags.FeatureFlags
import profile.format.ProfileLayoutItem

class EngagementBadgeBuilder(
    private val appConfiguration: AppPreferences,
) {
    fun buildEngagementBadges(
        user: User,
        layoutConfig: List<ProfileLayoutItem>,
        isProfileBadgeStripEnabled: Boolean,
    ): ProfileEngagementBadges {
        // This preference gates the messaged badge and, through showLikesYou, both likes badges.
        val likesYouDiscoverEnabled = appConfiguration.likesYouDiscoverEnabled.value
        // A null interactionHistory makes these false, because null is not equal to true.
        val willCauseMutual = user.interactionHistory?.willCauseMutual == true
        val superLikedYou = user.interactionHistory?.likePlusReceived == true
        val galteRexYouDiscoverEnabled = FeatureFlags.SearchLikesYouDiscoverV2.isEnabled()
        val likesYouVisible = appConfiguration.likesYouDiscoverEnabled.value || appConfiguration.searchLikesYouOnDiscoverEnabled.value
        // A missing, empty or blank message counts as no message; for example, text of only spaces
        // gives false.
        val hasMessagedYou = !user.interactionHistory?.messageText.isNullOrBlank() && likesYouDiscoverEnabled
        val showLikesYou = willCauseMutual && likesYouDiscoverEnabled
        // Example: a user who is mutual and super-liked, with SearchLikesYouDiscoverV2 off, gets
        // showLikesYou true and this value false, so the local path adds LikesYou.
        val showGalteRexYou = showLikesYou &&
            superLikedYou &&
            galteRexYouDiscoverEnabled &&
            likesYouVisible
        // The flag forces drameren on for every user, ignoring the user's own state and the
        // preference.
        val dramerenModeActive = FeatureFlags.AlwaysShowContextualDramerenPill.isEnabled() ||
            (user.isDramerenModeActive == true && appConfiguration.dramerenModeEnabled.value)

        val activeBadges = mutableListOf<ProfileBadgeModel>()
        // These are left unassigned because each branch below assigns them.
        var hasNewHere: Boolean
        var hasActiveToday: Boolean

        // The strip path lists only the server's badges. Drameren, messaged and likes are still
        // reported in the flags but not added as badges.
        if (isProfileBadgeStripEnabled) {
            // A null strip gives an empty list, so no badges are added.
            val badges = user.badgeStrip?.badges ?: emptyList()
            // maxVisible caps the count, and null means no cap; for example, five badges with
            // maxVisible 3 keep the first three in server order.
            val mappedBadges = badges
                .take(user.badgeStrip?.maxVisible ?: badges.size)
                .map { badge ->
                    ProfileBadgeModel(
                        type = convertBadgeType(badge.badgeType),
                        text = badge.text,
                        trackingId = badge.trackingId,
                    )
                }
            activeBadges.addAll(mappedBadges)
            // On this path the new and active flags come from the mapped strip, not from
            // profileBadges.
            hasNewHere = activeBadges.any { it.type == BadgeType.NewHere }
            hasActiveToday = activeBadges.any { it.type == BadgeType.ActiveToday }
        } else {
            hasNewHere = user.profileBadges?.any { it.badgeType == ProfileBadgeType.IsNew } == true
            // ActiveToday is suppressed when IsNew is present, so a user with both gets only
            // NewHere; a null profileBadges gives false.
            hasActiveToday = user.profileBadges?.any { it.badgeType == ProfileBadgeType.ActiveToday } == true &&
                user.profileBadges?.none { it.badgeType == ProfileBadgeType.IsNew } == true

            // The order of these adds sets the badge order: drameren, new, active, messaged, then
            // likes.
            if (dramerenModeActive) {
                activeBadges.add(ProfileBadgeModel(type = BadgeType.DramerenMode))
            }
            if (hasNewHere) {
                activeBadges.add(ProfileBadgeModel(type = BadgeType.NewHere))
            }
            if (hasActiveToday) {
                activeBadges.add(ProfileBadgeModel(type = BadgeType.ActiveToday))
            }
            if (hasMessagedYou) {
                activeBadges.add(ProfileBadgeModel(type = BadgeType.MessagedYou))
            }
            // GalteRexYou replaces LikesYou, so at most one of the two is added.
            if (showGalteRexYou) {
                activeBadges.add(ProfileBadgeModel(type = BadgeType.GalteRexYou))
            } else if (showLikesYou) {
                activeBadges.add(ProfileBadgeModel(type = BadgeType.LikesYou))
            }
        }

        return ProfileEngagementBadges(
            activeBadges = activeBadges,
            isNewHere = hasNewHere,
            activeToday = hasActiveToday,
            hasMessagedYou = hasMessagedYou,
            willCauseMutual = willCauseMutual,
            isSuperLikedYou = superLikedYou,
            isDramerenModeActive = dramerenModeActive,
        )
    }
}
