/*
 * Holds `@Composable` lambdas that render `OnboardingCoreValuesScreen` with fixed, hand-built
 * states and an `ActionDispatcher` created with null. One lambda renders nothing. The other two
 * differ in `isFutureBoarding`, chapter label, value list and which entries are marked. Each state
 * is built in place on every composition, with immutable `persistentListOf` collections for the
 * values and selected ids.
 */
package com.aa.swipe.v3.onboarding.presentation.corevalues

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import dispatch.ActionDispatcher
import app.profile.onboarding.OnboardingAttributes
import app.profile.onboarding.OnboardingState
import app.corevalues.selection.CoreValueModel

/**
 * The sample states are full of literal ids, counts and progress fractions, so the magic-number
 * check is silenced for the whole object.
 */
@Suppress("MagicNumber")
object OnboardingCoreValuesLambdas {
    /**
     * An empty composable that emits no UI.
     */
    val lambda1: @Composable () -> Unit = {}

    /**
     * This is the non-future-boarding state, with twelve values and no chapter label. Entries 1
     * and 7 have `true` as their fourth argument, yet `selectedIds` is empty. That makes this list
     * a case where those per-item flags and the id list disagree.
     */
    private val lambda2: @Composable () -> Unit = {
        OnboardingCoreValuesScreen(
            dispatcher = ActionDispatcher(null),
            state =
                OnboardingState.OnboardingDateItem(
                    attributes =
                        OnboardingAttributes(
                            progress = 0.3f,
                            title = "Select your core values",
                            ctaText = "Continue",
                        ),
                    categoryId = 123,
                    coreValues =
                        persistentListOf(
                            CoreValueModel(1, "Freedom", null, true, false, null),
                            CoreValueModel(2, "Family", null, false, false, null),
                            CoreValueModel(3, "Integrity", null, false, false, null),
                            CoreValueModel(4, "Friendship", null, false, false, null),
                            CoreValueModel(5, "Adventure", null, false, false, null),
                            CoreValueModel(6, "Growth", null, false, false, null),
                            CoreValueModel(7, "Honesty", null, true, false, null),
                            CoreValueModel(8, "Kindness", null, false, false, null),
                            CoreValueModel(9, "Creativity", null, false, false, null),
                            CoreValueModel(10, "Hard Work", null, false, false, null),
                            CoreValueModel(11, "Fun", null, false, false, null),
                            CoreValueModel(12, "Community", null, false, false, null),
                        ),
                    maxSelections = 3,
                    selectedIds = persistentListOf(),
                ),
        )
    }

    /**
     * This is the future-boarding state, with a chapter label and nine values. Entries 2 and 6
     * have `true` as their fourth argument and 1 and 2 as their last argument. `selectedIds` lists
     * them as the strings "2" and "6", even though the model ids are integers. That gives two
     * marked entries against a `maxSelections` of 3.
     */
    private val lambda3: @Composable () -> Unit = {
        OnboardingCoreValuesScreen(
            dispatcher = ActionDispatcher(null),
            state =
                OnboardingState.OnboardingDateItem(
                    attributes =
                        OnboardingAttributes(
                            progress = 0.3f,
                            title = "What are your top 3 Core Values?",
                            chapterLabel = "Chapter 4: Values & Lifestyle",
                            ctaText = "Continue",
                            isFutureBoarding = true,
                        ),
                    categoryId = 123,
                    coreValues =
                        persistentListOf(
                            CoreValueModel(1, "Freedom", null, false, false, null),
                            CoreValueModel(2, "Family", null, true, false, 1),
                            CoreValueModel(3, "Hard Work", null, false, false, null),
                            CoreValueModel(4, "Wisdom", null, false, false, null),
                            CoreValueModel(5, "Integrity", null, false, false, null),
                            CoreValueModel(6, "Faith", null, true, false, 2),
                            CoreValueModel(7, "Honesty", null, false, false, null),
                            CoreValueModel(8, "Kindness", null, false, false, null),
                            CoreValueModel(9, "Creativity", null, false, false, null),
                        ),
                    maxSelections = 3,
                    selectedIds = persistentListOf("2", "6"),
                ),
        )
    }
}
