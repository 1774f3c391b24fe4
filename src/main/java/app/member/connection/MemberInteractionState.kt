/*
 * Observable state for a member's interaction screen, answering display questions about badges,
 * reaction badges, green flags and upsells. Only visibility and likes are stored, and setting
 * either one notifies observers. Every other answer is recomputed on each call from the balance
 * manager, the preferences, the session user's A/B test group and a feature flag. Reaction checks
 * match a connection against a reaction list that the caller passes in.
 */
package app.member.connection

import abtest.AbTest
import androidx.databinding.BaseObservable
import app.reaction.Reaction
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.GreenFlag
import com.aa.swipe.network.domains.interactions.model.GreenFlagDisplayType
import com.aa.swipe.network.domains.interactions.model.MediaType
import com.elvodex.network.id.SessionStore
import com.elvodex.util.FeatureFlagHelper

class MemberInteractionState(
    val memberInfo: MemberInfo,
    memberVisibility: Boolean = true,
    hasLikes: Boolean = false,
    private val memberManager: MemberBalanceManager,
    private val appConfiguration: AppPreferences,
    private val userIdProvider: SessionStore,
    private val featureFlagHelper: FeatureFlagHelper,
    private val countsProvider: AffinityCountsProvider
) : BaseObservable() {
    /** The screen binding observes this state as a whole: a change asks it to bind again. */
    var memberVisibility = memberVisibility
        set(value) { field = value; notifyChange() }
    var hasLikes = hasLikes
        set(value) { field = value; notifyChange() }

    /** Checks if the connection is not reacted */
    fun isNotReacted(connection: Connection, reactions: List<Reaction>): Boolean =
        !isReacted(connection, reactions)

    /** Checks if the connection is reacted */
    fun isReacted(connection: Connection, reactions: List<Reaction>): Boolean =
        findReactionForConnection(connection, reactions) != null &&
            connection.receivedLikeContext != null

    /** Checks if should show the badge */
    fun canShowBadge(): Boolean = AppBehaviorAccessor.appBehavior.isBadgeEnabled && (hasMemberManagerAccess() || !memberVisibility)

    /**
     * An active boost counts as access, so canShowBadge shows the badge when badges are enabled
     * and either a boost is active or the member is hidden.
     */
    fun hasMemberManagerAccess() = memberManager.isBoostActive()

    /** Gets the green flag icon resource ID */
    fun getGreenFlagIcon(greenFlag: GreenFlag?): Int? {
        // A null flag or an unmatched display type gives null, meaning no icon. For profile
        // attribute answers only Education and Intent have icons; for example, an Intent answer
        // gives the intent drawable.
        return when (greenFlag?.displayType) {
            GreenFlagDisplayType.ProfileAttributeAnswer -> when (greenFlag.attributeType) {
                ProfileAttributeId.Education -> R.drawable.ic_education_green_flag
                ProfileAttributeId.Intent -> R.drawable.ic_intent_green_flag
                else -> null
            }
            GreenFlagDisplayType.OnlineNow,
            GreenFlagDisplayType.OnlineRecently -> R.drawable.ic_online_now_green_flag
            GreenFlagDisplayType.Distance -> R.drawable.ic_pin_green_flag
            GreenFlagDisplayType.JobTitle -> R.drawable.ic_position_green_flag
            else -> null
        }
    }

    /** Finds the reaction for a connection */
    fun findReactionForConnection(connection: Connection, reactions: List<Reaction>): Reaction? {
        // The first reaction whose type id equals the connection's received reaction type wins. A
        // connection with no received reaction type matches nothing, so the result is null.
        return reactions.firstOrNull { reaction ->
            connection.receivedReactionTypeId?.let { reaction.reactionTypeId == it } == true
        }
    }

    /** A green flag is shown only for a connection that has one and no reaction badge */
    fun shouldShowGreenFlag(connection: Connection, reactions: List<Reaction>): Boolean =
        connection.reveal?.greenFlags?.firstOrNull() != null && !isReacted(connection, reactions)

    /** Gets the received media type */
    fun getReceivedMediaType(connection: Connection): MediaType? {
        return connection.receivedLikeContext?.mediaType
    }

    fun hasAnyLikes() = hasLikes
    /**
     * Both branches need upsell enabled, received interest and no likes, and when the feature is
     * on the member must also be unsubscribed. For example, feature on and subscribed gives false
     * even with upsell on and interest received.
     */
    fun shouldShowUpsell(): Boolean {
        return (
            !isFeatureEnabled() &&
                (appConfiguration.upsellEnabled().value &&
                    hasReceivedInterest() &&
                    !hasAnyLikes())
            ) ||
            (
                isFeatureEnabled() &&
                    (
                        appConfiguration.upsellEnabled().value &&
                            hasReceivedInterest() &&
                            !hasAnyLikes()
                        ) &&
                    !memberManager.isSubscribed()
                )
    }
    /**
     * Counterpart of shouldShowUpsell for members who have likes; it is false whenever the feature
     * is on.
     */
    fun shouldShowLikesUpsell(): Boolean {
        return (
            !isFeatureEnabled() &&
                appConfiguration.upsellEnabled().value &&
                hasReceivedInterest() &&
                hasAnyLikes()
            )
    }
    fun hasReceivedInterest() = memberManager.isFeatureEnabled(MemberFeature.InterestReceived)

    /**
     * Interest is available when the preference allows it and the member lacks the
     * InterestReceived feature, so for the same manager answer this and hasReceivedInterest are
     * never both true.
     */
    fun isInterestAvailable() =
        appConfiguration.interestReceivedEnabled.value && !memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
    fun isTierThreeUpsellUser() = AbTest.SwlyTierThreeUpsell.isEnabledFor(userIdProvider.getUserId())

    /**
     * Needs the feature on and no flag block. After that it needs either a tier-three test user
     * who can still get interest, or a member with received interest, likes and no subscription.
     */
    fun shouldShowSwlyUpsell() = isFeatureEnabled() && !isFeatureFlagBlocked() &&
        ((isTierThreeUpsellUser() && isInterestAvailable()) ||
            (
                hasReceivedInterest() &&
                    !memberManager.isSubscribed() &&
                    hasAnyLikes()
                )
            )

    fun isFeatureEnabled() = appConfiguration.featureEnabled().value
    /**
     * The feature flag blocks only users outside the tier-three test. For example, flag on with a
     * tier-three user gives false, so shouldShowSwlyUpsell can still show.
     */
    fun isFeatureFlagBlocked() = featureFlagHelper.isEnabled() && !isTierThreeUpsellUser()
}
