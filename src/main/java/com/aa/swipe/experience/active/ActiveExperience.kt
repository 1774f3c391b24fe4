/*
 * Lists each campaign the app can run as an enum constant carrying its key, a placement type, an
 * active flag and campaign id read live from MemberManager, and fixed ExperienceRules. getProvider
 * turns a community response into an ExperienceProvider by delegating to each constant's
 * createProvider, which mostly wraps the constant, the response, the matching
 * SwipeExperienceTypeProvider and a prefs-backed rule checker in a GenericExperienceProvider. The
 * companion's getAvailableExperiences keeps only SWIPE constants whose flag is on and whose id is
 * non-empty, so LAUNCH experiences never come out of it. Because active and campaignId are
 * getters, results follow MemberManager's current state.
 */
package com.aa.swipe.experience.active

import android.content.Context
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.SwipeExperienceTypeProvider
import com.aa.swipe.experience.provider.ExperienceProvider
import com.aa.swipe.experience.provider.GenericExperienceProvider
import com.aa.swipe.experience.rules.ExperienceRuleChecker
import com.aa.swipe.experience.rules.PrefsRuleChecker
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.experience.ExperienceNewUserRules
import com.aa.swipe.model.experience.ExperienceRetry
import com.aa.swipe.model.experience.ExperienceRules
import com.aa.swipe.util.Prefs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Represents an active experience that we are currently running
 */
@ExperimentalCoroutinesApi
@FlowPreview
enum class ActiveExperience(override val key: String) : Experience {

    /**
     * The only constant whose createProvider returns null, so getProvider gives no provider for it
     * even when a response is present; its rules hold 0L and an empty retry list.
     */
    VALENTINES("ValentinesDay-2020") {
        override val experienceType: ExperienceType
            get() = ExperienceType.SWIPE
        override val active: Boolean
            get() = MemberManager.hasValentines()
        // A missing id becomes an empty string, which the isNotEmpty filter in
        // getAvailableExperiences removes; every constant uses this same fallback.
        override val campaignId: String
            get() = MemberManager.valentinesCommunityExperienceId ?: ""
        override val rules: ExperienceRules = ExperienceRules(0L, listOf(),)

        override fun createProvider(context: Context, response: CommunityXpResponse): ExperienceProvider? = null
    },

    COVID("Covid-2020") {
        override val experienceType: ExperienceType
            get() = ExperienceType.SWIPE
        override val active: Boolean
            get() = MemberManager.hasCovid()
        override val campaignId: String
            get() = MemberManager.covidCommunityExperienceId ?: ""
        // Rules are built once when the enum initialises, unlike the getters above, which re-read
        // MemberManager on each access.
        override val rules: ExperienceRules =
            ExperienceRules(10L, listOf(ExperienceRetry(2), ExperienceRetry(7)),)

        // Each call creates a new provider and a new rule checker; nothing is cached on the enum
        // constant.
        override fun createProvider(context: Context, response: CommunityXpResponse): ExperienceProvider? =
            GenericExperienceProvider(
                this,
                response,
                SwipeExperienceTypeProvider.COVID,
                createRuleChecker(context)
            )
    },

    BLK_FEEDBACK("BLK-June-2020") {
        override val experienceType: ExperienceType
            get() = ExperienceType.SWIPE
        override val active: Boolean
            get() = MemberManager.hasBlkFeedback()
        override val campaignId: String
            get() = MemberManager.blkFeedbackCommunityExperienceId ?: ""
        override val rules: ExperienceRules =
            ExperienceRules(10L, listOf(ExperienceRetry(2)),)

        override fun createProvider(context: Context, response: CommunityXpResponse)
                : ExperienceProvider? = GenericExperienceProvider(
            this,
            response,
            SwipeExperienceTypeProvider.BLK_FEEDBACK,
            createRuleChecker(context)
        )
    },

    BLK_BUS_MO("BLKBusiness-2020") {
        override val experienceType: ExperienceType
            get() = ExperienceType.SWIPE
        override val active: Boolean
            get() = MemberManager.hasBlkBusMo()
        override val campaignId: String
            get() = MemberManager.blkBusMoCommunityExperienceId ?: ""
        override val rules: ExperienceRules =
            ExperienceRules(10L, listOf(ExperienceRetry(2)),)

        override fun createProvider(context: Context, response: CommunityXpResponse)
                : ExperienceProvider? = GenericExperienceProvider(
            this,
            response,
            SwipeExperienceTypeProvider.BLACK_BUSINESS_MONTH,
            createRuleChecker(context)
        )
    },
    /**
     * Reads the same hasValentines flag as VALENTINES but a separate 2021 campaign id, so both
     * constants can pass the active filter together.
     */
    VALENTINES_2021("ValentinesDay-2021") {
        override val experienceType: ExperienceType
            get() = ExperienceType.SWIPE
        override val active: Boolean
            get() = MemberManager.hasValentines()
        override val campaignId: String
            get() = MemberManager.valentines2021CommunityExperienceId ?: ""
        // The only constant that passes an ExperienceNewUserRules value; the others pass null or
        // use the two-argument constructor.
        override val rules: ExperienceRules =
            ExperienceRules(
                10L,
                listOf(ExperienceRetry(2)),
                ExperienceNewUserRules(
                    false,
                    24
                ),
                false
            )

        override fun createProvider(context: Context, response: CommunityXpResponse)
                : ExperienceProvider? = GenericExperienceProvider(
            this,
            response,
            SwipeExperienceTypeProvider.VALENTINES_2021,
            createRuleChecker(context)
        )
    },
    /**
     * LAUNCH type, so getAvailableExperiences never returns it; callers reach its provider by
     * calling getProvider on this constant directly.
     */
    VACCINE_AWARENESS("VaccineAwareness-2021") {
        override val experienceType: ExperienceType
            get() = ExperienceType.LAUNCH
        override val active: Boolean
            get() = MemberManager.hasVaccineAwareness()
        override val campaignId: String
            get() = MemberManager.vaccineAwarenessCommunityExperienceId ?: ""
        override val rules: ExperienceRules =
            ExperienceRules(0L, listOf(ExperienceRetry(2), ExperienceRetry(10)), null, false)

        // Shows through SwipeExperienceTypeProvider.VALENTINES_2021, the type whose createFragment
        // builds VaccineAwarenessOptInDialogFragment.
        override fun createProvider(context: Context, response: CommunityXpResponse)
                : ExperienceProvider? = GenericExperienceProvider(
            this,
            response,
            SwipeExperienceTypeProvider.VALENTINES_2021,
            createRuleChecker(context)
        )
    },
    AVOCADOS_FROM_MEXICO("AvocadosFromMexico-2021") {
        override val experienceType: ExperienceType
            get() = ExperienceType.SWIPE
        override val active: Boolean
            get() = MemberManager.hasAvocadosFromMexico()
        override val campaignId: String
            get() = MemberManager.avocadosFromMexicoCommunityExperienceId ?: ""
        // Same rule values as HARLEM_AMAZON: 10L, retries of 2 and 10, no new-user rules and a
        // true final flag.
        override val rules: ExperienceRules =
            ExperienceRules(10L, listOf(ExperienceRetry(2), ExperienceRetry(10)), null, true)

        override fun createProvider(context: Context, response: CommunityXpResponse)
                : ExperienceProvider? = GenericExperienceProvider(
            this,
            response,
            SwipeExperienceTypeProvider.AVOCADOS_2021,
            createRuleChecker(context)
        )
    },
    HARLEM_AMAZON("HarlemAmazonPrime-2021") {
        override val experienceType: ExperienceType
            get() = ExperienceType.SWIPE
        override val active: Boolean
            get() = MemberManager.hasHarlemAmazon()
        override val campaignId: String
            get() = MemberManager.harlemAmazonCommunityExperienceId ?: ""
        override val rules: ExperienceRules =
            ExperienceRules(10L, listOf(ExperienceRetry(2), ExperienceRetry(10)), null, true)

        override fun createProvider(context: Context, response: CommunityXpResponse)
        : ExperienceProvider? = GenericExperienceProvider(
            this,
            response,
            SwipeExperienceTypeProvider.HARLEM_AMAZON_2021,
            createRuleChecker(context)
        )
    };

    /**
     * Builds a PrefsRuleChecker keyed by this constant's key string with a fresh Prefs on the
     * given context, so checkers for different constants are told apart by key.
     */
    fun createRuleChecker(context: Context): ExperienceRuleChecker =
        PrefsRuleChecker(
            key,
            Prefs(context)
        )

    /**
     * A null response short-circuits to null without calling createProvider; otherwise the
     * non-null response is handed on.
     */
    override fun getProvider(context: Context, response: CommunityXpResponse?): ExperienceProvider? =
        response?.run {
            // Inside run, this is the response, not the enum constant.
            createProvider(context, this)
        }

    /**
     * Create this experiences provider implementation
     */
    abstract fun createProvider(context: Context, response: CommunityXpResponse): ExperienceProvider?

    companion object {

        /**
         * Get the active experiences we can currently use
         */
        fun getAvailableExperiences(): List<Experience> =
            values()
                .filter { it.experienceType == ExperienceType.SWIPE }
                .filter { it.active }
                .filter { it.campaignId.isNotEmpty() }
    }
}
