package launcher

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity
import com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The profile editor's prompts, from the signed-in home: the member's prompt answer is listed; an empty slot opens the
 * prompt selection (the prompts not yet answered), and the answer written there is saved on the stub and listed in
 * the editor; Done with an empty answer saves nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromptsTest : AppStubTest() {
    @Test
    fun `a prompt answered from the profile editor is saved on the stub and listed there`() {
        server.featureConfig["profilePromptsEnabled"] = true
        server.prompts[101] = "My perfect Sunday"
        server.prompts[102] = "I geek out on"
        val member = server.addMember("5550310")
        server.answerPrompt(member, 101, "Pancakes and a long walk")
        val editor = openProfileEditor(signInToHome(server, member, Launcher("prompts")))
        assertNotNull("the member's answer is not listed", await { findShownText(editor.window.decorView, "Pancakes and a long walk") })

        // The second slot opens the prompt selection, without the prompt answered
        editor.requireViewById<View>(R.id.written_prompt_two).requireViewById<View>(R.id.writtenPromptContainer).performClick()
        val selecting = await { shadowOf(editor).nextStartedActivity }!!
        val select = Robolectric.buildActivity(SelectPromptActivity::class.java, selecting).setup().get()
        val prompt = await { findShownText(select.window.decorView, "I geek out on") }
        assertNotNull("the prompt is not offered", prompt)
        assertNull(findShownText(select.window.decorView, "My perfect Sunday"))
        recordActivityScreen(select, "prompts", "select")
        prompt!!.performClick()
        val writing = await(clockStepMs = 100) { shadowOf(select).nextStartedActivity }!!
        val write = Robolectric.buildActivity(WritePromptAnswerActivity::class.java, writing).setup().get()
        assertNotNull(await { findShownText(write.window.decorView, "I geek out on") })

        // Done with an empty answer saves nothing and stays
        val done = write.requireViewById<TextView>(R.id.writePromptsDone)
        assertFalse(done.isEnabled)
        done.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(server.essay(member, 102))
        assertFalse(write.isFinishing)

        write.requireViewById<EditText>(R.id.writePromptsAnswerEt).setText("Board games and old maps")
        ShadowLooper.idleMainLooper()
        recordActivityScreen(write, "prompts", "write")
        done.performClick()
        assertEquals("Board games and old maps", await { server.essay(member, 102) })
        assertEquals(Activity.RESULT_OK, await { shadowOf(write).resultCode.takeIf { write.isFinishing } })

        // The answer goes back through the selection to the editor, which lists it
        shadowOf(select).receiveResult(writing, shadowOf(write).resultCode, shadowOf(write).resultIntent)
        shadowOf(editor).receiveResult(selecting, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertNotNull("the new answer is not listed", await { findShownText(editor.window.decorView, "Board games and old maps") })
        recordActivityScreen(editor, "prompts", "saved")
    }
}
