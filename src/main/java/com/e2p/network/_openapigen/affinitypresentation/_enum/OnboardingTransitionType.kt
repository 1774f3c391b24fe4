package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.profile.model.onboarding.OnboardingTransitionType.
 */
@Serializable(with = OnboardingTransitionType.Serializer::class)
enum class OnboardingTransitionType(override val value: Int) : IntEnum {
    Unknown(0),
    AddMoreDetails(1),
    AddPhotosAndPrompts(2),
    SentenceBuilderIntro(3),
    Intentions(4),
    WhatMattersMost(5),
    AddPhotos(6),
    StandOut(7),
    FutureVision(8);

    object Serializer : KSerializer<OnboardingTransitionType?> by IntEnumSerializer.serializer<OnboardingTransitionType>()
}
