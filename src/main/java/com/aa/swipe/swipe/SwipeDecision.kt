package com.aa.swipe.swipe

/**
 * A decision on a swiped card. value is the name passed in intents and results (YES/NO/SUPER/...);
 * key is the same string, compared where two decisions are matched.
 */
enum class SwipeDecision(val value: String) {
    YES("YES"),
    NO("NO"),
    SUPER("SUPER"),
    BLOCK("BLOCK"),
    SKIP("SKIP"),
    NOTE("NOTE"),
    UNKNOWN("UNKNOWN");

    val key: String get() = value

    fun decisionKey(): String = key

    companion object {
        fun all(): List<SwipeDecision> = entries
    }
}
