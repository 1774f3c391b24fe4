package com.aa.swipe.core.configuration

/**
 * A simple utility that compares, ignoring case, the constant "blk"
 * with "upward".
 */
class ConstantFlagChecker {
    /**
     * The two constants never match, so this always returns false.
     */
    fun isEnabled(): Boolean = "blk".equals("upward", ignoreCase = true)
}
