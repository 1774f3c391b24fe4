package io.wondrous.sns.data

import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo
import nj.f_2

interface ClaimCodeRepository {
    /**
     * Claims a code by its name and returns the resulting ClaimCodeInfo.
     */
    fun claimCode(codeName: String): f_2<ClaimCodeInfo>
}
