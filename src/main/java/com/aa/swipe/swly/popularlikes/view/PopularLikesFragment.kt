/*
 * Shows a modal built from a PopularUsers value passed in the fragment arguments, which is handed
 * to the view model once the view exists. The fragment then collects two view-model streams: state
 * renders a highlighted like count and a cluster of top likes, while command either opens a
 * tier-two rate card or closes the modal. A rate-card result of RESULT_OK navigates to the Swly
 * item through the activity-scoped NavViewModel, and every result pops the back stack. Back
 * presses and pauses report a dismissal to the view model, except for a pause caused by opening
 * the rate card.
 */
package com.aa.swipe.swly.popularlikes.view

import com.aa.swipe.core.BaseFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.databinding.PopularLikesBinding
import com.aa.swipe.interstitial.InterstitialHost
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.swly.popularlikes.viewmodel.PopularLikesViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.topusers.TopLikesSummary
import app.topusers.ViewState

class PopularLikesFragment : BaseFragment() {

  private val viewModel: PopularLikesViewModel by viewModels()
  private val navViewModel: NavViewModel by activityViewModels()

  /**
   * TAG is also the bundle key returned by getArgumentKey, so newInstance and loadArgumentUser
   * read and write the same key; renaming TAG changes that key too.
   */
  override val TAG: String = "PopularLikesFragment"
  /**
   * Becomes true just before the rate card opens, so the onPause that follows as the new activity
   * covers this one does not report a dismissal.
   */
  private var swlyButtonSelected = false
  private var rateCardResult: ActivityResultLauncher<Intent>? = null

  fun getArgumentKey(): String = TAG

  lateinit var binding: PopularLikesBinding

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registration happens in onAttach because registerForActivityResult has to be called before
    // the fragment is created.
    rateCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      when (result.resultCode) {
        Activity.RESULT_OK -> {
          navViewModel.navigateWithDefaults(NavItemBase.SwlyNavItem.id)
        }
      }
      parentFragmentManager.popBackStack()
    }

    // Only the key matters here; the bundle is empty, and the same signal is sent again from
    // onDestroyView.
    setFragmentResult("DetermineInterstitialTag", Bundle())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val callback: OnBackPressedCallback =
      object : OnBackPressedCallback(true /* enabled by default */) {
        override fun handleOnBackPressed() {
          // Disabling the callback means it handles only one press, so a second press goes to the
          // next callback or the default behaviour.
          isEnabled = false
          viewModel.onDismissClicked()
        }
      }
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = PopularLikesBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    return binding.root
  }

  override fun onDestroyView() {
    setFragmentResult("DetermineInterstitialTag", Bundle())

    super.onDestroyView()

    (activity as? InterstitialHost)?.markShown(InterstitialType2.PopularLikes)
  }

  override fun onDestroy() {
    super.onDestroy()

    // Registered in onAttach, released with the fragment rather than its view, since a view
    // recreated from the back stack gets no new attach to register it again.
    rateCardResult?.unregister()
    rateCardResult = null
  }

  override fun onPause() {
    // A plain pause, such as leaving the app, counts as a dismissal, while a pause caused by
    // opening the rate card does not.
    if (!swlyButtonSelected) {
      viewModel.onDismissClicked()
    }
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    loadArgumentUser()

    // launchWhenResumed suspends collection whenever the fragment is below RESUMED, so events are
    // only handled while the modal is on screen.
    lifecycleScope.launchWhenResumed {
      viewModel.command.collect { event ->
        currentCoroutineContext().ensureActive()
        when (event) {
          is ViewState.Idle -> {
            swlyButtonSelected = true
            RateCardType2.TierTwo.launch(
              requireContext(),
              SourceOrigin.POPULAR_LIKES_V1_MODAL,
              SourceEvent.POPULAR_LIKES_V1_TAPPED,
              rateCardResult
            )
          }

          is ViewState.Loading -> {
            // A Loading command closes the modal without opening the rate card.
            parentFragmentManager.popBackStack()
          }
        }
      }
    }

    lifecycleScope.launchWhenResumed {
      viewModel.state.collect { summary ->
        currentCoroutineContext().ensureActive()
        // An EmptySummary leaves the subtext and the cluster exactly as they were inflated.
        when (summary) {
          is TopLikesSummary.EmptySummary -> {
          }

          is TopLikesSummary.PopulatedSummary -> {
            setLikeCountText(summary.countSinceLastViewedDate)
            showTopLikes(summary.topLikes)
          }
        }
      }
    }
  }

  private fun showTopLikes(topLikes: List<PopularUsers.PopularUsersItem>) {
    binding.popularLikesClusterView.setTopLikes(this, topLikes, isDarkTheme = false)
  }

  private fun setLikeCountText(likeCount: Int) {
    val likesText = getString(R.string.popular_likes_dialog_message, likeCount.toString())
    context?.let { c ->
      val string = SpannableString(likesText)
      val clr = ForegroundColorSpan(ContextCompat.getColor(c, R.color.swly_yellow))
      // The span covers the first match of the count's digits. For example, with a count of 12 and
      // a message that begins with "12", the span runs from 0 to 2.
      val highLightStart = string.indexOf(likeCount.toString())
      string.setSpan(clr, highLightStart, highLightStart + likeCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      binding.popularLikesSubtext.text = string
    }
  }

  private fun loadArgumentUser() {
    arguments?.run {
      // The string-key getParcelable is deprecated on newer API levels, so the warning is
      // suppressed here.
      @Suppress("DEPRECATION")
      getParcelable<PopularUsers>(getArgumentKey())?.run {
        // If the arguments or the parcel are missing, the view model is never given any users.
        viewModel.setPopularLikes(this)
      }
    }
  }

  companion object {
    fun newInstance(popularLikes: PopularUsers) = PopularLikesFragment().apply {
      arguments = Bundle().apply {
        putParcelable(getArgumentKey(), popularLikes)
      }
    }
  }
}
