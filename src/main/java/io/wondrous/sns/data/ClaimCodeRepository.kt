/*
 * Declares redeeming a code by name, with the outcome given as an Observable of ClaimCodeInfo.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo
import io.reactivex.Observable

interface ClaimCodeRepository {
    fun claimCode(codeName: String): Observable<ClaimCodeInfo>
}
