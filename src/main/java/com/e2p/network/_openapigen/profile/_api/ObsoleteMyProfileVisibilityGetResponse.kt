package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.SelfProfileVisibilityStatusType
import kotlinx.serialization.Serializable

/**
 * @param status 当前公开状态
 */
@Serializable
public data class ObsoleteMyProfileVisibilityGetResponse @JvmOverloads constructor(
    /**
     * 当前公开状态
     */
    public val status: SelfProfileVisibilityStatusType? = null,
)
