package io.wondrous.sns.vip

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.SnsSocialTest
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.toolsmenu.ToolsMenuDialogFragment
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.vipsettings.VipSettingsDialogFragment
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.settleOn

/**
 * (The application is SnsSocialTest's.)
 * A member's VIP status: the coins they spent on gifts reach a tier (the stub's thresholds); the tools menu's VIP row
 * shows the tier and its progress, and opens the VIP settings sheet, which shows the rank and the coins to the next
 * tier; its badge and entrance switches are saved on the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipSettingsTest {

    /** A screen of the module's (themed as SnsActivity themes them), where the tools menu opens as a sheet. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            ThemeUtils.applyTheme(this)
            super.onCreate(savedInstanceState)
        }
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theVipSettingsShowTheTierTheCoinsSpentReachedAndSaveTheSwitches() {
        backend.config.set("live.vip.showProgressInSettings", true)
        backend.vip.addTier(1, 100)
        backend.vip.addTier(2, 500)
        backend.vip.addTier(3, 1000)
        backend.addMember("meetme:user:2", "Ann")
        backend.addGift("rose", 60, "Rose")
        backend.grantCoins(600)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()
        // two roses (120 coins spent) reach tier 1
        repeat(2) { sendRose(app) }
        assertEquals(1, backend.vip.tierOf())

        // the tools menu's VIP row opens the VIP settings sheet
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        ToolsMenuDialogFragment.create(items = listOf(ToolsMenuItemType.VIP_STATUS)).show(host.supportFragmentManager, "tools")
        val menu = settleOn { (host.supportFragmentManager.findFragmentByTag("tools") as ToolsMenuDialogFragment).view
            ?.findViewById<RecyclerView>(R.id.sns_tools_menu_items)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // the rows come in after the sheet's first frame at times: lay the sheet out once they are in
        (menu.parent as View).apply { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)); layout(0, 0, 720, 300) }
        recordScreen(menu.parent as View, "target/live-vip", "tools-menu")
        // the row's badge is tier 1's (its level)
        assertEquals(1, menu.getChildAt(0).findViewById<ImageView>(R.id.sns_live_tools_vip_badge)!!.drawable.level)
        menu.getChildAt(0).performClick()
        val sheet = settleOn { host.supportFragmentManager.findFragmentByTag("tools")!!.childFragmentManager.findFragmentByTag(VipSettingsDialogFragment.TAG) as DialogFragment? }
        val root = { sheet.requireDialog().window!!.decorView }
        val rank = settleOn { root().findViewById<TextView>(R.id.sns_vip_header_badge_rank_text)?.takeIf { it.isShown && it.text.isNotEmpty() } }
        val toNext = settleOn { root().findViewById<TextView>(R.id.sns_vip_progress_label)?.takeIf { it.text.isNotEmpty() } }
        record(root(), "vip-settings")
        assertEquals("Sns vip settings vip rank: GREEN Sns vip settings vip", rank.text.toString())
        // 380 coins more reach tier 2 (500)
        assertEquals("Sns vip settings progress to label: 380", toNext.text.toString())

        // the member shows the badge (the entrance switch waits on it), then the entrance notification: each saved on the stub
        settleOn { root().findViewById<SwitchCompat>(R.id.sns_vip_settings_entrance_switch)!!.takeIf { !it.isEnabled } }
        root().findViewById<SwitchCompat>(R.id.sns_vip_settings_badge_switch)!!.performClick()
        settleOn { badgeSettings().badgeEnabled.takeIf { it } }
        root().findViewById<SwitchCompat>(R.id.sns_vip_settings_entrance_switch)!!.performClick()
        settleOn { badgeSettings().entranceNotificationEnabled.takeIf { it } }
        record(root(), "vip-settings-saved")
        assertEquals(true to true, badgeSettings().let { it.badgeEnabled to it.entranceNotificationEnabled })

        // seven roses more (540 coins spent) reach tier 2: the open sheet's rank follows (the inventory's realtime change)
        repeat(7) { sendRose(app) }
        assertEquals(2, backend.vip.tierOf())
        settleOn { rank.text.toString().takeIf { "PURPLE" in it } }
        record(root(), "vip-settings-tier-2")
        assertEquals("Sns vip settings vip rank: PURPLE Sns vip settings vip", rank.text.toString())
    }

    private fun sendRose(app: BlkApplication) =
        app.provideSnsLive().dataComponent.gifts().sendVideoGift("rose", "2", "b1", null, "meetme", CurrencyAmount("coins", 60f), null)
            .subscribeOn(Schedulers.io()).blockingGet()

    private fun badgeSettings() = ApplicationProvider.getApplicationContext<BlkApplication>().provideSnsLive().dataComponent.parseProfile()
        .getVipBadgeSettings().subscribeOn(Schedulers.io()).blockingGet()

    private fun record(root: View, name: String) = recordLaidOut(root, "target/live-vip", name, 720, 1280)
}
