package app.showcase

import app.component.ConsentSettings
import app.repository.CampaignsUiBuildCache
import app.repository.CurrentUserContextRepository
import app.repository.AccessTokenRepository
import app.repository.LearningModeStatus
import app.repository.ShowcasePromotionRepository
import app.repository.UserProfileRepository

/** Holds the repositories used by [QualifiedBrandsFetcher]. */
class ShowcaseHomeRepositories(
    val currentUserContextRepository: CurrentUserContextRepository,
    val accessTokenRepository: AccessTokenRepository,
    val userProfileRepository: UserProfileRepository,
    val showcaseQueryRepository: LearningModeStatus,
    val brandConfigurationContainer: ConsentSettings,
    val showcasePromotionRepository: ShowcasePromotionRepository,
    val campaignsUiBuildCache: CampaignsUiBuildCache,
) : QualifiedBrandsFetcher
