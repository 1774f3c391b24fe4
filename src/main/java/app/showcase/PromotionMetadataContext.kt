package app.showcase

import app.repository.AccessTokenRepository
import app.repository.CurrentUserContextRepository
import app.repository.ShowcaseFetcher

/** Holds the repositories used for promotion metadata. */
class PromotionMetadataContext(
    val currentUserContextRepository: CurrentUserContextRepository,
    val accessTokenRepository: AccessTokenRepository,
    val promotionMetadataRepository: ShowcaseFetcher,
) : ShowcaseContext
