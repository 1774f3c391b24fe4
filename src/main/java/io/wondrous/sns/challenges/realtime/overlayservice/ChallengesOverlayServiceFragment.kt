/*
 * Hosts the real-time challenge toasts for a screen, turning view model events into toast
 * fragments and sending their fragment results back to the view model. Progress, completion,
 * prize-claimed and claim-failure events each map to one toast. Dismiss and claim results from
 * child toasts feed dismissMessage and claimPrize. All listeners and observers bind to one wrapped
 * lifecycle owner, and callers add or remove the fragment through the companion's tag-based show
 * and dismiss.
 */
package io.wondrous.sns.challenges.realtime.overlayservice

import com.aa.swipe.R
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.ToastUtils
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.challenges.prizeclaimed.ChallengesPrizeClaimedToastFragment
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastFragment
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedToastFragment
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import javax.inject.Inject

class ChallengesOverlayServiceFragment : Fragment(), SnsInjectable<ChallengesOverlayServiceFragment> {

    @Inject
    @ViewModel
    internal lateinit var viewModel: ChallengesOverlayServiceViewModel

    /**
     * Built lazily on first use in onCreate; it wraps this fragment's lifecycle with
     * skipStartState set, and every result listener and observer below binds to this owner instead
     * of the fragment, so they all follow the same wrapped state.
     */
    private val resumedLifecycleOwner: LifecycleOwner by lazy {
        val lifecycle = SkippableStartStateLifecycle(this).apply {
            skipStartState = true
        }
        object : LifecycleOwner {
            override val lifecycle: Lifecycle = lifecycle
        }
    }

    /**
     * Builds the injector from the realtime subcomponent of the challenges fragment component;
     * requireContext throws if this runs before the fragment is attached to a host.
     */
    override var injector: SnsInjector<ChallengesOverlayServiceFragment> by Delegates.unsafeLazy {
        SnsInjector<ChallengesOverlayServiceFragment> {
            SnsChallengesComponent.requireFragmentComponent(this, requireContext())
                .realtimeComponent()
                .inject(this@ChallengesOverlayServiceFragment)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel is set before onCreate registers
        // observers on it; reading the lateinit field earlier would throw.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A child toast reporting dismissal under this request key makes the view model clear the
        // current message, so the key must match the one the toast sends.
        childFragmentManager.setFragmentResultListener("RequestCode:ChallengesBaseToastFragment:Dismiss", resumedLifecycleOwner) { _, _ ->
            viewModel.dismissMessage()
        }

        // progress
        LiveDataUtils.observeObservable(viewModel.progressChanged, resumedLifecycleOwner) {
            // Every progressChanged emission shows a new toast under the same tag.
            ChallengesProgressChangedToastFragment.newInstance(
                it
            ).show(childFragmentManager, "ChallengesProgressChangedToastFragment:Tag")
        }

        // completed
        childFragmentManager.setFragmentResultListener("RequestCode:ChallengeCompletedToastFragment:Claim", resumedLifecycleOwner
        ) { _, args -> viewModel.claimPrize(args.getString("ARG_CHALLENGE_ID")!!) }
        // A completed challenge shows a toast with its id, name and image; the Claim result
        // listener above reads ARG_CHALLENGE_ID back, and the !! throws if the result bundle lacks
        // it.
        LiveDataUtils.observeObservable(viewModel.challengeCompleted, resumedLifecycleOwner
        ) { model ->
            ChallengeCompletedToastFragment.newInstance(
                model.id,
                model.name,
                model.productImageUrl
            ).show(childFragmentManager, "ChallengeCompletedToastFragment:Tag")
        }

        // claimed
        LiveDataUtils.observeObservable(viewModel.claimSucceed, resumedLifecycleOwner
        ) { model ->
            ChallengesPrizeClaimedToastFragment.show(requireActivity(), model.productImageUrl, "ChallengesPrizeClaimedToastFragment:Tag")
        }

        // error
        LiveDataUtils.observeObservable(viewModel.claimFailed, resumedLifecycleOwner
        ) { ToastUtils.show(requireContext(), R.string.sns_something_went_wrong_error) }
    }

    companion object {
        private const val FRAGMENT_TAG = "ChallengesOverlayServiceFragment:Tag"

        @JvmStatic
        fun show(fm: FragmentManager) {
            // The tag check means repeated show calls keep a single instance in this manager.
            if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
                FragmentContainers.add(fm, ChallengesOverlayServiceFragment(), FRAGMENT_TAG)
            }
        }

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            // Looks the fragment up by the same tag that show adds it under.
            FragmentContainers.remove(fm, FRAGMENT_TAG)
        }
    }
}
