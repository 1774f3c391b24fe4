/*
 * Caps a text field's length: an edit that pushes the text past the limit has each recorded change
 * trimmed to what fits. Text at or under the limit passes unchanged.
 */
package com.aa.swipe.v3.design.components.textinput

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.runtime.Immutable

@Immutable
data class CharacterLimitInputTransformation(
    private val limit: Int
) : InputTransformation {

    @OptIn(ExperimentalFoundationApi::class)
    // Cuts each change back so the text stays within the limit, or reverts it when nothing fits.
    override fun TextFieldBuffer.transformInput() {
        if (length > limit) {
            for (i in 0 until changes.changeCount) {
                val range = changes.getRange(i)
                val originalRange = changes.getOriginalRange(i)
                // Length without this change's net growth. E.g. limit 10, 8 chars, 5 pasted: 13 -
                // (5 - 0) = 8, leaving 2, so the cut starts at start + 2.
                val deleteCount = (length - (range.length - originalRange.length))
                val allowableDeleteCount = limit - deleteCount
                if (allowableDeleteCount <= 0) {
                    revertAllChanges()
                } else {
                    replace(range.start + allowableDeleteCount, range.end, "")
                }
            }
        }
    }

}
