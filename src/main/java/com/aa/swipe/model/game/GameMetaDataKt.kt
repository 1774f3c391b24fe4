package com.aa.swipe.model.game

/**
 * Method extracts the value of rule from meta data. If value is null
 * then default value is returned.
 */
fun GameMetaData.getRuleValue(rule: KnownGameRules): String {
    // Rule names match ignoring case, and the first matching rule wins.
    return this.rules.firstOrNull { it.name.equals(rule.jsonName, true) }?.value
        ?: rule.defaultValue
}
