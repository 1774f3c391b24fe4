package launcher

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.tmg.ui.LiveStreamNotificationReceiver
import com.aa.swipe.tmg.ui.VideoCallActivity
import com.aa.swipe.tmg.ui.container.view.LiveStreamContainerFragment
import com.aa.swipe.tmg.ui.recharge.view.SnsRechargeFragment
import com.app.swipe.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.meetme.broadcast.BroadcastNotificationReceiver
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.chat.store.RechargeBottomSheet
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.feed2.LiveFeedAdapter
import io.wondrous.sns.followers.FavoritesActivity
import io.wondrous.sns.streamerprofile.StreamerProfileFragment
import io.wondrous.sns.streamerprofile.StreamerProfileFragmentManager
import io.wondrous.sns.ui.ChatMessagesFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Watching a broadcast from the dating app: a signed-in member on home's live tab taps the feed's broadcast; the app's
 * broadcast activity (LiveBroadcastFragmentActivity, opened by the feed's navigator) joins it as a viewer, and a gift
 * picked in the broadcast's gift menu is paid from the member's balance on the live stub. A gift the balance can't pay
 * then opens the app's recharge sheet and sends nothing. A message typed in the broadcast's chat input reaches the live
 * stub's chat and shows in the chat list, as another member's message does; a shoutout goes out where the live config
 * enables them. When the watched broadcast ends, the viewer's end screen opens
 * the streamer's profile from her picture. A live push's tap opens home's live tab, which opens the push's broadcast;
 * the app swiped away, the video engine's interaction reaches the app's live receiver. A call invitation shows over the
 * followed streamers' screen (opened from the following tab); its accept opens the app's call screen, which joins the call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveWatchTest : LiveTabTest() {

    @Test
    fun `the live tab's broadcast opens, is joined and takes a gift paid from the member's balance`() {
        live.addMember("meetme:user:2", "Ann")
        val broadcastId = live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        live.addGift("rose", 30, "Rose")
        live.grantCoins(50)
        live.config.set("economy.enabled", true)
        live.config.set("economy.gifts.enabled", true)
        server.rateCards.addPackage(RateCardType.GOLD.value, "coins_100", 100, 0.99f)
        server.rateCards.addPackage(RateCardType.GOLD.value, "coins_550", 550, 4.99f)
        val (launcher, home) = liveTab("5550100")

        // the feed lists the broadcast; the member taps it
        val feed = await { find(home.window.decorView) { it is RecyclerView && it.adapter is LiveFeedAdapter && it.childCount > 0 } as RecyclerView? }
        assertNotNull("no feed", feed)
        feed!!.getChildAt(0).performClick()
        val screen = openBroadcastScreen(await { shadowOf(home).nextStartedActivity }!!)
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!
        val input = await { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast")?.childFragmentManager?.fragments?.filterIsInstance<ChatInputFragment>()?.singleOrNull() }!!
        val balance = input.requireView().findViewById<TextView>(R.id.snsCreditsCurrencyTxt)!!
        await { (screen.getBroadcastCallback()?.getBroadcast() != null && balance.text.toString() == "50").takeIf { it } }
        launcher.screens += screen
        launcher.record(screen)
        assertEquals(6, live.broadcasts.encoded(broadcastId)!!["totalViewers"])

        // the gift menu's rose (30 coins) is paid from the balance
        pickRose(input)
        await { (live.coinsOf() == 20L && balance.text.toString() == "20").takeIf { it } }
        assertEquals(30L, live.giftsReceivedBy("meetme:user:2"))
        assertEquals("20", balance.text.toString())

        // a second rose costs more than is left: the app's recharge sheet opens, lists the stub's coin packs, and nothing is sent
        pickRose(input)
        val recharge = await { (broadcast.childFragmentManager.findFragmentByTag("SnsRechargeBottomSheet") as RechargeBottomSheet?)
            ?.childFragmentManager?.fragments?.filterIsInstance<SnsRechargeFragment>()?.singleOrNull()?.view }
        assertNotNull("no recharge sheet", recharge)
        val packs = await { recharge!!.findViewById<RecyclerView>(R.id.recharge_recycler_view)?.takeIf { it.childCount == 2 } }
        assertEquals(listOf("100", "550"), packs!!.children.map { it.findViewById<TextView>(R.id.package_count)!!.text.toString() }.toList())
        assertEquals(20L, live.coinsOf())
        assertEquals(30L, live.giftsReceivedBy("meetme:user:2"))
    }

    @Test
    fun `the watched broadcast's end screen opens the streamer's profile`() {
        live.addMember("meetme:user:2", "Ann")
        live.broadcasts.broadcastsOf("meetme:user:2").forEach { live.broadcasts.end(it.id) }
        val broadcastId = live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val (launcher, home) = liveTab("5550102")
        await { find(home.window.decorView) { it is RecyclerView && it.adapter is LiveFeedAdapter && it.childCount > 0 } as RecyclerView? }!!
            .getChildAt(0).performClick()
        val screen = openBroadcastScreen(await { shadowOf(home).nextStartedActivity }!!)
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!
        await { screen.getBroadcastCallback()?.getBroadcast() }

        // Ann ends her broadcast: the viewer's end screen shows, and her picture opens her profile
        live.broadcasts.end(broadcastId)
        val end = await { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast.viewerEnd")?.view }!!
        val profile = await {
            (broadcast.childFragmentManager.findFragmentByTag(StreamerProfileFragmentManager.TAG) as StreamerProfileFragment?)
                .also { if (it == null) end.findViewById<View>(R.id.sns_profileImg)!!.performClick() }
        }!!
        val name = await { profile.view?.findViewById<TextView>(R.id.sns_streamer_profile_name)?.takeIf { it.text.isNotEmpty() } }!!
        launcher.screens += screen
        launcher.record(screen)
        recordScreen(profile.requireDialog().window!!.decorView, "target/launcher", "live-watch-streamer-profile")
        assertEquals("Ann", name.text.toString())
    }

    @Test
    fun `a live push's tap opens home's live tab and joins the broadcast`() {
        live.addMember("meetme:user:2", "Ann")
        live.broadcasts.broadcastsOf("meetme:user:2").forEach { live.broadcasts.end(it.id) }
        val broadcastId = live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val (launcher, _) = liveTab("5550103", openTab = false)
        // the start's config load, live on and its terms accepted, has started the live reminder's timer
        assertNotNull(await { runBlocking { liveEntryPoint().configRepository().getLiveStreamReminderToggleStartTimeMilli() }.takeIf { it > 0 } })
        launcher.lifecycles.values.forEach { it.pause().stop() }

        // the push names the broadcast as the server sends it; the device starts the notification's intent
        val notification = deliverPush("Ann is live", mapOf("notification_type_id" to "tmg_live", "content_title" to "Ann is live",
            "message" to "Ann started a live stream", "broadcastId" to broadcastId, "broadcasterId" to "meetme:user:2"))
        notification.contentIntent.send()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val home = start(launcher, await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }!!) as MainActivity
        val screen = openBroadcastScreen(await { shadowOf(home).nextStartedActivity }!!)
        await { screen.getBroadcastCallback()?.getBroadcast() }
        launcher.screens += screen
        launcher.record(screen)
        assertTrue(home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) is LiveStreamContainerFragment)
        assertEquals(6, live.broadcasts.encoded(broadcastId)!!["totalViewers"])

        // the member swipes the app away: the engine sends its interaction (the stream stopped) to the app's live receiver
        engine!!.get().onTaskRemoved(Intent())
        val interaction = await { shadowOf(app).broadcastIntents.lastOrNull { it.action == BroadcastNotificationReceiver.ACTION_BROADCAST_INTERACTION } }
        assertTrue(shadowOf(app).getReceiversForIntent(interaction!!).any { it is LiveStreamNotificationReceiver })
    }

    @Test
    fun `a call invitation over the followed streamers' screen is accepted and the call screen joins the call`() {
        live.addMember("meetme:user:2", "Ann")
        live.broadcasts.broadcastsOf("meetme:user:2").forEach { live.broadcasts.end(it.id) }
        live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        live.follow("meetme:user:2")
        live.config.set("live.favoriteSuggestion.enabled", true)
        live.config.set("live.favoritesManagement.favoritesTab.enabled", true)
        // earlier tests' apps may still hold the calls' topic: this app's adds one
        val before = live.realtimeSubscribers("/call_notifications")
        val (launcher, home) = liveTab("5550104")

        // the following tab's manage opens the member's followed streamers (a module screen)
        val tabs = await { home.findViewById<TabLayout>(R.id.sns_live_feed_tab_layout)?.takeIf { it.tabCount > 0 } }!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == home.getString(R.string.sns_live_feed_tab_following) }.view.performClick()
        await { find(home.window.decorView) { it.id == R.id.sns_live_favorites_management_container } }!!.performClick()
        val favorites = start(launcher, await { shadowOf(home).nextStartedActivity }!!) as FavoritesActivity

        // Ann calls: her invitation shows over that screen, and the member accepts it
        await { live.realtimeSubscribers("/call_notifications").takeIf { it > before } }
        val channel = live.videoCalls.offer(from = "meetme:user:2")
        val invite = await { favorites.supportFragmentManager.findFragmentByTag("incoming-call:$channel")?.view
            ?.takeIf { it.findViewById<TextView>(R.id.sns_video_calling_invite_card_name_text)!!.text.isNotEmpty() } }!!
        invite.findViewById<View>(R.id.sns_video_calling_invite_card_accept_btn)!!.performClick()

        // the app's call screen answers the call and joins its session on the stub and the engine's channel
        val intent = await { shadowOf(favorites).nextStartedActivity }!!
        assertEquals(VideoCallActivity::class.java.name, intent.component!!.className)
        bindEngine()
        val call = start(launcher, intent)
        await { ("meetme:user:1" in live.videoCalls.call(channel)!!.joined && engine!!.get().videoStreamer.channelName == channel).takeIf { it } }
        launcher.record(call)
        assertEquals("accepted", live.videoCalls.call(channel)!!.state)
    }

    @Test
    fun `the viewer types a message in the broadcast's chat and sends it, and a shoutout`() {
        live.addMember("meetme:user:2", "Ann")
        live.broadcasts.broadcastsOf("meetme:user:2").forEach { live.broadcasts.end(it.id) }
        val broadcastId = live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        live.config.set("live.shoutouts.enabled", true)
        live.config.set("live.publicChat.characterLimit", 12)
        live.grantCoins(50)
        val (screen, chat) = watch("5550105", broadcastId)
        val input = chat.parentFragment!!.childFragmentManager.fragments.filterIsInstance<ChatInputFragment>().single().requireView()
        val field = input.findViewById<EditText>(R.id.snsMsgInput)!!
        val send = input.findViewById<View>(R.id.snsSendButton)!!
        fun type(text: String) = field.setText(text)

        // an empty message sends nothing; one over the limit is cut at it
        type("   ")
        send.performClick()
        await { field.filters.any { it is InputFilter.LengthFilter && it.max == 12 }.takeIf { it } }
        type("Hello Ann, how was the hike?")
        assertEquals("Hello Ann, h", field.text.toString())

        // sent twice: each reaches the chat and shows in it; a third repeat gets the module's answer and is not sent
        repeat(2) {
            type("Hi Ann")
            send.performClick()
            await { field.text.isEmpty().takeIf { it } }
        }
        await { chat.chatAdapter?.items?.filter { (it as? ParticipantChatMessage)?.message == "Hi Ann" }?.takeIf { it.size == 2 } }
        assertNotNull("the sent message is no row shown on the screen's chat list", await { shownRow(chat, "Hi Ann") })
        type("Hi Ann")
        send.performClick()
        assertEquals(chat.getString(R.string.sns_chat_duplicate_message), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("meetme:user:1" to "Hi Ann", "meetme:user:1" to "Hi Ann"), live.parseFunctions.messagesIn(broadcastId))

        // the live config enables shoutouts: the typed text goes out as one, paid from the member's coins
        type("Go Ann!")
        val coins = live.coinsOf()
        await { input.findViewById<View>(R.id.snsShoutoutIcon)?.takeIf { it.isShown } }!!.performClick()
        await { live.shoutouts.sentIn(broadcastId).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Go Ann!"), live.shoutouts.sentIn(broadcastId))
        assertEquals(coins - 10, live.coinsOf())
        recordWatched(screen)
    }

    @Test
    fun `another member's message shows in the open broadcast's chat`() {
        live.addMember("meetme:user:2", "Ann")
        live.addMember("meetme:user:3", "Bob")
        live.broadcasts.broadcastsOf("meetme:user:2").forEach { live.broadcasts.end(it.id) }
        val broadcastId = live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val (screen, chat) = watch("5550106", broadcastId)

        live.parseFunctions.addChatMessage(broadcastId, "meetme:user:3", "Hello Ann")
        assertNotNull("the message is no row shown on the screen's chat list", await { shownRow(chat, "Hello Ann") })
        recordWatched(screen)
    }

    private lateinit var launcher: Launcher

    /** The chat list's row that reads [text], laid out whole on the screen (not only held by the list's adapter). */
    private fun shownRow(chat: ChatMessagesFragment, text: String): View? = chat.chatRecycler.children.firstOrNull { row ->
        row.findViewById<TextView>(R.id.sns_chat_message_text)?.text?.toString() == text && row.isShown &&
            Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height && it.width() == row.width }
    }

    private fun recordWatched(screen: Activity) {
        launcher.screens += screen
        launcher.record(screen)
    }

    /** Home's live tab opens the broadcast from its feed; the broadcast's chat once it follows its messages. */
    private fun watch(phone: String, broadcastId: String): Pair<Activity, ChatMessagesFragment> {
        // earlier tests' apps may still hold their chats' live queries: this app's adds one
        val before = live.liveQuerySubscribers("SNSChatMessage")
        val (launcher, home) = liveTab(phone)
        this.launcher = launcher
        await { find(home.window.decorView) { it is RecyclerView && it.adapter is LiveFeedAdapter && it.childCount > 0 } as RecyclerView? }!!
            .getChildAt(0).performClick()
        val screen = openBroadcastScreen(await { shadowOf(home).nextStartedActivity }!!)
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!
        val chat = await { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast")?.childFragmentManager?.fragments
            ?.filterIsInstance<ChatMessagesFragment>()?.firstOrNull()?.takeIf { it.chat?.name == broadcastId && live.liveQuerySubscribers("SNSChatMessage") > before } }!!
        return screen to chat
    }

    private fun pickRose(input: Fragment) {
        await { input.requireView().findViewById<View>(R.id.snsGiftButton)?.takeIf { it.isShown } }!!.performClick()
        val isRose = { view: View -> view is TextView && view.id == R.id.sns_product_row_cost && view.text.toString() == "30" }
        val rose = await { find(input.childFragmentManager.findFragmentByTag("VideoGiftsMenuDialogFragment")?.view, isRose) }!!
        generateSequence(rose) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
    }
}
