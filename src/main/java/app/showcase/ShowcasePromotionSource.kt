package app.showcase

import app.repository.ShowcasePromotionRepository
import app.repository.VersionStore
import app.repository.CurrentUserContextRepository

/** Holds the repositories used for showcase promotions. */
class ShowcasePromotionSource(
        val showcasePromotionRepository: ShowcasePromotionRepository,
        val localBuildRepository: VersionStore,
        val currentUserContextRepository: CurrentUserContextRepository,
) : ShowcaseContext
