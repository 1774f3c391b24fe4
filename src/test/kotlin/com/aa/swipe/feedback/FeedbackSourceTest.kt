/*
 * Checks the eligibility rule of FeedbackSource.Messages. The rule holds only when the first
 * message is outbound and the second is inbound. Inbound then outbound, two outbound messages, or
 * a missing second message are all ineligible.
 */
package com.aa.swipe.feedback

import com.aa.swipe.model.Message
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedbackSourceTest {
    private fun msg(outbound: Boolean) = Message("m", "hi", null, isOutbound = outbound)

    @Test
    fun messagesAreEligibleOnlyRightAfterTheMemberReplies() {
        assertTrue(FeedbackSource.Messages(msg(outbound = true), msg(outbound = false)).isEligible)
        assertFalse(FeedbackSource.Messages(msg(outbound = false), msg(outbound = true)).isEligible)
        assertFalse(FeedbackSource.Messages(msg(outbound = true), msg(outbound = true)).isEligible)
        assertFalse(FeedbackSource.Messages(msg(outbound = true), null).isEligible)
    }
}
