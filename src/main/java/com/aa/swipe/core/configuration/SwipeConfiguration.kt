package com.aa.swipe.core.configuration

/**
 * The configuration the plain Swipe application registers: the fallback behavior of
 * DefaultConfiguration (branded apps register their own).
 */
open class SwipeConfiguration : DefaultConfiguration()
