/*
 * Picks super-like upsell text by A/B test cohort. The current user ID selects a
 * SuperLikeModalCopy cohort, and each of the three option cohorts maps to its own pair of string
 * resources. Every other cohort falls back to a default pair, so the result is never null despite
 * the provider's nullable return type.
 */
package com.app.swipe.v3.common.usecases

import android.content.res.Resources
import com.aa.swipe.R
import com.elvodex.network.id.SessionStore
import abtest.AbTest
import abtest.AbTestCohort

class SuperLikeUpsellCopyUseCase(
    private val userIdProvider: SessionStore,
    private val resources: Resources
) : SuperLikeUpsellCopyProvider {
    /**
     * The cohort is looked up on every call, and username affects only the first option's title.
     */
    override suspend fun getSuperLikeUpsellCopy(username: String?): SuperLikeUpsellCopy {
        return when (AbTest.SuperLikeModalCopy.getCohort(userIdProvider.getUserId())) {
            AbTestCohort.SuperLikeModalOption1 -> {
                // A null username is formatted into the title as an empty string.
                SuperLikeUpsellCopy(
                    title = resources.getString(R.string.super_like_you, username.orEmpty()),
                    description = resources.getString(R.string.gain_attention)
                )
            }

            AbTestCohort.SuperLikeModalOption2 -> {
                SuperLikeUpsellCopy(
                    title = resources.getString(R.string.reveal_your_best_qualities),
                    description = resources.getString(R.string.send_a_super_like)
                )
            }

            AbTestCohort.SuperLikeModalOption3 -> {
                SuperLikeUpsellCopy(
                    title = resources.getString(R.string.boost_your_match_success),
                    description = resources.getString(R.string.super_likes_receive)
                )
            }

            else -> {
                // Reached for any cohort other than the three options above.
                SuperLikeUpsellCopy(
                    title = resources.getString(R.string.maximize_your_exposure),
                    description = resources.getString(R.string.stand_out)
                )
            }
        }
    }
}
