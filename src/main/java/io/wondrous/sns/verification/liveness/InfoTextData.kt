/*
 * Pairs a verification flow type with the reward amount used for its info text.
 */
package io.wondrous.sns.verification.liveness

import com.selvetor.verification.model.VerificationFlowType

internal data class InfoTextData(val flowType: VerificationFlowType, val rewardAmount: Int)
