package com.aa.swipe.v3.itsamatch.domain.usecase

import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.model.User
import com.aa.swipe.model.getPrimaryThumbnailUrl
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import profile.model.CurrentUserModel

internal class AffinityCurrentUserUseCase(
    private val affinityProfileRepo: AffinityProfileRepo,
) : GetCurrentUserUseCase {
    override suspend fun getCurrentUser(refresh: Boolean): CurrentUserModel {
        // The repo result may be null; every field below then falls back to null or an empty list.
        val user = affinityProfileRepo.fetchSelfUser(refresh).data
        // Read once so stickerUrl and stickerPlaceholderVisible always agree. The placeholder
        // shows only when no sticker sits at position 1.
        val selected = user.getSelectedStickerUrl()
        return CurrentUserModel(
            photoUrl = user?.photos?.firstOrNull()?.facePhotoUrl,
            name = user?.name,
            age = user.formatAgeLabel(),
            thumbnail = user?.getPrimaryThumbnailUrl(),
            stickerUrl = selected,
            stickerPlaceholderVisible = selected == null,
            userProfileAttributes = user?.userProfileAttributes ?: emptyList(),
        )
    }

    // Suffix shown after the name, e.g. ", 25"; null when ages are hidden or unknown.
    fun User?.formatAgeLabel(): String? {
        // A null user or an age of zero or below gives null, even when ages are visible.
        if (AppBehaviorAccessor.appBehavior.showAgeOnAccountFragment && (this?.age ?: 0) > 0) {
            return ", ${this?.age}"
        }
        return null
    }

    /**
     * If several stickers claim position 1, the first one in the list wins.
     */
    fun User?.getSelectedStickerUrl(): String? {
        return this?.userStickers
            ?.find { it.selectedPosition == 1 }
            ?.stickerUrl
    }
}
