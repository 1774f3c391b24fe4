/*
 * A sealed marker that Sticker and StickerCategory implement, so one list can hold both kinds.
 */
package com.aa.swipe.sticker.model

sealed interface StickerItem
