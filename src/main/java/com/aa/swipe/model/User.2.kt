package com.aa.swipe.model

import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import app.similarity.IntentionType
import app.similarity.ProfileAttributeId2

/**
 * An essay with this attribute type makes it visible regardless of showOnProfile; a null user or
 * absent attribute yields false.
 */
fun User?.isAttributeVisibleOnProfile(id: Int) =
    if (this?.essays?.any { essay ->
            id == essay.attributeType
        } == true) {
        true
    } else {
        this?.userProfileAttributes?.find {
            id == it.id
        }?.showOnProfile ?: false
    }

fun User?.getDenominations(denominationId: Int): List<ProfileAttributeSelectionView> =
    this?.userProfileAttributes?.find {
        denominationId == it.id
    }?.responses ?: emptyList()

/**
 * A blank primary thumbnail falls back to the first photo's; null when neither is non-blank.
 */
fun User?.getPrimaryThumbnailUrl() =
    this?.photos?.find { it.isPrimary == true }?.thumbnailUrl?.takeIf {
        it.isNotBlank()
    } ?: this?.photos?.firstOrNull()?.thumbnailUrl?.takeIf {
        it.isNotBlank()
    }

fun User?.isSocialAndDating() =
    this?.userProfileAttributes?.find {
        ProfileAttributeId2.AppUseIntent.value == it.id
    }?.responses?.find {
        (it.value == IntentionType.SocialAndDating.value)
    } != null

fun User?.isSocialOnly() =
    this?.userProfileAttributes?.find {
        ProfileAttributeId2.AppUseIntent.value == it.id
    }?.responses?.find {
        (it.value == IntentionType.Social.value)
    } != null

/**
 * True only for the two listed intentions; any other response counts as absent.
 */
fun User?.hasAppUseIntentAttribute() =
    this?.userProfileAttributes?.find {
        ProfileAttributeId2.AppUseIntent.value == it.id
    }?.responses?.find {
        (it.value == IntentionType.Social.value) ||
            (it.value == IntentionType.SocialAndDating.value)
    } != null

// 1795 is the id of the compatibility profile attribute
fun User?.hasCompatibilityAttribute() =
    this?.userProfileAttributes?.find {
        // An attribute present with no responses counts as absent.
        1795 == it.id
    }?.responses?.isNotEmpty() ?: false
