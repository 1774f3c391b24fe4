package com.aa.swipe.user.report

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.aa.swipe.R
import com.aa.swipe.databinding.FragmentReportDialogBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.model.Report
import com.aa.swipe.model.ReportType
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.ThemeResolver

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * This dialog fragment represents the Android implementation of the Report Dialog, which is
 * displayed when a user presses the report button in the App.
 *
 * To show this dialog invoke [newInstance] to create a new instance
 * of this class and then dispatch show() method to the fragment manager.
 *
 * Please go through the following documentation of [ReportViewModel] which was used heavily
 * within the implementation of this class, to gain valuable insight of how it works.
 *
 * @see ReportViewModel
 *
 */
class ReportDialogFragment : BaseHiltFragment(), ReportCancelable, ReasonSelection.ActionDispatcher {

    @Inject
    lateinit var userIdProvider: SessionStore

    @Inject
    lateinit var imageLoader: ImageLoader

    private var customTheme = 0

    @ColorRes
    private var reportTextColor: Int = 0

    // Report view model scoped to this fragment
    private val reportViewModel: ReportViewModel by viewModels()

    private var userId = ""
    private var fromProfile = true

    private val reportBlockSubject: io.reactivex.subjects.PublishSubject<Report> = io.reactivex.subjects.PublishSubject.create()

    /**
     * Observable emitting every Report dispatched by [release].
     */
    val reportBlockObservable: io.reactivex.Observable<Report>
        get() = reportBlockSubject

    // Create flow for observable alternative
    private val _reportStateFlow = MutableStateFlow(Report.defaultReport())
    val reportStateFlow: StateFlow<Report> = _reportStateFlow.asStateFlow()

    // Delegate the dialog's view to no-nullable
    private var binding by Delegates.notNull<FragmentReportDialogBinding>()

    private var nickName = ""
    /**
     * -1 means no message. It is set from arguments in onCreateDialog.
     */
    private var messageId = -1

    companion object {

        private const val ARG_USER_ID = "arg_user_id"
        private const val ARG_MESSAGE_ID = "messageId"
        private const val ARG_FROM_PROFILE = "from_profile"
        private const val ARG_DATA_SOURCE = "dataSource"
        val coreDatingSource = ReportDataSource.coreDatingSource
        val communitiesSource = ReportDataSource.communitiesSource
        private const val ARG_CUSTOM_THEME = "custom_theme"
        val TAG: String = ReportDialogFragment::class.java.simpleName

        /**
         * Create a new instance of the Report Dialog, along with preset arguments.
         *
         * @param userId          Id of the target subject.
         * @param fromUserProfile Flag for identifying profile view as a previous screen.
         *
         * @param customTheme     Customize dialog design.
         * @param messageId       Id of message.
         * @param dataSource      Specify where the request was submitted.
         *                        Has an Int value of coreDatingSource by default.
         * @return the new fragment instance.
         */
        @JvmOverloads
        @JvmStatic
        @Deprecated("Use ReportDialogV2 composable instead")
        fun newInstance(
            userId: String,
            fromUserProfile: Boolean,
            customTheme: Int = 0,
            messageId: Int = -1,
            dataSource: Int = coreDatingSource
        ): ReportDialogFragment {
            val fragment = ReportDialogFragment()

            // Values go through arguments so they are restored when the fragment is recreated.
            val args = Bundle()
            args.putString(ARG_USER_ID, userId)
            args.putBoolean(ARG_FROM_PROFILE, fromUserProfile)
            args.putInt(ARG_CUSTOM_THEME, customTheme)
            args.putInt(ARG_MESSAGE_ID, messageId)
            args.putInt(ARG_DATA_SOURCE, dataSource)
            fragment.arguments = args

            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // whenStarted delays this until STARTED, after onCreateView set binding and onViewCreated
        // set the adapter. Reading binding earlier would throw from the notNull delegate.
        lifecycleScope.launch {
            whenStarted {
                // Falls back to coreDatingSource when there are no arguments or the key is absent.
                val source = arguments?.getInt(ARG_DATA_SOURCE, coreDatingSource) ?: coreDatingSource
                reportViewModel.setDataSource(source)
                val reasonsList = reportViewModel.loadReasons()
                val reasonsRecycler = binding.reportDialogReasonsRecycler
                // A safe cast, so a missing or different adapter skips setting reasons, but
                // loading is still turned off.
                val adapter = reasonsRecycler.adapter as? GetMessages
                adapter?.setReasons(reasonsList)
                binding.setLoading(false)
            }
        }
    }

    /**
     * Implementation of Fragment's `onCreateView` lifecycle callback.
     *
     * Notable behavior: the view is inflated with [customTheme] when one was passed to this
     * fragment instance, or with the default dialog style otherwise.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val customStyle = if (customTheme == 0) R.style.ActionDialog else customTheme
        // Inflating through a cloned inflater applies the chosen style to every view in the
        // layout.
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), customStyle)
        binding = DataBindingUtil.inflate<FragmentReportDialogBinding>(
            inflater.cloneInContext(contextThemeWrapper),
            R.layout.fragment_report_dialog,
            container,
            false
        )
        binding.interactor = this
        binding.loading = true
        binding.viewModel = reportViewModel
        // Resolved against the themed wrapper so a custom theme's colorNegativeText is used,
        // falling back to ax_red600.
        reportTextColor = ThemeResolver.resolveColor(contextThemeWrapper, R.attr.colorNegativeText, R.color.ax_red600)
        return binding.root
    }

    /**
     * Implementation of Fragment's `onDestroyView` lifecycle callback.
     *
     * Notable behavior: removes the text watcher from the free response input.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watcher so the input stops calling back into this fragment after its view
        // is gone.
        binding.reportDialogFreeResponseDetails.removeTextChangedListener(watcher)
    }

    /**
     * The Help Center URL used for opening the platform's browser and displaying the "Illegal behavior in EU region" content.
     */
    private fun getHelpCenterUrl(): String {
        // run applies to domain + "/hc/", and the base URL is prepended to its result, giving base
        // + domain + "/hc/" + locale + illegal_post_url.
        return getString(R.string.help_center_base_url) + getString(R.string.domain_url).plus("/hc/").run {
            val systemLocale = Resources.getSystem().configuration.locale.language
            val isEn = systemLocale == "en"
            // Only English maps to "en-us". Any other language uses its bare code, e.g. "de". This
            // uses the system locale, not the app's.
            val locale = if (isEn) "en-us" else Resources.getSystem().configuration.locale.language
            this.plus(locale).plus(getString(R.string.illegal_post_url))
        }
    }

    /**
     * Method for handling a selected reason option.
     */
    fun selectReason(reason: BoostConfigProvider) {
        val selectedReason = binding.reportDialogFreeResponseOption
        // This reason opens the browser and closes the dialog without calling release, so no
        // Report is emitted.
        if (reason.value == ReportType.EU_ILLEGAL_BEHAVIOR.value) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getHelpCenterUrl())))
            dismiss()
            return
        }
        binding.viewModel?.selectReason(reason)

        when (reason.needsFreeText) {
            // In case free response is false, the report is released right away.
            false -> release()

            // In case free response is true, we prompt the user in order to input more details.
            true -> {
                showFreeResponseInput()
                handleSelectedReason(selectedReason, reason)
            }
            // In case free response is null, the selected reason is shown without watching the input.
            else -> handleSelectedReason(selectedReason, reason)
        }
    }

    /**
     * Method for updating UI elements according to the Report Item option selected by the user.
     */
    @VisibleForTesting
    fun handleSelectedReason(selectedReason: ReportButtonView, reason: BoostConfigProvider) {
        ReasonHighlighter.showIcon(
            selectedReason.icon,
            selectedReason.emoji,
            reason,
            imageLoader
        )
        ReasonHighlighter.showReason(
            selectedReason.reason,
            reason
        )
        binding.reportDialogReasons.visibility = View.GONE
        binding.reportDialogFreeResponse.visibility = View.VISIBLE
        showKeyboard()
    }

    /**
     * Method for modifying submit button Interface in Text Mode for free response option input.
     */
    @VisibleForTesting
    fun showFreeResponseInput() {
        // Editor Actions Button must be disabled by default.
        setSubmitButtonState(false, R.color.ax_gray900)
        // Each free-response selection adds the watcher. It is removed in resetFreeResponseField
        // and onDestroyView.
        binding.reportDialogFreeResponseDetails.addTextChangedListener(watcher)
    }

    /**
     * Method for resetting the state of input Field.
     *
     * Notable behavior: Remember to clear the text field before removing the input's observer.
     */
    @VisibleForTesting
    fun resetFreeResponseField() {
        binding.reportDialogFreeResponseDetails.apply {
            // Clearing while the watcher is still attached runs afterTextChanged once with empty
            // text. The next two lines then detach it and restore the enabled colour.
            text.clear()
            removeTextChangedListener(watcher)
            setSubmitButtonState(true, reportTextColor)
        }
    }

    /**
     * Method for focusing the free response input Field and displaying the software keyboard.
     */
    @VisibleForTesting
    fun showKeyboard() {
        binding.reportDialogFreeResponseDetails.requestFocus()
        context?.run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    override fun cancel() {
        // The keyboard is only shown with the free response panel, so it is hidden only in that
        // case.
        if (binding.reportDialogFreeResponse.visibility == View.VISIBLE) {
            hideKeyboard()
        }
        dismiss()
    }

    /**
     * Builds a Report from the selected reason and dispatches it through
     * [reportBlockObservable] and [reportStateFlow], then closes the dialog.
     */
    override fun release() {
        // Notify listeners of a new dispatched Report object
        val viewModel = binding.viewModel
        // Both arguments are null when the binding has no view model.
        val concern = reportViewModel.buildConcern(viewModel?.selectedReason, viewModel?.details)
        val report = Report(Report.Type.REPORT, userId, concern, messageId)
        // Subscribers to reportBlockObservable receive the report synchronously, before the dialog
        // closes.
        reportBlockSubject.onNext(report)
        // Emit to the flow
        lifecycleScope.launch { _reportStateFlow.emit(report) }
        hideKeyboard()
        dismiss()
    }

    /**
     * Sets Free response button's state as enabled or disabled, it also allows users to set the text
     * color of the button for every actioned state.
     */
    @VisibleForTesting
    fun setSubmitButtonState(isClickable: Boolean, @ColorRes textColor: Int) {
        binding.reportDialogFreeResponseSubmit.isClickable = isClickable
        context?.run { binding.reportDialogFreeResponseSubmit.setTextColor(androidx.core.content.ContextCompat.getColor(this, textColor)) }
    }

    override fun onStart() {
        super.onStart()
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.trans_drawable)
    }

    override fun onStop() {
        // Hides the keyboard on every stop, whichever panel is visible.
        hideKeyboard()
        super.onStop()
    }

    override fun onCancel(dialog: DialogInterface) {
        if (binding.reportDialogFreeResponse.visibility == View.VISIBLE) {
            hideKeyboard()
        }
        super.onCancel(dialog)
    }

    private fun hideKeyboard() {
        context?.run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Skipped when the fragment has no context. The token comes from the dialog's root
            // view.
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    /**
     * Implementation of Fragment callback `onViewCreated`.
     *
     * Notable behavior: This method should take care of initializing the RecyclerView adapter,
     * as well as the layout manager which is required for the recycler view to display given items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reasonsRecycler = binding.reportDialogReasonsRecycler
        reasonsRecycler.layoutManager = LinearLayoutManager(reasonsRecycler.context)
        reasonsRecycler.adapter = GetMessages(this, imageLoader)
        reasonsRecycler.addItemDecoration(
            DividerItemDecoration(ContextThemeWrapper(reasonsRecycler.context, R.style.ActionDialog), DividerItemDecoration.VERTICAL)
        )
        // After showing view, call analytics tracker for screen view
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), TAG)
    }

    /**
     * Implementation of Dialog onCreateDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read the arguments passed to newInstance.
        arguments?.run {
            // Keeps the empty default when the key is missing.
            userId = getString(ARG_USER_ID) ?: userId
            // getBoolean returns false when the key is absent, overriding the initial true.
            fromProfile = getBoolean(ARG_FROM_PROFILE)
            customTheme = getInt(ARG_CUSTOM_THEME)
            // -1 marks a report not tied to a message and is passed into the Report.
            messageId = getInt(ARG_MESSAGE_ID, -1)
        }

        // customTheme is read from arguments just above, before onCreateView uses it for the
        // layout. When it is 0, the fragment's own theme is used for the window.
        return object : Dialog(requireContext(), if (customTheme == 0) theme else customTheme) {
            override fun onBackPressed() {
                // Back from the free response panel returns to the reasons list and resets the
                // input. It dismisses only when the list is already showing.
                if (binding.reportDialogReasons.visibility == View.GONE) {
                    binding.reportDialogReasons.visibility = View.VISIBLE
                    binding.reportDialogFreeResponse.visibility = View.GONE
                    resetFreeResponseField()
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * Implementation of [ReasonSelection.ActionDispatcher] for the reasons list.
     *
     * Notable behavior: Please refer to the `selectReason` method documentation
     * present at the beginning of this implementation class.
     */
    override fun onReasonSelected(reason: BoostConfigProvider?) {
        // A null selection is ignored.
        reason?.let(::selectReason)
    }

    private val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The trimmed length must be 2 or more to enable submit, so "a" or " a " keeps it
            // disabled while "ab" enables it. A null Editable gives null, which is not in 0..1, so
            // it takes the enabled branch.
            if (s?.trim()?.length in 0..1) {
                setSubmitButtonState(false, R.color.ax_gray900)  // Disabled action
            } else {
                setSubmitButtonState(true, reportTextColor)  // Enabled action
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
