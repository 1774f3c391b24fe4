package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.ProfileVisibilityType
import kotlinx.serialization.Serializable

/**
 * The user's settings (GET /api/usersettings, Accept-Version 2), written from its caller
 * (ProfileMappersKt2.toUserSettings). Every field may be missing.
 */
@Serializable
public data class UserSettingsV2GetResponse @JvmOverloads constructor(
    public val profileVisibility: ProfileVisibilityType? = null,
    public val timeZoneOffsetMinutes: Int? = null,
    public val displayAds: Boolean? = null,
    public val cultureCode: String? = null,
    public val optInForTransactionalSms: Boolean? = null,
    public val optInForMarketingSms: Boolean? = null,
    /** Whether smart photo is on (read by SmartPhotoSettingsRepository); absent reads as off. */
    public val useSmartPhoto: Boolean = false,
)
