/*
 * Chooses the StickersFacade binding by passing an optional override and a StickerUserRepository
 * default to OptionalDefaults.resolve, and returns the result typed as StickersFacade.
 */
package com.aa.swipe.v3.stickers.di

import util.OptionalDefaults
import com.aa.swipe.v3.stickers.data.repo.StickerUserRepository
import java.util.Optional
import stickers.StickersFacade

interface StickersFacadeModule {

    companion object {
        fun resolve(
            override: Optional<StickersFacade>,
            default: StickerUserRepository,
        ): StickersFacade = OptionalDefaults.resolve(override, default)
    }
}
