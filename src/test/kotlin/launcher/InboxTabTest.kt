package launcher

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.v25.wrapper.inbox.InboxWrapperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The v3 inbox (the server's inbox:Sectioned:Enabled on): home's connections item shows the inbox (InboxWrapperFragment on
 * InboxViewModel and InboxFacadeImpl), whose "your turn" section lists the match whose message waits for an answer, from
 * the stub's sections, and "their turn", opened, the match who has the member's message; a row opens the conversation
 * (ConversationActivity) with that member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InboxTabTest : FreshAppStubTest() {
    @Test
    fun `the inbox lists the match whose turn it is and opens the conversation`() {
        server.featureConfig["inbox:Sectioned:Enabled"] = true
        val member = server.addMember("5553000")
        val casey = server.addMember("5553001", firstName = "Casey", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("casey")))
        server.like(member, casey)
        server.like(casey, member)
        server.sendMessage(casey, member, "Hey there")
        val riley = server.addMember("5553002", firstName = "Riley", gender = 2, genderSeeking = 1)
        server.like(member, riley)
        server.like(riley, member)
        server.sendMessage(member, riley, "Hi Riley")
        val home = signInToHome(server, member, Launcher("inbox"))

        val inbox = openHomeTab<InboxWrapperFragment>(home, R.id.navConnection, "inbox", "inbox", clockStepMs = 100)
        val row = clickable(inbox, "Casey")
        assertNotNull("the inbox does not list the match", row)
        recordActivityScreen(home, "inbox", "your-turn")

        // The match waiting for the other's answer is in "their turn", which loads as it opens
        clickable(inbox, "Their turn")!!.performClick()
        assertNotNull("their turn does not list the match", clickable(inbox, "Riley"))
        recordActivityScreen(home, "inbox", "their-turn")

        row!!.performClick()
        val intent = await(clockStepMs = 100) { shadowOf(home).nextStartedActivity }
        assertEquals(ConversationActivity::class.java.name, intent?.component?.className)
        assertEquals(casey, intent!!.getStringExtra("extraUserId"))
    }

    /** The inbox's clickable node one of whose texts starts with [text], once shown. */
    private fun clickable(inbox: InboxWrapperFragment, text: String) = await(clockStepMs = 100) {
        semantics(inbox.requireView(), layOutFirst = true).firstOrNull {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.startsWith(text) }
        }
    }
}
