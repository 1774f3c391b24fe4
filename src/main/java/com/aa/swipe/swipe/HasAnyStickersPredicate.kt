/*
 * A predicate that matches any sticker whose selectedPosition equals zero.
 */
package com.aa.swipe.swipe

import com.aa.swipe.sticker.model.Sticker

internal object HasAnyStickersPredicate : (Sticker) -> Boolean {
    override fun invoke(it: Sticker) = it.selectedPosition == 0
}
