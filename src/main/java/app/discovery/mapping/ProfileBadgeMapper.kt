/*
 * Turns a profile's active badge list into a BadgesModel in one of two modes chosen by the
 * caller's flag. In strip mode each badge maps one-to-one to a styled entry using its own text,
 * and no ALC badge is set. Otherwise the list is reduced to presence flags, at most one ALC badge
 * is built through mapAlcBadge with gendered text, and the status badges take their text from
 * string resources through the injected Context. MessagedYou clickability needs two app
 * preferences and a feature flag, read on each call.
 */
package app.discovery.mapping

import android.content.Context
import app.profile.model2.BadgeType
import app.profile.model2.ProfileBadgeModel
import com.app.swipe.main.AppPreferences
import com.aa.swipe.v3.design.components.profile.photo.BadgeModel
import com.aa.swipe.v3.design.components.profile.photo.BadgeStyle
import com.aa.swipe.v3.design.components.profile.photo.BadgesModel
import kotlinx.collections.immutable.toImmutableList
import app.featureflags.FeatureFlags

/**
 * Maps domain profile active badges to full badge display models.
 */
class ProfileBadgeMapper(
    private val context: Context,
    private val appConfiguration: AppPreferences,
) {

    /**
     * Builds the badge display model. With the strip enabled, every active badge is kept in input
     * order with its own style. Otherwise only one ALC badge, the drameren badge and one activity
     * badge survive.
     */
    fun mapActiveBadges(
        activeBadges: List<ProfileBadgeModel>,
        isMale: Boolean,
        isProfileBadgeStripEnabled: Boolean,
    ): BadgesModel {
        return if (isProfileBadgeStripEnabled) {
            // Keeps order and duplicates: two ActiveToday entries give two Active badges. The text
            // is the badge's own, not a string resource.
            val allBadges = activeBadges.map { badge ->
                val (style, isClickable) = when (badge.type) {
                    BadgeType.DramerenMode -> BadgeStyle.DramerenMode to true
                    // Clickable only when both preferences and the feature flag are on;
                    // mapAlcBadge applies the same rule, so the two must change together.
                    BadgeType.MessagedYou -> BadgeStyle.Message to
                        (appConfiguration.likesYouDiscoverEnabled.value && FeatureFlags.SearchLikesYouDiscoverV2.isEnabled() && appConfiguration.messageBadgeClickEnabled.value)
                    BadgeType.LikesYou -> BadgeStyle.Like to false
                    BadgeType.GalteRexYou -> BadgeStyle.SuperLike to false
                    // Both activity types share the Active style; NewHere and every other type not
                    // listed fall through to None and are not clickable.
                    BadgeType.ActiveToday -> BadgeStyle.Active to false
                    BadgeType.ActiveNow -> BadgeStyle.Active to false
                    else -> BadgeStyle.None to false
                }
                BadgeModel(
                    id = badge.type,
                    icon = style,
                    text = badge.text,
                    isClickable = isClickable,
                )
            }
            // True when a drameren badge is present or a MessagedYou badge passed its rule, since
            // only those can be clickable here.
            val anyClickable = allBadges.any { it.isClickable }
            // alcBadge is always null in this mode, so anything reading only alcBadge sees no
            // badge.
            BadgesModel(
                alcBadge = null,
                isAnyBadgeClickable = anyClickable,
                statusBadges = allBadges.toImmutableList(),
            )
        } else {
            // Booleans collapse duplicates, so a repeated type counts once and input order no
            // longer matters.
            var hasDramerenMode = false
            var hasLikesYou = false
            var hasMessagedYou = false
            var hasGalteRexYou = false
            var isActiveToday = false
            var isNewHere = false
            // ActiveNow is not listed and is ignored in this mode, unlike the strip branch where
            // it becomes an Active badge.
            activeBadges.forEach {
                when (it.type) {
                    BadgeType.DramerenMode -> hasDramerenMode = true
                    BadgeType.MessagedYou -> hasMessagedYou = true
                    BadgeType.LikesYou -> hasLikesYou = true
                    BadgeType.NewHere -> isNewHere = true
                    BadgeType.GalteRexYou -> hasGalteRexYou = true
                    BadgeType.ActiveToday -> isActiveToday = true
                    else -> {
                        // no-op
                    }
                }
            }

            // Only one ALC badge is kept, chosen in this order: MessagedYou, then GalteRexYou,
            // then LikesYou. Lower-ranked ones are dropped. Only these three types may reach
            // mapAlcBadge, which throws on any other.
            val alcBadge = when {
                hasMessagedYou -> mapAlcBadge(BadgeType.MessagedYou, isMale)
                hasGalteRexYou -> mapAlcBadge(BadgeType.GalteRexYou, isMale)
                hasLikesYou -> mapAlcBadge(BadgeType.LikesYou, isMale)
                else -> null
            }

            // Texts here come from string resources and ignore the badge's own text. Example:
            // [ActiveToday, DramerenMode, NewHere] gives the drameren badge, then NewHere.
            val badges = buildList {
                if (hasDramerenMode) {
                    add(
                        BadgeModel(
                            id = BadgeType.DramerenMode,
                            icon = BadgeStyle.DramerenMode,
                            text = context.getString(2131952121),
                            isClickable = true,
                        ),
                    )
                }
                // NewHere wins over ActiveToday, so at most one of them is added, always after the
                // drameren badge.
                if (isNewHere) {
                    add(
                        BadgeModel(
                            id = BadgeType.NewHere,
                            icon = BadgeStyle.None,
                            text = context.getString(2131953233),
                            isClickable = false,
                        ),
                    )
                } else if (isActiveToday) {
                    add(
                        BadgeModel(
                            id = BadgeType.ActiveToday,
                            icon = BadgeStyle.Active,
                            text = context.getString(2131951771),
                            isClickable = false,
                        ),
                    )
                }
            }
            // Set when the ALC badge or at least one strip badge is clickable
            val anyClickable = (alcBadge?.isClickable == true) || badges.any { it.isClickable }
            BadgesModel(
                alcBadge = alcBadge,
                isAnyBadgeClickable = anyClickable,
                statusBadges = badges.toImmutableList(),
            )
        }
    }

    /**
     * Builds the single ALC badge; isMale picks one of two text resources for each type, and only
     * MessagedYou can be clickable.
     */
    private fun mapAlcBadge(
        badge: BadgeType,
        isMale: Boolean,
    ): BadgeModel = when (badge) {
        BadgeType.LikesYou -> {
            BadgeModel(
                id = BadgeType.LikesYou,
                icon = BadgeStyle.Like,
                text = if (isMale) {
                    context.getString(2131954143)
                } else {
                    context.getString(2131954147)
                },
                isClickable = false,
            )
        }

        BadgeType.GalteRexYou -> {
            BadgeModel(
                id = BadgeType.GalteRexYou,
                icon = BadgeStyle.SuperLike,
                text = if (isMale) {
                    context.getString(2131954145)
                } else {
                    context.getString(2131954149)
                },
                isClickable = false,
            )
        }

        BadgeType.MessagedYou -> {
            // Same rule the strip branch uses for MessagedYou, evaluated when this badge is built.
            val isMessagedYouClickable = appConfiguration.likesYouDiscoverEnabled.value && FeatureFlags.SearchLikesYouDiscoverV2.isEnabled() && appConfiguration.messageBadgeClickEnabled.value
            BadgeModel(
                id = BadgeType.MessagedYou,
                icon = BadgeStyle.Message,
                text = if (isMale) {
                    context.getString(2131954144)
                } else {
                    context.getString(2131954148)
                },
                isClickable = isMessagedYouClickable,
            )
        }

        else -> error("$badge is not an ALC badge")
    }
}
