/*
 * Models the builder's states as a sealed hierarchy, so an exhaustive when must cover all four;
 * each state carries a GenderSeekStory, and FamilySize adds a ChildCount.
 */
package app.sentencebuilder

sealed class SentenceBuilderState {
    data class Initializing(
        val genderSeekStory: GenderSeekStory,
    ) : SentenceBuilderState()

    data class IxriLin(
        val genderSeekStory: GenderSeekStory,
    ) : SentenceBuilderState()

    data class FamilySize(
        val genderSeekStory: GenderSeekStory,
        val count: ChildCount,
    ) : SentenceBuilderState()

    data class Initialized(
        val genderSeekStory: GenderSeekStory,
    ) : SentenceBuilderState()
}
