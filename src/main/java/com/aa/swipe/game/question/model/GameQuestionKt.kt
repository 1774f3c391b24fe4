@file:JvmName("GameQuestionKt")

package com.aa.swipe.game.question.model

import com.aa.swipe.model.game.KnownGameRules

// Value of the matching rule (name compared case-insensitively), or the rule's default.
fun GameQuestion.findRuleValue(rule: KnownGameRules): String {
    // When several rules share the name, only the first one counts.
    val result = gameRules.firstOrNull {
        it.name.equals(rule.jsonName, true)
    }?.value ?: rule.defaultValue

    return result
}
