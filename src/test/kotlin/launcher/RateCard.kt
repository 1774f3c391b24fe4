package launcher

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The screen [from] started, set up as the device would (the rate card tests' next screen). */
fun open(from: Activity): Activity {
    val intent = await(clockStepMs = 50) { shadowOf(from).nextStartedActivity }
    assertNotNull("no screen opened", intent)
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()
}

fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("").orEmpty()

/** The texts [activity]'s Compose content shows. */
fun texts(activity: Activity) = semantics(activity.window.decorView).map { it.text() }.filter { it.isNotEmpty() }

fun clickables(view: View) = semantics(view).filter { SemanticsActions.OnClick in it.config }
