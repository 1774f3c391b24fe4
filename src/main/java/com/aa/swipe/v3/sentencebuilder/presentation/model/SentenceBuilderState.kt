/*
 * Sealed UI state for a sentence-builder flow: Loading, one step per blank (BlankQuestion), then a
 * Summary. Both content states hold the blanks and an answer map keyed by Int, and derive the
 * sentence, progress, icons and summary rows from them in getters, so each read recomputes the
 * value. Summary uses progress 1, while BlankQuestion's progress stays below 1, so the bar
 * completes only on the summary.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.model

import com.aa.swipe.R
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import app.blanks.findHometown
import app.blanks.findTradition
import app.blanks.findStory
import app.blanks.iconRes
import app.sentencebuilder.GenderSeekStory
import app.sentencebuilder.SentenceBuilderBlank
import app.sentencebuilder.SentenceBuilderState as StoryStep
import app.base.viewmodel.UiState

sealed class SentenceBuilderState : UiState() {
  data object Loading : SentenceBuilderState()

  /**
   * Shared by Summary and BlankQuestion so one screen can show either with two optional icon
   * resources and a type key.
   */
  interface QuestionContent {
    val primaryIcon: Int?
    val typeName: String
    val secondaryIcon: Int?
  }

  data class Summary(
      val blanks: ImmutableList<SentenceBuilderBlank>,
      val answeredOptions: ImmutableMap<Int, String>,
      val sentenceBuilderId: Int = 0,
      val title: Int = R.string.sentence_summary_screen_title,
      val ctaText: Int = R.string.sentence_summary_screen_cta,
      val illustration: Int? = null,
      val hometownIllustration: Int? = null,
      val traditionIllustration: Int? = null,
      val chapter: SentenceBuilderChapterModel? = null,
      val lastBlankQuestion: BlankQuestion? = null,
  ) : SentenceBuilderState(), QuestionContent {
    /**
     * The JVM class name is the key here, whereas BlankQuestion uses the current blank's attribute
     * id.
     */
    override val typeName: String
      get() = Summary::class.java.name

    override val primaryIcon: Int?
      get() = illustration

    override val secondaryIcon: Int?
      get() = hometownIllustration

    /**
     * Rebuilt from blanks and answeredOptions on every access.
     */
    val summaryItems: ImmutableList<SummaryItemModel>
      get() = buildSummaryItems(blanks, answeredOptions)

    val progress: Float
      get() = 1f
  }

  /**
   * committedAnsweredOptions defaults to answeredOptions when constructed; primaryIcon reads the
   * committed map, while the sentence and secondaryIcon read the live answers.
   */
  data class BlankQuestion(
      val prefixLine: String,
      val title: String,
      val answeredOptions: ImmutableMap<Int, String>,
      val blanks: ImmutableList<SentenceBuilderBlank>,
      val currentIndex: Int,
      val sentenceBuilderId: Int = 0,
      val genderSeekStory: GenderSeekStory? = null,
      val selectedOptionOnBottomSheet: Int? = null,
      val seeMoreOptionsBottomSheetVisible: Boolean = false,
      val showConfirmExitDialog: Boolean = false,
      val hoistedOptionValue: Int? = null,
      val committedAnsweredOptions: ImmutableMap<Int, String> = answeredOptions,
      val isInitializing: Boolean = false,
      val chapter: SentenceBuilderChapterModel? = null,
  ) : SentenceBuilderState(), QuestionContent {
    // While initializing, the line is built without answers and without a highlighted blank.
    val buildSentence
      get() =
          buildLine(
              prefixLine = prefixLine,
              blanks = blanks,
              answeredOptions = if (isInitializing) persistentMapOf() else answeredOptions,
              currentIndex = if (isInitializing) -1 else currentIndex,
          )

    /**
     * Throws if currentIndex is outside blanks; hoistedOptionValue is passed into the model.
     */
    val currentBlank: SentenceBuilderBlankModel
      get() = blanks[currentIndex].toBlankModel(hoistedOptionValue)

    val displayIndex: Int
      get() = currentIndex + 1

    val blankCount: Int
      get() = blanks.size

    /**
     * Example: with 4 blanks, index 0 gives 1/5 = 0.2 and the last index gives 4/5 = 0.8.
     */
    val progress: Float
      get() = displayIndex.toFloat() / (blankCount + 1)

    val selectedAnswerValue: Int?
      get() {
        val tradition = findTradition(blanks, answeredOptions)
        return if (tradition != null) tradition.iconRes() else null
      }

    override val typeName: String
      get() = currentBlank.attributeId.toString()

    override val primaryIcon: Int?
      get() {
        // No story means no primary icon.
        val genderSeekStory = genderSeekStory ?: return null
        return (
            if (isInitializing) StoryStep.Initializing(genderSeekStory)
            else findStory(blanks, committedAnsweredOptions, currentIndex, genderSeekStory)
        ).iconRes()
      }

    override val secondaryIcon: Int?
      get() {
        // Null when findHometown finds no hometown among the answers.
        return (findHometown(blanks, answeredOptions) ?: return null).iconRes()
      }

    val isLastBlank: Boolean
      get() = currentIndex == blankCount - 1
  }
}
