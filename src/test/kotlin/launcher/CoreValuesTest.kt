package launcher

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.editprofile.main.view.EditUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The profile editor's core values, from the signed-in home through the account screen's edit icon (the server's
 * `coreValues:Enabled` on): the section opens the selection, the three values picked there and the explanation
 * written after are saved on the stub, and the editor opened again fills its value slots with them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoreValuesTest : AppStubTest() {
    @Test
    fun `core values picked in the profile editor are saved on the stub and shown when the editor opens again`() {
        server.featureConfig["coreValues:Enabled"] = true
        server.profileAttributes[CORE_VALUES] = "Core values" to mapOf(1 to "Honesty", 2 to "Humor", 3 to "Kindness", 4 to "Ambition")
        val member = server.addMember("5550330")
        val home = signInToHome(server, member, Launcher("core-values"))
        val account = openAccountScreen(home).requireView()
        val editor = openProfileEditor(home, account)

        // The section opens the selection; three values are picked and the choice goes on to the explanation
        click(editor, editor.getString(R.string.about_your_values_title))
        listOf("Honesty", "Kindness", "Humor").forEach { click(editor, it) }
        recordActivityScreen(editor, "core-values", "picked")
        click(editor, editor.getString(R.string.done))
        val text = await { nodes(editor).firstOrNull { SemanticsActions.SetText in it.config } }
        assertNotNull("the explanation screen does not open", text)
        text!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Honest words, kind deeds and a laugh"))
        click(editor, editor.getString(R.string.edit_user_core_values_edit_title))
        assertEquals(listOf(1, 3, 2), await { server.selfAttributes(member)[CORE_VALUES] })

        // Opened again, the editor fills its three value slots (a slot shows a value's name on its icon only)
        val again = openProfileEditor(home, account)
        assertNotNull("the saved values are not shown", await { nodes(again).filter { filled(it) }.takeIf { it.size == 3 } })
        recordActivityScreen(again, "core-values", "saved")
    }

    @Test
    fun `two core values picked do not go on to the explanation and save nothing`() {
        server.featureConfig["coreValues:Enabled"] = true
        server.profileAttributes[CORE_VALUES] = "Core values" to mapOf(1 to "Honesty", 2 to "Humor", 3 to "Kindness", 4 to "Ambition")
        val member = server.addMember("5550331")
        val editor = openProfileEditor(signInToHome(server, member, Launcher("core-values-two")))
        click(editor, editor.getString(R.string.about_your_values_title))
        listOf("Honesty", "Kindness").forEach { click(editor, it) }
        click(editor, editor.getString(R.string.done))
        idle(2_000)
        assertNull("the explanation opens", nodes(editor).firstOrNull { SemanticsActions.SetText in it.config })
        assertNull(server.selfAttributes(member)[CORE_VALUES])
    }

    private fun nodes(editor: EditUserActivity): List<SemanticsNode> = semantics(editor.window.decorView, layOutFirst = true)

    private fun filled(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == "core value close icon" }

    private fun click(editor: EditUserActivity, text: String) {
        val node = await { nodes(editor).firstOrNull { SemanticsActions.OnClick in it.config && text in it.text() } }
        assertNotNull("nothing to tap shows $text", node)
        node!!.performClick()
    }

    private companion object {
        const val CORE_VALUES = 1822
    }
}
