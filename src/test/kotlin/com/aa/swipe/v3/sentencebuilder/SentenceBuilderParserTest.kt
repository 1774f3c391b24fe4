/*
 * Feeds the sentence builder parser config texts and expects a trimmed prefix line plus one blank
 * per later line, each blank matched by its braced number to the step with that id; a single bad
 * line makes the whole parse return null.
 */
package com.aa.swipe.v3.sentencebuilder

import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderParser
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderStepInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The onboarding sentence builder's config: its prefix line, one blank per later line, each matched to its step. */
class SentenceBuilderParserTest {

    private val parser = SentenceBuilderParser()
    private val steps = listOf(
        SentenceBuilderStepInput(3, "kids", "Do you want kids?", "pick one", null),
        SentenceBuilderStepInput(7, "pets", "Pets?", "any", null),
    )

    @Test
    fun eachLineAfterThePrefixBecomesTheBlankOfItsStep() {
        val config = parser.parse(1, "About me", " I am \nI love {7} and {3}\r\n{3} someday", steps)!!

        assertEquals("I am", config.prefixLine)
        assertEquals(listOf(7, 3), config.blanks.map { it.attributeId })
        assertEquals("I love", config.blanks[0].leadInText)
        // Only the first braced number on a line becomes its blank; the later {3} stays in the
        // trailing text.
        assertEquals("and {3}", config.blanks[0].trailingText)
        assertEquals("pets", config.blanks[0].displayText)
        assertEquals("someday", config.blanks[1].trailingText)
    }

    @Test
    fun oneMalformedLineFailsTheWholeSentence() {
        assertNull(parser.parse(1, "t", "Hi\n{9} unknown step", steps))
        // The final newline leaves an empty last line with no blank, and that alone fails the
        // parse.
        assertNull(parser.parse(1, "t", "Hi\n{3} x\n", steps))
        // A number too large for an Int fails the parse too.
        assertNull(parser.parse(1, "t", "Hi\n{99999999999}", steps))
        assertNull(parser.parse(1, "t", "Hi", steps))
        assertNull(parser.parse(1, "t", "  \n{3}", steps))
    }
}
