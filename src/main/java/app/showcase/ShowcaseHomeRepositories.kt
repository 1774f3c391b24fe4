package app.showcase

import app.component.ConsentSettings
import app.repository.VersionStore
import app.repository.CurrentUserContextRepository
import app.repository.AccessTokenRepository
import app.repository.ShowcaseRepository
import app.repository.ShowcasePromotionRepository
import app.repository.UserProfileRepository

/** Holds the repositories used by [QualifiedBrandsFetcher]. */
class ShowcaseHomeRepositories(
    val currentUserContextRepository: CurrentUserContextRepository,
    val accessTokenRepository: AccessTokenRepository,
    val userProfileRepository: UserProfileRepository,
    val showcaseQueryRepository: ShowcaseRepository,
    val brandConfigurationContainer: ConsentSettings,
    val showcasePromotionRepository: ShowcasePromotionRepository,
    val campaignsUiBuildCache: VersionStore,
) : QualifiedBrandsFetcher
