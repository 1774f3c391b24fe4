/*
 * Runs the account screen: it binds the account and game-presentation view models to the layout
 * and turns their output into dialogs, toasts and activity launches. States and commands from the
 * account view model arrive through handleState and handleCommand, while game call-to-action
 * commands come from a LiveData that onResume observes and onPause removes. onResume also
 * subscribes to user updates, sets up the vote-banner touch filter and refreshes balances, and
 * onPause tears down the subscription and the carousel timer. The premium-features carousel
 * advances itself every few seconds through a coroutine that reschedules itself after each step.
 */
package com.aa.swipe.account.view

import com.elvodex.mvi.view.MviFragment
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.aa.swipe.account.PremiumFeaturesAdapter
import com.aa.swipe.account.model.AccountAction
import com.aa.swipe.account.model.AccountCommand
import com.aa.swipe.account.model.AccountState
import com.aa.swipe.account.model.GameCTACommand
import com.aa.swipe.account.viewmodel.AccountViewModel
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.editprofile.main.viewmodel.EditUserManager
import com.aa.swipe.game.interstitial.viewmodel.GamePresentationViewModel
import com.aa.swipe.main.BoostInitiaionSource
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.rate_card.RateCardType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ratecard2.SubscribeActivity2
import com.app.swipe.settings.SettingsActivity
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.aa.swipe.user.UserActivity
import com.aa.swipe.util.Constants
import com.aa.swipe.util.Prefs
import com.aa.swipe.voting.jump.view.VotingGameJumpActivity
import com.aa.swipe.R
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.FragmentAccountBinding
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

@AndroidEntryPoint
class AccountFragment : MviFragment() {
    override val TAG: String = "AccountFragment"
    private val accountViewModel: AccountViewModel by viewModels()
    private val gamePresentationViewModel: GamePresentationViewModel by viewModels()
    /**
     * Holds only the most recently scheduled carousel step; each step schedules the next and
     * overwrites this, so cancelling it stops the chain.
     */
    private var carouselJob: Job? = null

    private lateinit var binding: FragmentAccountBinding
    private lateinit var userUpdateDisposable: Disposable
    /**
     * Set only when a boost is requested from this screen and disposed in onDestroy.
     */
    private var boostDisposable: Disposable? = null

    /**
     * Computed on the first banner touch and then cached for the fragment's lifetime. It uses the
     * drawable's own bitmap when it is a BitmapDrawable and otherwise renders the laid-out view
     * into a bitmap.
     */
    private val votingGameBannerBitmap by lazy {
        (binding.voteBanner.drawable as? BitmapDrawable)?.bitmap
            ?: binding.voteBanner.drawToBitmap()
    }

    companion object {
        /**
         * Request code that onActivityResult matches to tell an edit-profile result apart.
         */
        private const val EDIT_USER = 897

        /**
         * Milliseconds between automatic carousel page advances.
         */
        private const val TIME_FOR_AUTO_UPDATE = 4000L

        const val FRAGMENT_TAG = "AccountFragment"

        fun newInstance(): AccountFragment {
            val args = Bundle()
            val fragment = AccountFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        binding.accountViewModel = accountViewModel
        binding.gamePresentationViewModel = gamePresentationViewModel
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // userUpdateDisposable is lateinit and assigned in onResume, so onResume must have run first or this
        // throws.
        userUpdateDisposable.dispose()
        // Nothing in onResume restarts rotation; it begins again only from a pager touch or from
        // showPremiumFeatures while the pager has no adapter yet.
        carouselJob?.cancel()
        // onResume adds a new observer each time it runs; removing them here keeps commands from being
        // handled more than once.
        gamePresentationViewModel.accountGameCommand.removeObservers(this)
    }

    override fun onDestroy() {
        boostDisposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Every onResume replaces this subscription, which onPause disposes.
        userUpdateDisposable =
            EditUserManager.getUserUpdatedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { user ->
                    accountViewModel.updateUser(user)
                }
        accountViewModel.initResources(resources)
        gamePresentationViewModel.initGamePresentationState()
        observeCommands()
        setupVoteBannerTouch()
        MemberManager.refreshBalances()
    }

    override fun getBindings(): List<MviViewModel<*>> {
        // Only the account view model is returned; game commands reach handleGameCtaCommand
        // through observeCommands instead.
        return listOf(accountViewModel)
    }

    override fun handleState(state: MviState) {
        // States other than these two are ignored.
        when (state) {
            is AccountState.ErrorLoading -> showLoadFailedDialog()
            is AccountState.AccountLoaded ->
                if (state.carouselVisibility == View.VISIBLE) {
                    // The carousel is filled only when the state marks it visible; each card style
                    // is passed on as its enum ordinal, so the first constant becomes 0.
                    showPremiumFeatures(state.premiumFeaturesUi.map { PremiumFeature(it.title, it.subtitle, it.cardStyle.ordinal) })
                }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is AccountCommand.UserCommand -> startActivity(UserActivity.createIntent(requireContext(), Constants.prefsUserId, view))

            is AccountCommand.SettingsCommand -> {
                startActivity(SettingsActivity.createIntent(requireContext()))
                requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.do_not_move)
            }

            is AccountCommand.EditUserCommand -> {
                // Started for a result with EDIT_USER so that onActivityResult can confirm saved
                // changes.
                startActivityForResult(EditUserActivity.newIntent(requireContext()), EDIT_USER)
                requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.do_not_move)
            }
            is AccountCommand.StickersCommand -> startActivity(StickerSearchActivity.newIntent(requireContext()))
            is AccountCommand.BoostCommand -> onBoostCommand(command.userVisible)
            is AccountCommand.SuperLikeCommand -> onSuperLikeCommand(command.userVisible)
            is AccountCommand.PremiumCommand -> startActivity(
                SubscribeActivity2.createIntent(
                    requireContext(),
                    RateCardType.PREMIUM,
                    SourceOrigin.ACCOUNT,
                    SourceEvent.PREMIUM_CTA,
                ),
            )
            is AccountCommand.EliteCommand -> startActivity(
                SubscribeActivity2.createIntent(
                    requireContext(),
                    RateCardType.ELITE,
                    SourceOrigin.ACCOUNT,
                    SourceEvent.ELITE_CTA,
                ),
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Cancelled edits and other request codes show nothing.
        if (requestCode == EDIT_USER && resultCode == Activity.RESULT_OK) {
            Snackbar.make(binding.root, getString(R.string.user_changes_saved), Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun observeCommands() {
        // Observed with the fragment itself as lifecycle owner, so each resume adds another
        // observer until onPause removes them.
        gamePresentationViewModel.accountGameCommand.observe(this) { command ->
            handleGameCtaCommand(command)
        }
    }

    private fun handleGameCtaCommand(command: GameCTACommand) {
        when (command) {
            is GameCTACommand.GoToGameCommand -> startActivity(VotingGameJumpActivity.createIntent(requireContext(), command.game.gameMetaData.id))
            is GameCTACommand.Default -> Unit
        }
    }

    private fun showLoadFailedDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setMessage(getString(R.string.load_failed_message))
            .setTitle(R.string.load_failed_title)
        // A null listener means the button only dismisses the dialog.
        builder.setPositiveButton(R.string.generic_ok, null)

        val dialog = builder.create()
        dialog.show()
    }

    private fun startPremiumFeatureAnimation() {
        // Each step waits, advances one page and wraps to the first, then launches the next step.
        // For example, with 3 pages and page 2 showing, 2 + 1 = 3 is not below 3, so it moves to
        // page 0.
        carouselJob =
            lifecycleScope.launch {
                delay(TIME_FOR_AUTO_UPDATE)
                binding.premiumFeaturesPager.run {
                    if (adapter != null) {
                        binding.premiumFeaturesPager.setCurrentItem(
                            if (binding.premiumFeaturesPager.currentItem + 1 < (binding.premiumFeaturesPager.adapter?.count ?: 0)) {
                                binding.premiumFeaturesPager.currentItem + 1
                            } else {
                                0
                            },
                            true,
                        )
                    }
                    // Rescheduled even when there is no adapter, so the timer keeps running until
                    // carouselJob is cancelled.
                    startPremiumFeatureAnimation()
                }
            }
    }

    private fun onBoostCommand(userVisible: Boolean) {
        if (userVisible) {
            // When a boost is already active the command does nothing.
            if (!MemberManager.isBoostActive) {
                if (MemberManager.hasBoost()) {
                    // The observer is subscribed before requestBoost runs, so session ids emitted
                    // for that request are seen. Only non-empty ids are stored, and errors and
                    // completion are ignored.
                    boostDisposable = MemberManager.boostSessionGuidObservable.subscribeWith(
                        object : DisposableObserver<String>() {
                            override fun onNext(sessionId: String) {
                                if (sessionId.isNotEmpty()) {
                                    Prefs(requireContext()).boostSessionId = sessionId
                                }
                            }

                            override fun onError(e: Throwable) {
                            }

                            override fun onComplete() {
                            }
                        },
                    )

                    MemberManager.requestBoost(BoostInitiaionSource.ACCOUNT)
                } else {
                    // A user without a boost is sent to the boost rate card instead.
                    startActivity(
                        RateCardType2.Boost.createIntent(
                            requireContext(),
                            SourceOrigin.ACCOUNT,
                            SourceEvent.SETTINGS_CTA,
                        ),
                    )
                }
            }
        } else {
            // Both boost and super-like are refused with the same toast when the user is not
            // visible.
            Toast.makeText(this.activity, getString(R.string.alert_not_visible), Toast.LENGTH_LONG).show()
        }
    }

    private fun onSuperLikeCommand(userVisible: Boolean) {
        if (userVisible) {
            startActivity(
                RateCardType2.SuperLike.createIntent(
                    requireContext(),
                    SourceOrigin.ACCOUNT,
                    SourceEvent.ACCOUNT_CTA,
                ),
            )
        } else {
            Toast.makeText(this.activity, getString(R.string.alert_not_visible), Toast.LENGTH_LONG).show()
        }
    }

    private fun showPremiumFeatures(premiumFeatures: List<PremiumFeature>) {
        // The adapter is created once, so later loaded states leave the first feature list in
        // place.
        if (binding.premiumFeaturesPager.adapter == null) {
            binding.premiumFeaturesPager.adapter = PremiumFeaturesAdapter(requireContext(), premiumFeatures)
            binding.viewPageIndicator.setupWithViewPager(binding.premiumFeaturesPager, true)
            // restart the auto-rotation timer on every touch; the pager still handles the touch itself
            binding.premiumFeaturesPager.setOnTouchListener { _, _ ->
                carouselJob?.cancel()
                startPremiumFeatureAnimation()
                false
            }
            // the page indicator swallows all touches
            binding.viewPageIndicator.setOnTouchListener { _, _ -> true }

            // The adapter was set just above, so rotation starts when the carousel is first shown.
            if (binding.premiumFeaturesPager.adapter != null) {
                startPremiumFeatureAnimation()
            }

            // Page scrolling is reported back to the view model as carousel rotation.
            binding.premiumFeaturesPager.addOnPageChangeListener(carouselPageChangeListener)
        }
    }

    private fun setupVoteBannerTouch() {
        // Visibility is checked on each resume; a banner hidden at that moment gets no touch
        // filter until a later resume.
        if (binding.voteBanner.visibility == View.VISIBLE) {
            // touches on transparent parts of the banner are consumed
            binding.voteBanner.setOnTouchListener { _, event ->
                val x = event.x.toInt()
                val y = event.y.toInt()
                val bitmap = votingGameBannerBitmap
                // Touch points are in view coordinates and are checked against the bitmap's size.
                // For example, with a 100×50 bitmap a touch at (120, 10) is consumed. A touch
                // inside the bounds is consumed only on a transparent pixel and otherwise returns
                // false, so the banner handles it.
                if (x !in 0 until bitmap.width || y !in 0 until bitmap.height) {
                    true
                } else {
                    bitmap.getPixel(x, y) == Color.TRANSPARENT
                }
            }
        }
    }

    /**
     * Initialized with the fragment, before showPremiumFeatures first attaches it.
     */
    private val carouselPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // onPageScrolled fires repeatedly during drags and animated moves, so this action
                // is sent many times per page change, each with the index of the leftmost visible
                // page.
                accountViewModel.dispatchAction(AccountAction.CarouselRotatedAction(position))
            }

            // Selection and scroll-state changes are ignored.
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
}
