/*
 * Combines three boolean flags into one result, which is true only when all three are true.
 */
package io.wondrous.sns

import io.reactivex.functions.Function3

internal object LivePreviewFragmentLoadCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun apply(available: Boolean, shouldShow: Boolean, canShow: Boolean): Boolean {
        return available && shouldShow && canShow
    }
}
