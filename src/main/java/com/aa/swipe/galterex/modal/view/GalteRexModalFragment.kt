/*
 * Shows a modal dialog driven by a view model shared with the host activity. onCreateView inflates
 * a data binding wired to that view model, then two coroutines, active only while the fragment is
 * resumed, collect commands (closing on Dismiss) and states (filling the thumbnail, header and
 * subtext). Back presses and stops are reported to the view model as actions rather than handled
 * here. The binding must exist before the state collector runs.
 */
package com.aa.swipe.galterex.modal.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aa.swipe.galterex.modal.model.GalteRexModalAction
import com.aa.swipe.galterex.modal.model.GalteRexModalCommand
import com.aa.swipe.galterex.modal.model.GalteRexModalState
import com.aa.swipe.galterex.modal.viewmodel.GalteRexModalViewModel
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.FragmentSuperLikesModalBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@FlowPreview
@ExperimentalCoroutinesApi
@AndroidEntryPoint
class GalteRexModalFragment : DialogFragment() {

  /**
   * Assigned in onCreateView; reading it earlier throws because it is lateinit.
   */
  lateinit var binding: FragmentSuperLikesModalBinding

  /**
   * Scoped to the activity, so this instance outlives the fragment and is shared with the
   * activity's other users of it.
   */
  private val viewModel: GalteRexModalViewModel by activityViewModels()

  override fun onStart() {
    super.onStart()
    dialog?.window?.setBackgroundDrawableResource(R.drawable.bubble_label_background)
  }

  override fun onStop() {
    dialog?.run {
      // A dialog already closed, for example by a Dismiss command, is not reported again as
      // DismissSelected.
      if (isShowing) {
        viewModel.dispatchAction(GalteRexModalAction.DismissSelected)
        dismiss()
      }
    }
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    lifecycleScope.launch {
      // Collection is cancelled on pause and restarted on each resume.
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.command.collect {
          when (it) {
            is GalteRexModalCommand.Dismiss -> {
              dismiss()
            }
          }
        }
      }
    }

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.state.collect {
          when (it) {
            is GalteRexModalState.Default -> {
            }
            is GalteRexModalState.Processing -> {
            }
            is GalteRexModalState.PresentPopularUser -> {
              // Default and Processing leave the views unchanged; the header and subtext change
              // only when the name is non-null.
              binding.thumbnail = it.user.getThumbnail()
              it.user.name?.let { userName ->
                binding.galteRexHeaderText.text = formatString(R.string.super_likes_modal_header, userName)
                binding.galteRexSubtext.text = formatString(R.string.super_likes_modal_subtext, userName)
              }
            }
          }
        }
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return object : Dialog(requireActivity(), theme) {
      /**
       * Super is not called, so back alone never closes the dialog; only a resulting Dismiss
       * command does.
       */
      override fun onBackPressed() {
        viewModel.dispatchAction(GalteRexModalAction.HardwareBackSelected)
      }

      /**
       * Any argument is replaced with false, so DialogFragment cannot make this dialog cancelable.
       */
      override fun setCancelable(flag: Boolean) = super.setCancelable(false)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentSuperLikesModalBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    return binding.root
  }

  // Resolves the resource with the modifier
  private fun formatString(stringRes: Int, stringModifier: String): String =
    getString(stringRes, stringModifier)

  companion object {
    const val TAG = "GalteRexModalFragment"
    fun newInstance(): GalteRexModalFragment {
      return GalteRexModalFragment()
    }
  }
}
