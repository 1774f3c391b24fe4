/*
 * Pairs a battle-created message with its tag converted to an SnsTag.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.battles.SnsTag

data class TmgBattleCreatedMessageWithTag(
        val originalMessage: TmgBattleCreatedMessage,
        val convertedTag: SnsTag
) : TmgBattleRealtimeMessage()
