package com.e2p.network._openapigen.interaction._enum

import kotlinx.serialization.Serializable

/**
 * No generated file held this enum: its entries are those its uses and the models' comments
 * name; they travel by name.
 */
@Serializable
enum class CannotSendSuperLikeReason {
    None,
    All,
    SuperLikeEnabledByPreference,
    FlickType,
    AlreadySent,
    ReceivedFrom,
    AlreadyMatch,
    BlockedOne,
    BlockedMutually,
    NonPayingUser,
    SelfSuperLike,
    DisableProductNetwork,
    InteractionNotAvailable,
    DiscoverPartyExpired,
    DisabledByTopicAgainstUserCreation,
    EncounterBadgeNotAchieved,
    RegistrationStep,
    AuthenticationStep
}
