/*
 * Shows a modal that offers an upgrade after a like or note, driven by a view model shared with
 * the host activity. onCreateView inflates the binding and attaches the view model, and
 * onViewCreated starts two collectors that run only while the fragment is resumed. One collector
 * closes the modal on a Dismiss command. The other fills in the header, body, buttons and colors
 * from a SwiperPresentPopularUser state. Pausing, the back key and cancel requests are all routed
 * through the view model or blocked, so the modal cannot be closed outside its control.
 */
package com.app.swipe.swiper.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.databinding.SuperLikeNoteBinding
import com.aa.swipe.swiper.model.LikeUpgradeModalAction
import com.aa.swipe.swiper.model.LikeUpgradeModalCommand
import com.aa.swipe.swiper.model.LikeUpgradeModalState
import com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class GalteRexModalFragment : GalteRexModalBaseFragment() {

  /**
   * Scoped to the activity, so this fragment and others in the same activity share one instance,
   * and its state outlives the dialog.
   */
  private val viewModel: LikeUpgradeModalViewModel by activityViewModels()

  companion object {
    fun newInstance() = GalteRexModalFragment()
    const val TAG = "GalteRexModalFragment"
  }

  lateinit var binding: SuperLikeNoteBinding

  private fun format(@StringRes stringRes: Int, stringModifier: String): String =
    getString(stringRes, stringModifier)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = SuperLikeNoteBinding.inflate(inflater, container, false).apply {
      // Lets the layout's data-bound observables follow this fragment's lifecycle.
      lifecycleOwner = this@GalteRexModalFragment
      setViewModel(this@GalteRexModalFragment.viewModel)
    }
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Set on each start, after onCreateDialog has created the dialog and its window exists.
    dialog?.window?.setBackgroundDrawableResource(R.drawable.background_rounded_top_corners)
  }

  override fun onPause() {
    // Runs only while the dialog is visible, so the view model hears DismissSelected once before
    // the modal closes, and a hidden dialog reports nothing.
    if (dialog?.isShowing == true) {
      viewModel.dispatchAction(LikeUpgradeModalAction.DismissSelected)
      dismiss()
    }
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    lifecycleScope.launch {
      // Collection is cancelled on pause and restarted on the next resume.
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.command.collect {
          // Skips handling if the coroutine was cancelled between the emission and this point.
          currentCoroutineContext().ensureActive()
          when (it) {
            is LikeUpgradeModalCommand.Dismiss -> {
              dismiss()
            }
            else -> return@collect
          }
        }
      }
    }

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.state.collect { modalState ->
          currentCoroutineContext().ensureActive()
          when (modalState) {
            is LikeUpgradeModalState.SwiperPresentPopularUser -> {
              binding.setThumbnail(modalState.data.user.getThumbnail())
              // Texts and colors change only when the name is non-null, and a null name leaves
              // them unchanged while the thumbnail is still set.
              modalState.data.user.name?.let { name ->
                val redAllCaps = !AppBehaviorAccessor.appBehavior.isButtonAllCapsDisabled()

                binding.notesSendButton.setAllCaps(redAllCaps)

                // Header strings
                val noteHeaderText = format(R.string.swiper_note_card_note_sent_modal_header, name)
                val superLikeHeaderText =
                  format(R.string.swiper_like_card_note_sent_modal_header, name)

                // Title
                binding.galteRexHeaderText.text =
                  if (modalState.isNoteModal) noteHeaderText else superLikeHeaderText

                // Body
                binding.galteRexText.text = when {
                  // Order matters here: a note modal with reactionTypeId 3 still gets the note
                  // reaction text, because the first true branch wins.
                  modalState.isNoteModal -> getString(R.string.swiper_note_card_reaction_text)
                  modalState.data.reactionTypeId != null -> getString(R.string.swiper_out_of_likes_upgrade_text)
                  else -> getString(R.string.swiper_super_like_card_reaction_text)
                }

                // Sub-Body Text
                binding.galteRexSubtext.text = format(
                  if (modalState.isNoteModal) R.string.swiper_note_card_note_sent_modal_body else R.string.swiper_super_like_modal_body,
                  name
                )

                binding.notesRegularButton.text = if (modalState.isNoteModal) {
                  getString(R.string.swiper_note_card_note_sent_modal_positive_button)
                } else {
                  getString(R.string.modal_no_thanks)
                }

                // This button depends only on reactionTypeId and ignores isNoteModal.
                binding.galteRexRegularButton.text = when {
                  modalState.data.reactionTypeId != null -> getString(R.string.modal_try_super_like)
                  else -> getString(R.string.modal_no_thanks)
                }

                // Header colors
                binding.galteRexHeaderText.setTextColor(
                  requireContext().getColor(
                    if (modalState.isNoteModal) R.color.c_b_3_1_note_text_icon_color else R.color.c_o_red1
                  )
                )
                binding.galteRexHeaderText.setBackgroundColor(
                  requireContext().getColor(
                    if (modalState.isNoteModal) R.color.c_b_2_1_note_background else R.color.c_o_red4
                  )
                )
              }
            }
            else -> {}
          }
        }
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Uses the fragment's theme, so the dialog keeps the styling that DialogFragment would apply.
    return object : Dialog(requireActivity(), theme) {
      override fun onBackPressed() {
        // super is not called, so the back key never closes the dialog by itself and the view
        // model decides what follows.
        viewModel.dispatchAction(LikeUpgradeModalAction.HardwareBackSelected)
      }

      override fun setCancelable(cancelable: Boolean) {
        // Every argument is replaced with false, so even setCancelable(true) leaves the dialog
        // non-cancelable.
        super.setCancelable(false)
      }
    }
  }
}
