package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileBadgeType
import kotlinx.serialization.Serializable

/**
 * Бейдж профиля Affinity.
 *
 * @param badgeType Тип бейджа
 * @param text Текст бейджа
 */
@Serializable
data class AffinityProfileBadgeResponse @JvmOverloads constructor(
    val badgeType: ProfileBadgeType? = null,
    val text: String? = null,
)
