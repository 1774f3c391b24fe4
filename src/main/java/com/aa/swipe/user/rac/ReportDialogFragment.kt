/*
 * Shows a two-stage dialog for reporting another user: a list of reasons, then, for some reasons,
 * a free-response panel with a details field. Tapping a row calls back through onReportClick into
 * selectReportType. That method either submits at once or swaps the reason list for the
 * free-response panel. Submitting puts the view model's type and details, with the reported user's
 * id, into a Report, emits it on reportBlockObservable and closes the dialog. The details
 * TextWatcher is attached only for some types and removed on clear and when the view is destroyed;
 * pressing back on the free-response step returns to the list instead of closing.
 */
package com.aa.swipe.user.rac

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.aa.swipe.databinding.FragmentReportDialogBinding
import com.aa.swipe.model.Concern
import com.aa.swipe.model.Report
import com.aa.swipe.model.ReportType
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.properties.Delegates

class ReportDialogFragment : DialogFragment(), ReportInteractor, ReportViewHolder.OnReportListener {

    /**
     * Set in onCreateView; reading it before then, from any callback, throws
     * IllegalStateException.
     */
    var binding by Delegates.notNull<FragmentReportDialogBinding>()

    /**
     * Only subscribers attached when submitReport runs receive the report; nothing is replayed to
     * later subscribers.
     */
    private val reportBlockSubject: PublishSubject<Report> = PublishSubject.create()

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot emit reports themselves.
     */
    val reportBlockObservable: Observable<Report>
        get() = reportBlockSubject

    private var userId: String = ""

    private var fromProfile: Boolean = true

    /**
     * Keeps submit disabled until the trimmed details hold at least two characters.
     */
    private val watcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Example: " a " trims to length 1, which is inside 0..1, so submit stays grey and
            // unclickable; "ab" gives 2 and enables it. A null editable gives a null length, which
            // is not in the range, so submit is enabled.
            editable?.trim()?.length.let {
                if (it in 0..1) {
                    setSubmitState(false, R.color.light_grey)
                } else {
                    setSubmitState(true, R.color.report_text_color)
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, to give the window its background
        // drawable.
        getDialog()?.window?.apply {
            setBackgroundDrawableResource(R.drawable.report_dialog_background)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_dialog, container, false)

        val view = binding.root

        // The layout routes its clicks to this fragment as the ReportInteractor.
        binding.listener = this

        // A new ReportViewModel is made each time the view is created, so the chosen type and
        // details do not carry over to a recreated view.
        binding.viewModel = ReportViewModel()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.reportDialogReasonsRecycler

        // The divider gets a context themed with AppTheme and follows the layout manager's
        // orientation.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).also {
            val dividerItemDecoration = DividerItemDecoration(
                    ContextThemeWrapper(recyclerView.context, R.style.AppTheme),
                    it.orientation
            )

            recyclerView.g(dividerItemDecoration)
        }


        // If there were no view model the adapter would be null and no rows would show.
        val adapter = binding.viewModel?.reasons?.let { reasons ->
            ReportListAdapter(list = reasons, listener = this)
        }

        recyclerView.adapter = adapter

        AnalyticsUtil.logFragmentViewed(TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When this call yields a bundle, userId and fromProfile are read from the keys
        // newInstance writes; otherwise they keep their initial values.
        k()?.let {
            userId = it.getString(ARG_USER_ID, "")
            fromProfile = it.getBoolean(ARG_FROM_PROFILE)
        }
        // A custom Dialog subclass so that back can step out of the free-response panel instead of
        // closing.
        return object : Dialog(requireContext(), getTheme()) {
            override fun onBackPressed() {
                // A hidden reason list means the free-response panel is showing, so back restores
                // the list and wipes the details and watcher.
                if (binding.reportDialogReasons.visibility == View.GONE) {
                    binding.reportDialogFreeResponse.visibility = View.GONE
                    binding.reportDialogReasons.visibility = View.VISIBLE

                    clearFreeResponse()
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Only the free-response step opens the keyboard, so only then is it hidden.
        if (binding.reportDialogFreeResponse.visibility == View.VISIBLE) {
            hideKeyboard()
        }
        super.onCancel(dialog)
    }

    /**
     * The interface allows a null reason; it is ignored.
     */
    override fun onReportClick(reason: ReportReason?) {
        reason?.let { selectReportType(it.reportType, it.iconRes, it.descriptionRes) }
    }

    override fun onReportTypeSelected(type: String, @DrawableRes icon: Int, @StringRes text: Int) {
        selectReportType(type, icon, text)
    }

    /**
     * Applies the same keyboard rule as onCancel, then closes without emitting a report.
     */
    override fun cancel() {
        if (binding.reportDialogFreeResponse.visibility == View.VISIBLE) {
            hideKeyboard()
        }
        dismiss()
    }

    override fun submitReport() {
        val viewModel = binding.viewModel
        // With no view model the Concern gets a null type and null details.
        val concern = Concern(viewModel?.reportType, viewModel?.details)
        val report = Report(Report.Type.REPORT, userId, concern)

        // Emitted first; only then is the keyboard hidden and the dialog dismissed.
        reportBlockSubject.onNext(report)
        hideKeyboard()
        dismiss()
    }

    fun selectReportType(reportType: String, @DrawableRes icon: Int, @StringRes text: Int) {
        // show details for options that require additional details
        binding.reportDialogFreeResponseOption.apply {
            // Stored before branching so that an immediate submitReport below packs this type.
            binding.viewModel?.reportType = reportType
            // NOT_INTERESTED_IN_PERSON, FAKE_PROFILE_SPAM, INAPPROPRIATE_PHOTO and UNDERAGE_USER
            // submit with no details. The message, offline and danger types require two or more
            // characters of details. Any other type, such as INAPPROPRIATE_BIO from the view
            // model's list, opens the panel without the length check.
            when (reportType) {
                ReportType.NOT_INTERESTED_IN_PERSON.value -> {
                    submitReport()
                }

                ReportType.FAKE_PROFILE_SPAM.value,
                ReportType.INAPPROPRIATE_PHOTO.value,
                ReportType.UNDERAGE_USER.value -> {
                    submitReport()
                }

                ReportType.INAPPROPRIATE_MESSAGE.value, ReportType.OFFLINE_BEHAVIOR.value, ReportType.SOMEONE_IS_IN_DANGER.value -> {
                    enableDetailsWatcher()
                    // Here this is the free-response option view, which is relabelled with the
                    // chosen icon and text.
                    showFreeResponse(this, icon, text)
                }

                else -> {
                    // No watcher is attached, so submit keeps whatever state it currently has.
                    showFreeResponse(this, icon, text)
                }
            }
        }
    }

    /**
     * Relabels the panel header with the chosen reason, swaps the list for the panel and opens the
     * keyboard on the details field.
     */
    fun showFreeResponse(selectedReason: ReportButtonView, @DrawableRes icon: Int, @StringRes text: Int) {
        selectedReason.icon.setImageResource(icon)

        selectedReason.reason.setText(text)

        binding.apply {
            reportDialogReasons.visibility = View.GONE

            reportDialogFreeResponse.visibility = View.VISIBLE

            focusDetails()
        }
    }

    fun enableDetailsWatcher() {
        // Starts disabled so an empty details field cannot be sent; the watcher then re-checks on
        // every edit.
        setSubmitState(false, R.color.light_grey)
        binding.reportDialogFreeResponseDetails.addTextChangedListener(watcher)
    }

    fun clearFreeResponse() {
        binding.reportDialogFreeResponseDetails.apply {
            // The text is cleared while the watcher is still attached, so submit is briefly
            // disabled; the setSubmitState call after removal enables it again for the next
            // reason.
            text.clear()
        }.removeTextChangedListener(watcher)

        setSubmitState(true, R.color.report_text_color)
    }

    fun focusDetails() {
        binding.reportDialogFreeResponseDetails.requestFocus()
        //show keyboard
        val activity = getActivity()
        if (activity != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Opens the soft keyboard for the focused details field; with no activity, nothing is
            // shown.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    fun setSubmitState(clickable: Boolean, @ColorRes color: Int) {
        // Clickability changes even without a context; only the text color needs one.
        binding.reportDialogFreeResponseSubmit.isClickable = clickable
        getContext()?.let {
            binding.reportDialogFreeResponseSubmit.setTextColor(androidx.core.content.ContextCompat.getColor(it, color))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the watcher from the details field when the view is torn down.
        binding.reportDialogFreeResponseDetails.removeTextChangedListener(watcher)
    }

    fun hideKeyboard() {
        val activity = getActivity()
        if (activity != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the root view's window token to hide the keyboard opened for this dialog.
            inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    companion object {
        private const val TAG = "ReportDialogFragment"

        private const val ARG_USER_ID = "user_id"

        private const val ARG_FROM_PROFILE = "from_profile"

        /**
         * Stores the user id and profile flag under the keys that onCreateDialog reads back.
         */
        fun newInstance(
            userId: String,
            fromUserProfile: Boolean,
        ): ReportDialogFragment = ReportDialogFragment().apply {
            setArguments(Bundle().apply {
                putString(ARG_USER_ID, userId)
                putBoolean(ARG_FROM_PROFILE, fromUserProfile)
            })
        }
    }
}
