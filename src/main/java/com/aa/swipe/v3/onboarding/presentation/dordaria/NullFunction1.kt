package com.aa.swipe.v3.onboarding.presentation.dordaria

/** Content type provider for lazy items that never assigns a content type. */
object NullFunction1 : (Any?) -> Any? {

    /**
     * Always returns null, so no item ever gets a content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
