/*
 * Builds the content shown for an onboarding step from a Triple of anchor bounds, a flag and the
 * step. Each step gets its own title and message strings. The flag is passed on as the interaction
 * setting in every branch. Because the when is returned as an expression, it must cover every
 * step, so a new step value will not compile until it has a branch here.
 */
package io.wondrous.sns.challenges.onboarding

import android.graphics.Point
import android.graphics.RectF
import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingContent
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep
import resources.SnsChallengesStrings

internal object ContentForStepMapper : Function<Triple<RectF, Boolean, ChallengesOnboardingStep>, ChallengesOnboardingContent> {
    override fun apply(triple: Triple<RectF, Boolean, ChallengesOnboardingStep>): ChallengesOnboardingContent {
        val (anchorBounds, allowInteraction, step) = triple
        return when (step) {
            // Only this branch uses the bounds: their centre is cut to whole pixels. For example,
            // bounds (10, 20, 31, 45) give a centre of (20.5, 32.5) and Point(20, 32).
            ChallengesOnboardingStep.OVERFLOW_MENU -> ChallengesOnboardingContent(
                    SnsChallengesStrings.sns_challenges_menu,
                    SnsChallengesStrings.sns_challenges_open_your_challenges,
                    true,
                    allowInteraction,
                    Point(anchorBounds.centerX().toInt(), anchorBounds.centerY().toInt())
            )
            // No point is passed, so the content's default applies; the third argument is true, as
            // in the overflow step.
            ChallengesOnboardingStep.BROADCAST_MENU -> ChallengesOnboardingContent(
                    SnsChallengesStrings.sns_challenges_new_feature_challenges,
                    SnsChallengesStrings.sns_challenges_lets_open_the_extras,
                    true,
                    allowInteraction
            )
            // This branch and the claimed step pass false for the third argument and also leave
            // out the point.
            ChallengesOnboardingStep.CHALLENGE -> ChallengesOnboardingContent(
                    SnsChallengesStrings.sns_challenges_win_prizes,
                    SnsChallengesStrings.sns_challenges_complete_the_challenge,
                    false,
                    allowInteraction
            )
            ChallengesOnboardingStep.ONBOARDING_CHALLENGE_CLAIMED -> ChallengesOnboardingContent(
                    SnsChallengesStrings.sns_challenges_try_more_challenges,
                    SnsChallengesStrings.sns_challenges_will_refresh_often,
                    false,
                    allowInteraction
            )
        }
    }
}
