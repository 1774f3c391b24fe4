package launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.databinding.EvveTraHomeBinding
import com.aa.swipe.evvetra.post.view.EvveTraCreatePostActivity
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.app.AppStubServer

// The communities' tests' shared steps: a member in a group with a post, their communities opened from home; a group
// opened; Compose nodes found by their text.

/** The member's home, their id, their group's and its post's ids, the post's author's id. */
class Community(val home: MainActivity, val member: String, val group: Int, val post: Long, val author: String)

/**
 * [phone] signed in from [launcher] with the server's communities on and their onboarding done on this device, a
 * member of [group], in which another member posted [post] an hour ago; home's communities item tapped: the feed.
 */
fun openCommunities(server: AppStubServer, launcher: Launcher, phone: String, group: String, post: String): Community {
    // The communities on: the server's communitiesV2Enabled, which the start's config load copies
    server.featureConfig["communitiesV2Enabled"] = true
    ShadowChoreographer.setPaused(true)
    val member = server.addMember(phone)
    val other = server.addMember("${phone}9")
    val groupId = server.communities.addGroup(group)
    server.communities.join(member, groupId)
    server.communities.join(other, groupId)
    val postId = server.communities.addPost(groupId, other, post, ago = 3600)
    // The member got past the communities' onboarding on this device before (its steps as the device keeps them)
    ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("evvetra_onboarding", Context.MODE_PRIVATE).edit()
        .putBoolean("evvetra_onboarding_intro", true).putBoolean("evvetra_onboarding_preferences", true)
        .putBoolean("evvetra_onboarding_done", true).commit()
    val home = signInToHome(server, member, launcher)
    tapCommunitiesItem(home)
    assertNotNull("the member's feed does not show the group's post", await(clockStepMs = 50) { node(home, post) })
    return Community(home, member, groupId, postId, other)
}

/** Home's communities item, once shown, tapped. */
fun tapCommunitiesItem(home: MainActivity) {
    val item = await(clockStepMs = 50) {
        home.findViewById<View>(R.id.bottom_nav_bar)?.let { bar -> allViews(bar).firstOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) is EvveTraHomeBinding } }
    }
    assertNotNull("no communities item in home's navigation", item)
    item!!.performClick()
}

/** The groups tab, then the member's [group] in it: the row of its [post] in the group's details (home's tabs gone). */
fun openGroup(home: MainActivity, group: String, post: String): SemanticsNode? {
    val groupsTab = home.getString(R.string.evvetra_discover_groups_feed_text)
    node(home, groupsTab, clickable = true)!!.performClick()
    val row = await(clockStepMs = 50) { node(home, group, clickable = true) }
    assertNotNull("the member's group is not listed", row)
    row!!.performClick()
    return await(clockStepMs = 50) { node(home, post, clickable = true)?.takeIf { node(home, groupsTab) == null } }
}

/**
 * The group's round create-post button in [c]'s group details (unlabelled; the design tokens give it no size here, so it
 * is tapped through its click action): the editor for the group, started from home's request, and that request.
 */
fun openPostEditor(c: Community, launcher: Launcher): Pair<EvveTraCreatePostActivity, Intent> {
    semantics(c.home.window.decorView, layOutFirst = true)
        .single { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config && texts(it).isEmpty() }.performClick()
    val intent = await(clockStepMs = 50) { shadowOf(c.home).nextStartedActivityForResult?.intent }
    assertEquals(EvveTraCreatePostActivity::class.java.name, intent!!.component!!.className)
    launcher.lifecycles.getValue(c.home).pause().stop()
    return Robolectric.buildActivity(EvveTraCreatePostActivity::class.java, intent).setup().get() to intent
}

/** Back on home from [editor] (its result delivered as home resumes), the member leaves the group for their feed. */
fun backToFeed(c: Community, launcher: Launcher, intent: Intent, editor: Activity) {
    shadowOf(c.home).receiveResult(intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    launcher.lifecycles.getValue(c.home).restart().resume()
    c.home.onBackPressedDispatcher.onBackPressed()
    await(clockStepMs = 50) { node(c.home, c.home.getString(R.string.evvetra_home_post_feed_text), clickable = true) }!!.performClick()
}

/** The clickable node whose text reads exactly [text], in the Compose views of [activity]'s window. */
fun button(activity: android.app.Activity, text: String): SemanticsNode? =
    semantics(activity.window.decorView, layOutFirst = true).firstOrNull { SemanticsActions.OnClick in it.config && texts(it) == listOf(text) }

/** The clickable node reading exactly [text] in any of the app's windows (a menu's popup, a dialog). */
fun windowButton(text: String): SemanticsNode? = WindowManagerGlobal.getInstance().run { viewRootNames.mapNotNull { getRootView(it) } }
    .flatMap { semantics(it, layOutFirst = true) }.firstOrNull { SemanticsActions.OnClick in it.config && texts(it) == listOf(text) }

/** The menu of [post]'s row (the rightmost clickable without text in it) opened, then its [option] tapped. */
fun tapPostMenuOption(activity: android.app.Activity, post: String, option: String) {
    val row = await(clockStepMs = 50) { node(activity, post, clickable = true) }!!.boundsInRoot
    semantics(activity.window.decorView, layOutFirst = true)
        .filter { SemanticsActions.OnClick in it.config && texts(it).isEmpty() && row.contains(it.boundsInRoot.center) }
        .maxBy { it.boundsInRoot.right }.performClick()
    await(clockStepMs = 50) { windowButton(option) }!!.performClick()
}

fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The (clickable) node whose merged text holds [text], in the Compose views of [activity]'s window. */
fun node(activity: android.app.Activity, text: String, clickable: Boolean = false): SemanticsNode? =
    semantics(activity.window.decorView, layOutFirst = true).firstOrNull { n ->
        (!clickable || SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config) && texts(n).any { text in it }
    }

/** [post] tapped in [home]'s feed: its comments, scrolled to the comment [commentId] reading [comment]; its row. */
fun openComment(home: MainActivity, post: String, commentId: Long, comment: String): SemanticsNode {
    await(clockStepMs = 50) { node(home, post, clickable = true) }!!.performClick()
    val row = await(clockStepMs = 50) {
        val nodes = semantics(home.window.decorView, layOutFirst = true)
        // The list at the comment's row (the rows keyed by comment id; at once: a scroll by an offset animates, which
        // the paused display does not play)
        nodes.forEach { n ->
            val index = n.config.getOrNull(SemanticsProperties.IndexForKey)?.invoke(commentId) ?: -1
            if (index >= 0 && SemanticsActions.ScrollToIndex in n.config) n.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        }
        nodes.firstOrNull { SemanticsActions.OnLongClick in it.config && texts(it).any { comment in it } }
    }
    assertNotNull("the post's comments do not show the comment", row)
    return row!!
}

/** A comment's row long pressed: its options (its author's own: the delete dialog; another's: report or block). */
fun SemanticsNode.performLongClick() = config[SemanticsActions.OnLongClick].action!!.invoke()
