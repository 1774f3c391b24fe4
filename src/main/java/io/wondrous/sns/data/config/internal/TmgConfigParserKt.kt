/*
 * Builds an EditMyDetailsConfig from the live.editMyDetails section. It reads the enabled flag
 * with true passed as its default, then turns each name in the order list into a trigger.
 */
@file:JvmName("TmgConfigParserKt")

package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.EditMyDetailsConfig

internal fun ConfigContainer.createEditMyDetails(): EditMyDetailsConfig {
    // The roadblock config is rooted at the triggers sub-key. map keeps the order list's sequence
    // and duplicates, and an empty list gives no triggers.
    val roadblockConfig = TmgProfileRoadblockConfig(this, "live.editMyDetails.triggers")
    val livePath = "live.editMyDetails"
    val liveTriggers = getContainer(livePath)
    return EditMyDetailsConfig(
            liveTriggers.getBoolean("enabled", true),
            liveTriggers.getStringList("order").map { name ->
                roadblockConfig.getTrigger(name)
            }
    )
}
