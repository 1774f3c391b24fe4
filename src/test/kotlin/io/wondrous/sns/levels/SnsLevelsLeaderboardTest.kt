package io.wondrous.sns.levels

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragmentArgs
import io.wondrous.sns.leaderboard.main.LeaderboardTypeToShow
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressDialogFragment
import io.reactivex.schedulers.Schedulers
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
import io.wondrous.sns.settle
import io.wondrous.sns.SnsSocialTest

/**
 * The viewer's level and the leaderboards, as the module's screens show them from the stub: the viewer's level
 * sheet (opened as the tools menu opens it) and the leaderboard sheet (opened by its holder, as the contest
 * screens open it, on the global boards or on a contest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnsLevelsLeaderboardTest {

    /** A screen of the app holding a fragment the module's sheets open from. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, Fragment(), "from").commitNow()
        }
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theViewersLevelSheetShowsTheLevelTheirSpendingReached() {
        backend.levels.addGroup("viewer", "bronze", "Bronze", "#CD7F32")
        backend.levels.addGroup("viewer", "silver", "Silver", "#C0C0C0")
        backend.levels.addLevel("viewer", "v1", "Level 1", "bronze", 0)
        backend.levels.addLevel("viewer", "v2", "Level 2", "bronze", 50)
        backend.levels.addLevel("viewer", "v3", "Level 3", "silver", 100)
        backend.addMember("meetme:user:2", "Ann")
        backend.addGift("rose", 30, "Rose")
        backend.grantCoins(150)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        // the viewer sends two roses (the module's gift order), spending 60 coins: level 2 of the bronze group
        repeat(2) { sendRose(app, "2") }
        val screen = Robolectric.buildActivity(Host::class.java).setup().get()
        // the tools menu's "viewer level" item opens the sheet from its fragment
        LevelViewerProgressDialogFragment.showInFragment(screen.supportFragmentManager.findFragmentByTag("from")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag(LevelViewerProgressDialogFragment.TAG) as DialogFragment
        val progress = sheet.childFragmentManager.fragments.single().requireView()
        val title = progress.findViewById<TextView>(R.id.sns_level_title)!!
        val points = progress.findViewById<TextView>(R.id.sns_level_points)!!
        settle { title.text.toString() == "Bronze" }
        record(sheet, "level")
        assertEquals("Bronze", title.text.toString())
        assertEquals("Sns levels xp format: 60", points.text.toString())
        assertEquals("Sns viewer points to next level: Sns levels xp format: 40 Level 3",
            progress.findViewById<TextView>(R.id.sns_level_indicator_points_to_next_level)!!.text.toString())

        // two more roses lift the viewer to level 3 (silver): the stub tells the level change and the open sheet reloads
        repeat(2) { sendRose(app, "2") }
        assertEquals(30L, backend.coinsOf())
        settle { title.text.toString() == "Silver" }
        record(sheet, "level-up")
        assertEquals("Silver", title.text.toString())
        assertEquals("Sns levels xp format: 120", points.text.toString())
    }

    @Test
    fun theLeaderboardListsTheMembersByDiamondsReceived() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addMember("meetme:user:3", "Bob")
        backend.addGift("rose", 30, "Rose")
        backend.grantCoins(100)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        // Bob gets two roses, Ann one
        listOf("3", "2", "3").forEach { sendRose(app, it) }
        assertEquals(60L to 30L, backend.giftsReceivedBy("meetme:user:3") to backend.giftsReceivedBy("meetme:user:2"))

        val screen = Robolectric.buildActivity(Host::class.java).setup().get()
        // the leaderboard sheet as the contest screens open it, on the global boards (top diamonds first)
        LeaderboardBottomSheetHolder(screen.supportFragmentManager).show(LeaderboardMainFragmentArgs(filterLeaderboard = LeaderboardTypeToShow.GLOBAL))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("fragment:leaderboard-bottom-sheet") as DialogFragment
        val rows = { sheet.requireDialog().window!!.decorView.findViewById<RecyclerView>(R.id.snsLeaderboardView)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.snsLbUserName)!!.text.toString() to it.findViewById<TextView>(R.id.snsLbUserEarnings)!!.text.toString()
            }
        }.orEmpty() }
        settle { rows().size == 3 }
        record(sheet, "leaderboard")
        assertEquals(listOf("Bob" to "60", "Ann" to "30", "Me" to "0"), rows())
    }

    @Test
    fun theLeaderboardOpensOnTheContestItWasOpenedFor() {
        backend.config.set("contests.enabled", true)
        // two running contests, the one the sheet is opened for listed second
        backend.contests.add("spring", "Spring contest", listOf(1000))
        backend.contests.add("autumn", "Autumn contest", listOf(1000))
        live.start()

        val screen = Robolectric.buildActivity(Host::class.java).setup().get()
        // the leaderboard sheet as the contest announcement opens it: its contest preset, the other args left at their defaults
        LeaderboardBottomSheetHolder(screen.supportFragmentManager).show(LeaderboardMainFragmentArgs(defaultLeaderboard = LeaderboardType.Contest("autumn")))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("fragment:leaderboard-bottom-sheet") as DialogFragment
        // the board the type picker shows chosen, once the contests are listed
        val chosen = { sheet.requireDialog().window!!.decorView.findViewById<Spinner>(R.id.sns_leaderboard_type_spinner)?.selectedView
            ?.findViewById<TextView>(R.id.sns_leaderboard_collapsed_checkedtextview)?.text?.toString().orEmpty() }
        settle { chosen().endsWith("contest") }
        record(sheet, "leaderboard-contest")
        assertEquals("Autumn contest", chosen())
    }

    private fun sendRose(app: BlkApplication, to: String) =
        app.provideSnsLive().dataComponent.gifts().sendVideoGift("rose", to, "b1", null, "meetme", CurrencyAmount("coins", 30f), null).subscribeOn(Schedulers.io()).blockingGet()

    private fun record(sheet: DialogFragment, name: String) {
        val root = sheet.requireDialog().window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        // the sheet itself: it rests where the sheet's behavior puts it, off the laid-out window here
        recordScreen(root.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!, "target/live-levels", name)
    }
}
