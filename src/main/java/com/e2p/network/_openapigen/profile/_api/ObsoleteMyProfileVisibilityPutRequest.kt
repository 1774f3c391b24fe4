package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.SelfProfileVisibilityStatusType
import kotlinx.serialization.Serializable

/**
 * @param status 最新公开状态
 */
@Serializable
public data class ObsoleteMyProfileVisibilityPutRequest @JvmOverloads constructor(
    /**
     * 最新公开状态
     */
    public val status: SelfProfileVisibilityStatusType? = null,
)
