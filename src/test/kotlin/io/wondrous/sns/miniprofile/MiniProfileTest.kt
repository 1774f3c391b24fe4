/*
 * Drives the mini profile sheet end to end against the live module's stub backend. Each test seeds
 * the stub first, then `watch` (or `goLive`) starts the module and opens a broadcast screen, and
 * only after the chat is subscribed to chat messages does the test add the message it will tap.
 * `openMiniProfile` finds that message in the chat adapter, lays the window out so its row exists,
 * clicks it and returns the sheet. Every wait goes through `await`, whose lambdas return null
 * (often via `takeIf`) until the wanted state appears. `layout` gives the sheet's root a fixed
 * 480x800 size before `record` captures it.
 */
package io.wondrous.sns.miniprofile

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.meetme.util.android.SimpleDialogFragment
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.economy.GiftMenuDialog
import io.wondrous.sns.ui.ChatMessagesFragment
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager
import io.wondrous.sns.util.navigation.SnsNavigationController
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import io.wondrous.sns.findView
import io.wondrous.sns.goLive

/**
 * (The application and the live screen's host are GoLiveTest's.)
 * The mini profile sheet a broadcast's chat opens on a chatter's name: a viewer sees the chatter's name and level,
 * follows and blocks them; the streamer makes a viewer a bouncer and removes them from the stream after confirming; a
 * viewer opens the streamer's Instagram link from theirs and sends them a gift from its gift button; a chatter's VIP
 * tier (from the coins they spent) decorates theirs, beside the host app's place for its own content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MiniProfileTest {

    /**
     * The rule owns the stub backend and starts the module; `backend` is that same stub, so
     * changes made to it before `live.start()` are what the module loads.
     */
    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun aViewerFollowsAndBlocksAChatterFromTheirMiniProfile() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addMember("meetme:user:3", "Bob")
        backend.levels.addGroup("viewer", "fans", "Fans", "#3949AB")
        backend.levels.addLevel("viewer", "v1", "Rookie", "fans", 0)
        // Ann is the streamer of this broadcast, and Bob is the chatter whose sheet is opened.
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val (screen, chat) = watch(broadcastId)
        // Added after `watch` returns, when a chat message subscriber exists, so the message
        // reaches the open chat.
        backend.parseFunctions.addChatMessage(broadcastId, "meetme:user:3", "Hello Ann")

        // the chatter's name in the chat opens their mini profile
        val sheet = openMiniProfile(screen, chat, "Hello Ann")
        // The level arrives after the name, so the wait is for the level text; `Rookie` starts at
        // 0, so Bob reaches it without spending anything.
        await { sheet.view?.takeIf { text(it, R.id.sns_mini_profile_level) == "Rookie" } }
        record(sheet, "viewer")
        assertEquals("Bob", text(sheet.requireView(), R.id.sns_mini_profile_name))

        sheet.requireView().findViewById<View>(R.id.sns_mini_profile_follow)!!.performClick()
        // `takeIf { it }` turns false into null, so the wait lasts until the stub records the
        // follow.
        await { backend.isFollowing("meetme:user:3").takeIf { it } }
        await { screen.supportFragmentManager.findFragmentByTag(ConfigurableMiniProfileFragmentManager.TAG).takeIf { it == null } ?: Unit }

        // opened again: the profile action blocks them
        val again = openMiniProfile(screen, chat, "Hello Ann")
        // The action button is only used once it is shown, so the wait checks `isShown` and not
        // just that the button exists.
        val block = await { again.view?.findViewById<ProfileActionButton>(R.id.sns_mini_profile_action)?.takeIf { it.isShown } }
        assertEquals(ProfileActionButton.ButtonType.BLOCK, block.buttonType)
        block.performClick()
        await { backend.blockedMembers().takeIf { "meetme:user:3" in it } }
        assertEquals(listOf("meetme:user:3"), backend.blockedMembers())
    }

    @Test
    fun theStreamerMakesAViewerABouncerAndRemovesThemFromTheStream() {
        backend.addMember("meetme:user:1", "Me")
        backend.addMember("meetme:user:2", "Ann")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        // The provider returned here is needed by `goLive` to open the streamer's screen.
        val provider = live.start()

        // goes live as GoLiveTest does; a viewer writes in the chat
        val screen = live.goLive(provider, GoLiveTest.Host::class.java) { await(what = it) }
        // The stub holds the broadcast as `video1` once it is encoded; the chat message and the
        // kick below both use that id.
        await { backend.broadcasts.encoded("video1") }
        // The viewer's message is only sent after this point, when the chat exists and is
        // subscribed, so it is not missed.
        val chat = await { chatOf(screen)?.takeIf { it.chat != null && backend.liveQuerySubscribers("SNSChatMessage") > 0 } }
        backend.parseFunctions.addChatMessage("video1", "meetme:user:2", "Hi there")

        val sheet = openMiniProfile(screen, chat, "Hi there")
        // The bouncer control has empty text until the sheet has bound it, so clicking before then
        // would do nothing.
        val bouncer = await { sheet.view?.findViewById<TextView>(R.id.sns_mini_profile_bouncer)?.takeIf { it.text.isNotEmpty() } }
        record(sheet, "streamer")
        assertEquals("Ann", text(sheet.requireView(), R.id.sns_mini_profile_name))
        bouncer.performClick()
        await { backend.parseFunctions.bouncersOf("meetme:user:1").takeIf { it.isNotEmpty() } }
        assertEquals(listOf("meetme:user:2"), backend.parseFunctions.bouncersOf("meetme:user:1"))
        // After the stub records the bouncer, the same button changes to offer removing them,
        // which shows the sheet reloaded its state.
        await { bouncer.takeIf { it.text.toString() == "Remove bouncer" } }

        // remove from the stream, confirmed in its dialog
        sheet.requireView().findViewById<View>(R.id.sns_mini_profile_remove_from_stream)!!.performClick()
        // The confirmation is a child of the sheet, so it is looked up in the sheet's own fragment
        // manager.
        val confirm = await { sheet.childFragmentManager.findFragmentByTag(BaseMiniProfileDialogFragment.TAG_REMOVE_FROM_STREAM) as SimpleDialogFragment? }
        recordScreen(confirm.requireDialog().window!!.decorView, "target/live-miniprofile", "remove-confirm")
        (confirm.requireDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Nobody is removed until the positive button of the confirmation is clicked; the stub
        // records the kick under the broadcast id.
        await { backend.parseFunctions.kickedFrom("video1").takeIf { it.isNotEmpty() } }
        assertEquals(listOf("meetme:user:2"), backend.parseFunctions.kickedFrom("video1"))
    }

    @Test
    fun aViewerOpensAStreamersInstagramAndSendsThemAGiftFromTheirMiniProfile() {
        backend.addMember("meetme:user:2", "Ann")
        backend.config.set("live.socials.enabled", true)
        // Only Instagram is turned on, so exactly one link row is expected below.
        backend.config.set("live.socials.platforms", listOf("instagram"))
        backend.config.set("socials.platforms.instagram.title", "Instagram")
        backend.config.set("live.miniProfile.chatGiftsEnabled", true)
        backend.saveSocial("meetme:user:2", "instagram", "ann.hikes")
        backend.chatGifts.add("kiss", 10, "Kiss")
        backend.grantCoins(50)
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val (screen, chat) = watch(broadcastId)
        // The streamer writes this message, so the sheet that opens is the streamer's, with the
        // link and gift button.
        backend.parseFunctions.addChatMessage(broadcastId, "meetme:user:2", "Welcome")

        // the streamer's mini profile shows their Instagram link; a tap opens it
        val sheet = openMiniProfile(screen, chat, "Welcome")
        // The sheet is laid out again on each round, because the RecyclerView adds its rows only
        // during layout.
        val links = await { sheet.view?.findViewById<RecyclerView>(R.id.sns_social_media_recycle_view)?.takeIf { layout(sheet); it.childCount == 1 } }
        await { sheet.view?.findViewById<View>(R.id.sns_mini_profile_gift)?.takeIf { it.isShown } }
        record(sheet, "viewer-streamer")
        links.getChildAt(0).performClick()
        // The link tap starts an activity, and Robolectric keeps its intent on the application's
        // shadow.
        val opened = await { shadowOf(ApplicationProvider.getApplicationContext<BlkApplication>()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://instagram.example/ann.hikes", opened.dataString)

        // the gift button's menu: the kiss picked is sent to Ann, paid from the viewer's coins
        sheet.requireView().findViewById<View>(R.id.sns_mini_profile_gift)!!.performClick()
        val menu = await { sheet.childFragmentManager.findFragmentByTag(GiftMenuDialog.TAG)?.view }
        // The row whose cost reads 10 is the kiss, the only chat gift added.
        val kiss = await { findView(menu) { it is TextView && it.id == R.id.sns_product_row_cost && it.text.toString() == "10" } }
        // Walks up from the cost text to the view whose parent is the RecyclerView, which is the
        // whole row that takes the click.
        generateSequence(kiss) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        await { backend.chatGifts.receivedBy("meetme:user:2").takeIf { it.isNotEmpty() } }
        assertEquals(listOf("kiss" to "miniprofile"), backend.chatGifts.receivedBy("meetme:user:2"))
        // The kiss costs 10 of the 50 coins granted, leaving 40.
        assertEquals(40L, backend.coinsOf())
        await { sheet.childFragmentManager.findFragmentByTag(GiftMenuDialog.TAG).takeIf { it == null } ?: Unit }
        // The toast text is the module's own string filled with the gift's name and the recipient,
        // so it is built the same way here.
        assertEquals(sheet.getString(R.string.sns_chat_gift_sent_from_miniprofile, "Kiss", "Ann"), await { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun aChattersVipTierDecoratesTheirMiniProfileBesideTheHostsContent() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addMember("meetme:user:3", "Bob")
        backend.config.set("live.miniProfile.vipDecorationEnabled", true)
        backend.config.set("live.miniProfile.customContentEnabledByNetwork", "any")
        // From the assertion below: tiers start at 100 and 500 coins spent, so 600 spent gives
        // tier 2.
        backend.vip.addTier(1, 100)
        backend.vip.addTier(2, 500)
        // Bob's gifts (600 coins spent) reached tier 2
        backend.vip.giftSent("meetme:user:3", 600)
        assertEquals(2, backend.vip.tierOf("meetme:user:3"))
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val (screen, chat) = watch(broadcastId)
        backend.parseFunctions.addChatMessage(broadcastId, "meetme:user:3", "Hello Ann")

        val sheet = openMiniProfile(screen, chat, "Hello Ann")
        val badge = await { sheet.view?.findViewById<ImageView>(R.id.sns_mini_profile_vip_badge)?.takeIf { it.isShown } }
        val content = await { sheet.view?.findViewById<ViewGroup>(R.id.sns_mini_profile_custom_content)?.takeIf { it.isShown } }
        record(sheet, "vip")
        // The tier is carried as the badge drawable's level, so tier 2 gives level 2.
        assertEquals(2, badge.drawable.level)
        // the app's specifics (TmgSpecifics) bind nothing of their own there
        assertEquals(0, content.childCount)
    }

    /** The viewer's broadcast screen, opened as the module's navigation opens it, once its chat follows its messages. */
    private fun watch(broadcastId: String): kotlin.Pair<FragmentActivity, ChatMessagesFragment> {
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        // Starts the module, so tests must seed the stub before calling `watch`.
        val provider = live.start()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        // Navigation only records the intent it starts; here that intent is sent to the test's
        // host activity, keeping its extras.
        val screen = Robolectric.buildActivity(GoLiveTest.Host::class.java, shadowOf(app).nextStartedActivity.setClass(app, GoLiveTest.Host::class.java)).setup().get()
        return screen to await { chatOf(screen)?.takeIf { it.chat != null && backend.liveQuerySubscribers("SNSChatMessage") > 0 } }
    }

    /**
     * Every step is null-safe, so `await` can call this again and again until the nested broadcast
     * fragments exist.
     */
    private fun chatOf(screen: FragmentActivity): ChatMessagesFragment? =
        screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")?.childFragmentManager?.findFragmentByTag("sns.broadcast")
            ?.childFragmentManager?.fragments?.filterIsInstance<ChatMessagesFragment>()?.firstOrNull()

    /** Taps the chat message [message] (its author's row) and returns the sheet it opens. */
    private fun openMiniProfile(screen: FragmentActivity, chat: ChatMessagesFragment, message: String): MiniProfileDialogFragment {
        // `indexOfFirst` gives -1 while the message is absent, and `takeIf` turns that into null
        // so the wait goes on.
        val position = await { chat.chatAdapter?.items?.indexOfFirst { (it as? ParticipantChatMessage)?.message == message }?.takeIf { it >= 0 } }
        chat.chatRecycler.scrollToPosition(position)
        // The window is measured and laid out at 480x800 so that the chat RecyclerView binds the
        // scrolled-to row; before that, the lookup below finds no view holder.
        screen.window.decorView.let { it.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 480, 800) }
        val row = await { chat.chatRecycler.findViewHolderForAdapterPosition(position)?.itemView }
        row.performClick()

        // The sheet is added to the activity's fragment manager under the module's mini profile
        // tag.
        return await { screen.supportFragmentManager.findFragmentByTag(ConfigurableMiniProfileFragmentManager.TAG) as MiniProfileDialogFragment? }
    }

    /**
     * Returns null when the view is missing, so it can be used inside waits and comparisons.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)?.text?.toString()

    private fun record(sheet: MiniProfileDialogFragment, name: String) = recordScreen(layout(sheet), "target/live-miniprofile", name)

    /**
     * The fixed exact size gives every capture the same frame and lets lists inside the sheet lay
     * out their rows.
     */
    private fun layout(sheet: MiniProfileDialogFragment): ViewGroup {
        val root = sheet.requireView().rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        return root as ViewGroup
    }

    /**
     * Sets one limit of 300 rounds for all waits in this file.
     */
    private fun <T : Any> await(what: () -> T?): T = io.wondrous.sns.await(rounds = 300, what = what)
}
