/*
 * A predicate that matches stickers whose id equals the given selected sticker's id.
 */
package com.aa.swipe.swipe

import com.aa.swipe.sticker.model.Sticker

internal class IsMyStickerPredicate(private val selectedSticker: Sticker) : (Sticker) -> Boolean {
    override fun invoke(it: Sticker) = it.id == selectedSticker.id
}
