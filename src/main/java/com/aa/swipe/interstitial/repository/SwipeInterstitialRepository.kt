/*
 * Serves interstitial survey data cache first. get() runs on the IO context and returns the cached
 * entity mapped to models when one exists. Otherwise it fetches the DTO from the network, saves it
 * as an entity, and returns the DTO mapped to models. Two mappers build the same
 * SurveyInterstitial model, one from the DTO and one from the stored entity. Both fall back to the
 * Default template and the OnceADay frequency, so a change to one path needs the same change in
 * the other, or cached and remote results will differ.
 */
package com.aa.swipe.interstitial.repository

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.interstitial.database.entity.InterstitialConfigEntity
import com.aa.swipe.interstitial.database.entity.InterstitialsEntity
import com.aa.swipe.interstitial.database.entity.SurveyInterstitialEntity
import com.aa.swipe.interstitial.network.InterstitialNetworkApi
import com.aa.swipe.interstitial.network.dtos.InterstitialsDto
import com.aa.swipe.interstitial.repository.datasources.CacheInterstitialDataSource
import com.aa.swipe.interstitial.repository.models.Interstitials
import com.aa.swipe.interstitial.repository.models.SurveyInterstitial
import com.aa.swipe.interstitial.repository.models.SurveyStyle
import com.aa.swipe.model.CtaAction
import com.aa.swipe.model.SurveyFrequencyType
import com.aa.swipe.model.SurveyTemplate
import com.aa.swipe.util.Constants
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.joda.time.Duration
import logging.Logger
import java.util.Date

/**
 * scope supplies the IO context for get(); cache and api are the two sources, tried in that order.
 */
class SwipeInterstitialRepository(
    private val scope: CoroutineScopeManager,
    private val api: InterstitialNetworkApi,
    private val cache: CacheInterstitialDataSource
) :
    InterstitialRepository {

    /**
     * Returns null only when there is no cache entry and the network gives no DTO; a cache hit
     * never calls the network. Any freshness rule lives in cache.get(), because this code only
     * tests for null.
     */
    override suspend fun get(): Interstitials? {
        return withContext(scope.ioContext) {
            Logger.tag(InterstitialRepository.TAG).log("Checking if Interstitials data are cached...")
            val cacheEntity = cache.get()
            if (cacheEntity != null) {
                Logger.tag(InterstitialRepository.TAG).log("Interstitials data are cached. Returning cache...")
                return@withContext entityToInterstitials(cacheEntity)
            }
            Logger.tag(InterstitialRepository.TAG).log("No cache for Interstitials. Requesting from remote...")
            // Exceptions from the network call are not caught here and reach the caller.
            val dto = api.getInterstitials()
            if (dto == null) {
                Logger.tag(InterstitialRepository.TAG).log("No interstitials from remote.")
                return@withContext null
            }

            // Caching failures are ignored; the remote data is returned either way.
            supervisorScope {
                // runCatching catches anything thrown by buildEntity or cache.save, and its Result
                // is discarded.
                runCatching {
                    Logger.tag(InterstitialRepository.TAG).log("Caching Interstitials data from remote...")
                    val entity = buildEntity(dto)
                    cache.save(entity)
                }
            }

            Logger.tag(InterstitialRepository.TAG).log("Returning remote interstitials data.")
            return@withContext dtoToInterstitials(dto)
        }
    }

    /**
     * Turns the DTO into the entity to store, tagged with Constants.prefsUserId, the TTL in
     * milliseconds and the time of saving.
     */
    private fun buildEntity(dto: InterstitialsDto): InterstitialsEntity {

        // Example: ttlInMinutes = 30 stores 30 × 60,000 = 1,800,000 ms beside the current epoch
        // time.
        val interstitialConfigEntity = InterstitialConfigEntity(
            Constants.prefsUserId,
            Duration.standardMinutes(dto.ttlInMinutes.toLong()).millis,
            System.currentTimeMillis()
        )

        val entitySurveys = mutableListOf<SurveyInterstitialEntity>()
        // Missing text becomes an empty string and a missing CTA type is stored as ExternalUrl's
        // type, so every stored row has a type.
        dto.survey.forEach {
            // Each row is given 0 as its first argument, and start and end dates are stored as
            // epoch milliseconds or null. Template, colors and frequency stay raw and become enums
            // only when read back.
            entitySurveys.add(
                SurveyInterstitialEntity(
                    0,
                    Constants.prefsUserId,
                    it.id ?: "",
                    it.header ?: "",
                    it.subText ?: "",
                    it.ctaText ?: "",
                    it.imageUrl,
                    it.ctaUrl,
                    it.type ?: "",
                    it.startDate?.time,
                    it.endDate?.time,
                    it.ctaType ?: CtaAction.ExternalUrl.type,
                    it.templateId,
                    it.swipeInterval,
                    it.backgroundColor,
                    it.surfaceColor,
                    it.headerColor,
                    it.subtextColor,
                    it.ctaButtonColor,
                    it.ctaTextColor,
                    it.negativeTextColor,
                    it.frequencyType
                )
            )
        }

        // Bundles the config and the survey rows into the one entity passed to cache.save.
        val entityInterstitials = InterstitialsEntity(
            interstitialConfigEntity,
            entitySurveys
        )

        return entityInterstitials
    }

    /**
     * Maps each DTO survey to a model in the same order, turning type strings into enums.
     */
    private fun dtoToInterstitials(dto: InterstitialsDto): Interstitials {

        val surveys = mutableListOf<SurveyInterstitial>()
        dto.survey.forEach {
            // ExternalUrl is used both when ctaType is null and when findCtaActionByType returns
            // null for it.
            val ctaAction =
                it.ctaType?.let { it1 -> CtaAction.findCtaActionByType(it1) } ?: CtaAction.ExternalUrl
            // The same fallback pattern applies here: a null templateId or an unmatched one gives
            // SurveyTemplate.Default.
            val template =
                it.templateId?.let { it1 -> SurveyTemplate.findSurveyTemplateByType(it1) } ?: SurveyTemplate.Default
            // A null or unmatched frequency gives OnceADay, matching entityToInterstitials.
            val frequencyType =
                it.frequencyType?.let { it1 -> SurveyFrequencyType.findFrequencyByType(it1) }
                    ?: SurveyFrequencyType.OnceADay

            val style = SurveyStyle(
                it.backgroundColor, it.surfaceColor, it.headerColor, it.subtextColor,
                it.ctaButtonColor, it.ctaTextColor, it.negativeTextColor
            )

            // Null id and text fields become empty strings, as in buildEntity, so remote and
            // cached results match; dates stay as Date objects.
            val surveyInterstitial = SurveyInterstitial(
                it.id ?: "",
                it.header ?: "",
                it.subText ?: "",
                it.ctaText ?: "",
                ctaAction,
                it.ctaUrl,
                it.imageUrl,
                it.startDate,
                it.endDate,
                template,
                it.swipeInterval,
                style,
                frequencyType
            )

            surveys.add(surveyInterstitial)
        }

        return Interstitials(surveys)
    }

    /**
     * Rebuilds models from cached rows; text fields are used as stored, since buildEntity already
     * put empty strings in place of nulls.
     */
    private fun entityToInterstitials(entity: InterstitialsEntity): Interstitials {

        val surveys = mutableListOf<SurveyInterstitial>()
        entity.surveys.forEach {
            // This path has no ExternalUrl fallback of its own; buildEntity already stored
            // ExternalUrl's type for a missing ctaType.
            val ctaAction = CtaAction.findCtaActionByType(it.ctaType)
            // Same Default template fallback as in dtoToInterstitials.
            val template = it.templateId?.let { it1 -> SurveyTemplate.findSurveyTemplateByType(it1) } ?: SurveyTemplate.Default
            val frequencyType = it.frequencyType?.let { it1 -> SurveyFrequencyType.findFrequencyByType(it1) }
                ?: SurveyFrequencyType.OnceADay
            val style = SurveyStyle(
                it.backgroundColor,
                it.surfaceColor,
                it.headerColor,
                it.subtextColor,
                it.ctaButtonColor,
                it.ctaTextColor,
                it.negativeTextColor,
            )
            // Stored epoch values become Date again; for example, a startDate of 1000 becomes
            // Date(1000), one second after the epoch, and null stays null.
            val surveyInterstitial = SurveyInterstitial(
                it.surveyId,
                it.header,
                it.subtext,
                it.ctaText,
                ctaAction,
                it.ctaUrl,
                it.imageUrl,
                it.startDate?.toLong()?.let { startDateMillis -> Date(startDateMillis) },
                it.endDate?.toLong()?.let { endDateMillis -> Date(endDateMillis) },
                template,
                it.swipeInterval,
                style,
                frequencyType
            )
            surveys.add(surveyInterstitial)
        }
        // Surveys keep the order of the cached rows.
        return Interstitials(surveys)
    }
}
