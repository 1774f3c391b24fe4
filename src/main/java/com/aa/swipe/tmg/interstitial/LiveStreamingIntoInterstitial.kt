/*
 * Defines a swipe-triggered experience that shows the live streaming intro interstitial while the
 * config repository reports live streaming enabled. The experience framework reads the rules and
 * the active flag. buildAndShow then adds the intro fragment on top of the activity's content and
 * pushes it onto the back stack. getProvider wraps this object in a GenericExperienceProvider
 * whose rule checker reads Prefs under this key.
 */
package com.aa.swipe.tmg.interstitial

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.ExperienceTypeProvider
import com.aa.swipe.experience.active.Experience
import com.aa.swipe.experience.active.ExperienceType
import com.aa.swipe.experience.optin.OptInDismissListener
import com.aa.swipe.experience.provider.ExperienceProvider
import com.aa.swipe.experience.provider.GenericExperienceProvider
import com.aa.swipe.experience.rules.PrefsRuleChecker
import com.aa.swipe.model.experience.ExperienceRetry
import com.aa.swipe.model.experience.ExperienceRules
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.ui.introinterstitial.LiveStreamIntroInterstitialFragment
import com.aa.swipe.util.Prefs
import com.aa.swipe.R

class LiveStreamingIntoInterstitial(
    private val snsConfigRepository: SnsConfigRepository,
) : Experience, ExperienceTypeProvider {
    override val key = "LiveStreamingIntro"
    override val campaignId = ""
    override val experienceType = ExperienceType.SWIPE
    /**
     * The repository is asked again on each read, so a config change takes effect without
     * rebuilding this object.
     */
    override val active get() = snsConfigRepository.isLiveStreamEnabled()
    /**
     * The interstitial first shows after 10 swipes. Because showOnce is false it can show again,
     * and the retry values 2 and 10 are passed to ExperienceRetry unchanged.
     */
    override val rules =
        ExperienceRules(
            showAfterSwipes = 10L,
            retry = listOf(ExperienceRetry(2), ExperienceRetry(10)),
            showOnce = false,
        )

    override fun buildAndShow(
        context: AppCompatActivity?,
        dismissListener: OptInDismissListener?,
        communityXpResponse: CommunityXpResponse?,
    ): Boolean {
        // A false return tells the caller nothing was shown, because there is no activity or
        // fragment manager.
        context ?: return false
        val supportFragmentManager = context.supportFragmentManager ?: return false
        val liveStreamIntroInterstitialFragment = LiveStreamIntroInterstitialFragment.create(snsConfigRepository)
        val transaction = supportFragmentManager.beginTransaction()

        // Slide up when entering and slide down when popped. A 0 gives no animation for exit and
        // pop-enter.
        transaction.setCustomAnimations(
            R.anim.slide_up,
            0,
            0,
            R.anim.slide_down,
        )

        transaction.add(
            R.id.content,
            liveStreamIntroInterstitialFragment,
            LiveStreamIntroInterstitialFragment::class.java.simpleName,
        )

        // Because of the back-stack entry, Back pops the fragment and plays the slide_down pop
        // animation.
        transaction.addToBackStack(LiveStreamIntroInterstitialFragment::class.java.simpleName)
        transaction.commit()
        return true
    }

    override fun getProvider(
        context: Context,
        response: CommunityXpResponse?,
    ): ExperienceProvider {
        // The passed-in response is ignored; the provider always gets an empty response with
        // ordinal -1.
        val communityXpResponse = CommunityXpResponse(
            communityExperienceName = "",
            communityExperienceId = "",
            promptId = "",
            ordinal = -1,
            promptText = "",
            ghostText = "",
            title = "",
            options = emptyArray(),
        )
        // The rule checker gets this experience's key for its Prefs lookups.
        return GenericExperienceProvider(
            provider = this,
            response = communityXpResponse,
            experience = this,
            rulesChecker = PrefsRuleChecker(
                experienceKey = key,
                prefs = Prefs(context),
            ),
        )
    }
}
