/*
 * Shows a QA diagnostics AlertDialog holding a data-bound layout, with the user-id suffix passed
 * in through arguments and a connectivity label. onCreate gets the view model and fills the
 * lateinit fields. The DialogFragment lifecycle calls onCreateDialog after onCreate, so
 * buildContentView can read those fields once they are set. When the dialog closes, by its button
 * or any other way, onDismiss sets the settings diagnostics tap count back to 0.
 */
package com.aa.swipe.diagnostics

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.aa.swipe.databinding.FragmentQaDiagnosticsDialogBinding
import com.aa.swipe.settings.SettingsActivity
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.R

class QADiagnosticsFragment : DialogFragment() {

    private lateinit var viewModel: QADiagnosticsViewModel

    private lateinit var connectivityStatus: String
    private lateinit var lastSix: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog builder needs the host activity as its context, so a detached fragment fails
        // fast with IllegalStateException.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            with(builder) {
                this.setView(buildContentView())
                    .setNegativeButton(R.string.diagnostics_dialog_dismiss) { _,_ ->
                        super.getDialog()?.dismiss()
                    }
            }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onDismiss(dialog: DialogInterface) {
        resetSettingsState()
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because loadArgumentsAndStatus asks the view model for the connectivity
        // label.
        initViewModel()
        loadArgumentsAndStatus()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtil.logScreenViewed(TAG)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QADiagnosticsViewModel::class.java)
    }

    private fun loadArgumentsAndStatus() {
        // If the argument is missing, the label shows the prefix followed by an empty value.
        lastSix = this.arguments?.getString(USER_LAST_SIX).orEmpty()
        connectivityStatus = viewModel.getConnectivityStatus(activity)
    }

    private fun buildContentView() : View {
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil
            .inflate<FragmentQaDiagnosticsDialogBinding>(layoutInflater, R.layout.fragment_qa_diagnostics_dialog, null, false)
        // Binding the view model lets the layout call its version, device and time getters.
        binding.viewModel = viewModel
        binding.userIdLastSix.text = "${getString(R.string.diagnostics_dialog_last_six)} $lastSix"
        binding.connectivityStatus.text = "${getString(R.string.diagnostics_dialog_connectivity_status)} $connectivityStatus"
        return binding.root
    }

    private fun resetSettingsState() {
        SettingsActivity.setDiagnosticsTapCount(0)
    }

    companion object {
        private const val USER_LAST_SIX = "lastSixOfUserId"
        private val TAG = "QADiagnosticsFragment"

        /**
         * The value is stored unchanged under USER_LAST_SIX; nothing here shortens it to six
         * characters.
         */
        fun newInstance(userAuth: String): QADiagnosticsFragment {
            val args = Bundle()
            args.putString(USER_LAST_SIX, userAuth)
            val fragment = QADiagnosticsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
