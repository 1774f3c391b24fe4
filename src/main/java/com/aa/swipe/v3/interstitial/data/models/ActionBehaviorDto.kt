package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

/**
 * Represents action behavior types that can be triggered from an interstitial button.
 * Each behavior is identified by its [type] string. Strings that match no known behavior
 * are kept as a [CustomActionBehavior].
 */
@Serializable(with = ActionBehaviorDtoSerializer::class)
sealed class ActionBehaviorDto(
    val type: String,
) {
    /**
     * These type strings are the serialized values, so renaming one changes what is read and
     * written. Each known behavior is a singleton, so it can be matched with is or ==.
     */
    object NavigateToSettingsPageBehavior : ActionBehaviorDto("NavigateToSettingsPage")

    object NavigateToMePageBehavior : ActionBehaviorDto("NavigateToMePage")

    object NavigateToDiscoverPageBehavior : ActionBehaviorDto("NavigateToDiscoverPage")

    object NavigateToRateCardBehavior : ActionBehaviorDto("NavigateToRateCard")

    /**
     * Behavior to navigate to the ConvoIdeas learn-more page
     */
    object NavigateToConvoIdeasLearnMoreBehavior :
        ActionBehaviorDto("NavigateToConvoIdeasLearnMore")

    /**
     * Behavior to navigate to the Dimensions flow
     */
    object NavigateToDimensionsFlowBehavior : ActionBehaviorDto("NavigateToDimensionsFlow")

    object NavigateToConnectionsPageBehavior : ActionBehaviorDto("NavigateToConnectionsPage")

    object DismissBehavior : ActionBehaviorDto("Dismiss")

    object OpenExternalUrlBehavior : ActionBehaviorDto("OpenExternalUrl")

    object OpenWebRateCardBehavior : ActionBehaviorDto("OpenWebRateCard")

    object NavigateToProfileEditPageBehavior : ActionBehaviorDto("NavigateToProfileEditPage")

    object NavigateToSeeWhoLikedYouPageBehavior : ActionBehaviorDto("NavigateToSeeWhoLikedYouPage")

    object NavigateToUserConversationBehavior : ActionBehaviorDto("NavigateToUserConversation")

    /**
     * Behavior to unmatch with a user
     */
    object UnmatchWithUserBehavior : ActionBehaviorDto("UnmatchWithUser")

    /**
     * Fallback for type strings that match no known behavior. It keeps the raw string
     * that identified the original behavior.
     */
    class CustomActionBehavior(id: String) : ActionBehaviorDto(id)

    /**
     * Matching ignores case but writing does not. "dismiss" reads as DismissBehavior and is
     * written back as "Dismiss", while an unknown "FooBar" keeps its own casing.
     * CustomActionBehavior does not override equals, so two made from the same string are not
     * equal; compare their type instead.
     */
    companion object {
        /**
         * Maps [type] to the matching [ActionBehaviorDto], ignoring case.
         * Unknown types give a [CustomActionBehavior], so this never fails.
         */
        fun fromType(type: String) =
            with(type.lowercase()) {
                // Each lowercased type string is distinct, so branch order does not change the
                // result. A new object needs a branch here too, or its string decodes as
                // CustomActionBehavior.
                when {
                    // The constant is lowercased on every comparison, so each type string may keep
                    // any casing.
                    this == DismissBehavior.type.lowercase() -> DismissBehavior
                    this == OpenWebRateCardBehavior.type.lowercase() -> OpenWebRateCardBehavior
                    this == NavigateToRateCardBehavior.type.lowercase() -> NavigateToRateCardBehavior
                    this == NavigateToSettingsPageBehavior.type.lowercase() ->
                        NavigateToSettingsPageBehavior
                    this == NavigateToMePageBehavior.type.lowercase() ->
                        NavigateToMePageBehavior

                    this == NavigateToProfileEditPageBehavior.type.lowercase() ->
                        NavigateToProfileEditPageBehavior

                    this == NavigateToConnectionsPageBehavior.type.lowercase() ->
                        NavigateToConnectionsPageBehavior

                    this == NavigateToSeeWhoLikedYouPageBehavior.type.lowercase() ->
                        NavigateToSeeWhoLikedYouPageBehavior

                    this == NavigateToDiscoverPageBehavior.type.lowercase() ->
                        NavigateToDiscoverPageBehavior

                    this == NavigateToUserConversationBehavior.type.lowercase() ->
                        NavigateToUserConversationBehavior

                    this == UnmatchWithUserBehavior.type.lowercase() ->
                        UnmatchWithUserBehavior

                    this == OpenExternalUrlBehavior.type.lowercase() ->
                        OpenExternalUrlBehavior

                    this == NavigateToConvoIdeasLearnMoreBehavior.type.lowercase() ->
                        NavigateToConvoIdeasLearnMoreBehavior

                    this == NavigateToDimensionsFlowBehavior.type.lowercase() ->
                        NavigateToDimensionsFlowBehavior

                    else -> CustomActionBehavior(type)
                }
            }
    }
}
