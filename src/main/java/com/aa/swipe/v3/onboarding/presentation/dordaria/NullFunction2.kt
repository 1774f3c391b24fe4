package com.aa.swipe.v3.onboarding.presentation.dordaria

/** Content type provider for lazy items that never assigns a content type. */
object NullFunction2 : (Any?) -> Any? {

    override fun invoke(item: Any?): Nothing? {
        // Always null; items are never assigned any content type.
        return null
    }
}
