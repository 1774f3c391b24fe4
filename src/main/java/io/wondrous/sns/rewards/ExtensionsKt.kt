@file:JvmName("ExtensionsKt")

package io.wondrous.sns.rewards

import io.wondrous.sns.data.model.rewards.matches
import sns.rewards.RewardProvider

/*
 * Keeps only the providers whose type matches the given provider name.
 */
fun List<RewardProvider>.ofType(providerName: String) = this.filter { it.type.matches(providerName) }
