/*
 * Matches provider names such as "fyber.offerwall". While the flag is false, a name without a dot
 * never matches.
 */
@file:JvmName("RewardTypeKt")

package io.wondrous.sns.data.model.rewards

val bareApiNameMatchEnabled = false

fun RewardType.matches(providerName: String): Boolean =
    if (providerName.contains('.')) "$apiName.$category" == providerName else bareApiNameMatchEnabled && apiName == providerName
