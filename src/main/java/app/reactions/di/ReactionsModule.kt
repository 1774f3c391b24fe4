/*
 * Creates a new BrandAssetLoader backed by the given ReactionsRepository on each call.
 */
package app.reactions.di

import com.aa.swipe.reactions.repository.ReactionsRepository
import valrelin.BrandAssetLoader

class ReactionsModule {
    fun provideReactionsUseCase(
        reactionsRepository: ReactionsRepository
    ): BrandAssetLoader {
        return BrandAssetLoader(reactionsRepository)
    }
}
