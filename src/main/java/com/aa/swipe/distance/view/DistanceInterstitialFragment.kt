/*
 * Shows a full-screen dialog that carries out commands from its view model by opening the settings
 * screen or closing itself. Once the view is created, the fragment starts observing commands and
 * then tells the view model it has been shown. The back press goes to the view model and does not
 * close the dialog directly, so closing runs through the same command stream. The dialog is also
 * dismissed whenever the fragment stops.
 */
package com.aa.swipe.distance.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import com.aa.swipe.v3.discovery.presentation.components.BaseDialogFragment
import com.aa.swipe.distance.model.DistanceInterstitialCommand
import com.aa.swipe.distance.viewmodel.DistanceInterstitialViewModel
import com.aa.swipe.settings.SettingsActivity
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.FlowPreview
import databinding.DistanceInterstitialBinding

@FlowPreview
@AndroidEntryPoint
class DistanceInterstitialFragment : BaseDialogFragment() {

    companion object {
        private val TAG = DistanceInterstitialFragment::class.java.name
    }

    private val viewModel: DistanceInterstitialViewModel by viewModels()

    private fun setUp() {
        observeCommands()
        viewModel.onShown()
    }

    private fun observeCommands() {
        // The observer is bound to the view lifecycle, so commands stop arriving once the view is
        // destroyed.
        viewModel.distanceInterstitialCommand.observe(viewLifecycleOwner, ::onCommandChanged)
    }

    /**
     * Null and NONE reach the empty else branch and do nothing.
     */
    private fun onCommandChanged(command: DistanceInterstitialCommand?) {
        when (command) {
            DistanceInterstitialCommand.START_SETTINGS -> {
                val intent = SettingsActivity.newIntent(requireContext())
                startActivity(intent)
            }
            DistanceInterstitialCommand.DISMISS_DIALOG -> {
                this.dismiss()
            }
            else -> {}
        }
    }

    /**
     * Runs from onCreate, before onCreateDialog, so the style set here is the theme the dialog is
     * built with.
     */
    private fun configureDialogWindow() {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.black)
        dialog?.window?.setLayout(1024, 1024)

        // make the dialog to full screen
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    /**
     * State loss is allowed, so the dialog closes even after state is saved, for example once
     * START_SETTINGS has put the settings activity over it.
     */
    override fun onStop() {
        super.onStop()
        dismissAllowingStateLoss()
    }

    /**
     * The window exists by onStart, so the full-screen size is set here and replaces the fixed
     * 1024 size.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    /**
     * Overriding onBackPressed replaces the default cancel; closing then depends on the view model
     * sending DISMISS_DIALOG.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                viewModel.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureDialogWindow()
    }

    /**
     * Giving the binding the fragment as lifecycle owner and the view model lets layout
     * expressions read the view model and update as its values change.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DistanceInterstitialBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }
}
