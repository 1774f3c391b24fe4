/*
 * Holds the data for one discovery profile as a single value: identity, badges, attribute lists,
 * photos, prompts, interests, layout items and interaction flags, with id satisfying Identifiable.
 */
package com.aa.swipe.v3.discovery.domain.model

import app.ui.attribute.Attribute
import app.dimensions.Dimension
import profile.format.ProfileLayoutItem
import com.aa.swipe.rate_card.SourceOrigin
import app.profile.model2.ProfileBadgeModel
import app.profile.model2.StickerInfo

/**
 * Only id, name, isPopular, isNewHere and activeToday must be passed; every other property has a
 * default: empty lists, nulls, false flags, but isLikeIconVisible true. As a data class, equals
 * and copy use all thirty properties, so two profiles sharing an id but differing in photos are
 * unequal.
 */
data class DiscoveryDomainProfile(
    override val id: String,
    val name: String,
    val isPopular: Boolean,
    val isNewHere: Boolean,
    val activeToday: Boolean,
    val trackingId: String? = null,
    val age: Int? = null,
    val gender: String? = null,
    val activeBadges: List<ProfileBadgeModel> = emptyList(),
    val horizontalAttributes: List<Attribute> = emptyList(),
    val verticalAttributes: List<Attribute> = emptyList(),
    val basicAttributes: List<Attribute> = emptyList(),
    val isVerified: Boolean = false,
    val photos: List<Photo> = emptyList(),
    val stickers: List<StickerInfo> = emptyList(),
    val textPrompts: List<TextPrompt> = emptyList(),
    val aboutMe: TextPrompt? = null,
    val dordaRiaInterests: List<DordaRiaInterest> = emptyList(),
    val coreValues: CoreValuesData? = null,
    val layoutConfig: List<ProfileLayoutItem> = emptyList(),
    val isSelfProfile: Boolean = false,
    val sourceOrigin: SourceOrigin? = null,
    val isLikeIconVisible: Boolean = true,
    val willCauseMutual: Boolean = false,
    val hasMessagedYou: Boolean = false,
    val isDramerenModeActive: Boolean = false,
    val isSuperLikedYou: Boolean = false,
    val messageFromSender: String = "",
    val futureVision: FutureVisionData? = null,
    val dimensions: List<Dimension> = emptyList()
) : Identifiable
