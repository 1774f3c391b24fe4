package com.aa.swipe.v3.onboarding.presentation.dordaria

/**
 * Content type function that gives no content type for any item.
 */
object NullResultFunction : Function1<Any?, Nothing?> {
    /**
     * Every item gets null, so all grid items share one content type.
     */
    override fun invoke(item: Any?) = null
}
