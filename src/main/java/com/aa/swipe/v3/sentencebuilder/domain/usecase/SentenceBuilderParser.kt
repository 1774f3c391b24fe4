package com.aa.swipe.v3.sentencebuilder.domain.usecase

import app.sentencebuilder.SentenceBuilderBlank
import app.sentencebuilder.SentenceBuilderConfig

/**
 * Parses a Sentence Builder config from its raw blank-sentence text (the prefix line and
 * {N} fill-in blanks). N is the step's profileAttributeId carried on each [SentenceBuilderStepInput].
 */
class SentenceBuilderParser {

    /**
     * Parses [sentence] into a config tagged [sentenceBuilderId] and [title], attaching each blank's text +
     * its matching option set from [steps]. Line 1 of [sentence], trimmed, is the prefix line; every
     * later line is a blank line.
     *
     * Returns null when the sentence is malformed (no non-empty prefix line, no blank lines, a blank line
     * missing its {N} token, or an {N} with no matching step).
     */
    fun parse(
        sentenceBuilderId: Int,
        title: String,
        sentence: String,
        steps: List<SentenceBuilderStepInput>,
    ): SentenceBuilderConfig? {
        val lines = sentence.split("\n")
        val prefixLine = lines.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // associateBy keeps the last step when two share a profileAttributeId.
        val stepsByAttributeId = steps.associateBy { it.profileAttributeId }

        // One bad line fails the whole parse. A trailing newline leaves an empty last line with no
        // token, so "Hi\n{3} x\n" returns null.
        val blankConfigs = lines.drop(1).map { parseLine(it, stepsByAttributeId) ?: return null }
        if (blankConfigs.isEmpty()) return null

        return SentenceBuilderConfig(sentenceBuilderId, title, prefixLine, blankConfigs)
    }

    /**
     * Parses one blank line into its blank: the trimmed text before and after its {N} token plus the
     * matching step's fields. Returns null on a malformed token (no {N}, or an {N} with no matching step).
     */
    fun parseLine(
        line: String,
        stepsByAttributeId: Map<Int, SentenceBuilderStepInput>,
    ): SentenceBuilderBlank? {
        val tokenMatch = BLANK_TOKEN_REGEX.find(line) ?: return null
        // \d+ can exceed Int range, as in {99999999999}; toIntOrNull then yields null rather than
        // throwing.
        val attributeId = tokenMatch.groupValues[1].toIntOrNull() ?: return null
        // An {N} that doesn't map to a step makes the whole line unusable.
        val step = stepsByAttributeId[attributeId] ?: return null

        // Only the first token counts: "love {3} and {4}" gives id 3, leading "love", trailing
        // "and {4}". Trimming also drops a stray carriage return.
        val leadingText = line.substring(0, tokenMatch.range.first).trim()
        val trailingText = line.substring(tokenMatch.range.last + 1).trim()

        return SentenceBuilderBlank(
            attributeId,
            step.displayText,
            step.stepText,
            step.hint,
            step.icon,
            leadingText,
            trailingText,
            step.options
        )
    }
}
