/*
 * VIP state: current amount, named thresholds, optional end date, optional badge expiration.
 */
package io.wondrous.sns.data.model.inventory

data class VipStatus(
    val amount: Int,
    val thresholds: Map<String, Int>,
    val endDate: Long?,
    val vipBadgeExpiration: VipBadgeExpiration? = null
)
