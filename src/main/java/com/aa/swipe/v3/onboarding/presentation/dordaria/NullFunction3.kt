package com.aa.swipe.v3.onboarding.presentation.dordaria

/** Content type provider for lazy items that never assigns a content type. */
object NullFunction3 : (Any?) -> Any? {

    override fun invoke(item: Any?): Nothing? {
        // Always null, so none of the items carries a content type.
        return null
    }
}
