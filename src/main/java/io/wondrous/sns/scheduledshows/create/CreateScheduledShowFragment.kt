/*
 * Hosts the screen for creating, editing or deleting a scheduled show, and reflects a
 * CreateScheduledShowViewModel in it. onViewCreated binds each form field both ways: it observes
 * view model streams to set text, limits, highlights and visibility, and sends typing, clicks and
 * picker results back through the view model's on...() methods. Date and time pickers open only
 * when the view model emits a request, and their choices go back to it rather than straight into
 * the views. Delete runs through a confirmation dialog whose fragment result calls
 * onDeleteClicked, and both a successful save and a successful delete finish the host activity.
 */
package io.wondrous.sns.scheduledshows.create

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.format.DateUtils as AndroidDateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.setFragmentResultListener

import com.aa.swipe.R

import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.data.exception.scheduledshows.AdvancedSchedulingException
import io.wondrous.sns.data.exception.scheduledshows.AlreadyScheduledException
import io.wondrous.sns.data.exception.scheduledshows.DailyShowLimitException
import io.wondrous.sns.data.exception.scheduledshows.InvalidDateException
import io.wondrous.sns.data.exception.scheduledshows.InvalidTimeException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleDescriptionException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleRankException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleTitleException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsCompositeException
import io.wondrous.sns.data.exception.scheduledshows.WeeklyShowLimitException
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.util.DateUtils
import io.wondrous.sns.util.extensions.setVisible

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import app.ui.res.ViewUtils

/**
 * The viewModel field must be injected before any observer or listener in this class touches it,
 * which onCreate guarantees.
 */
class CreateScheduledShowFragment : SnsFragment() {

    @Inject
    @ViewModel
    lateinit var viewModel: CreateScheduledShowViewModel

    /**
     * Both formatters use the SHORT style of the default locale as it was when the fragment was
     * constructed; they are reused for every calendar and error update.
     */
    private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    private val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_scheduled_shows_create, menu)
        // The delete item is looked up once per menu inflation and then shown or hidden by each
        // later isDeleteVisible emission.
        val deleteItem = menu.findItem(R.id.menu_delete_show)
        viewModel.isDeleteVisible.observe {
            deleteItem.isVisible = it
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_delete_show -> {
                requireContext().modalDialog {
                    title = getString(R.string.sns_scheduled_show_delete_title)
                    body = getString(R.string.sns_scheduled_show_delete_message)
                    primaryButtonText = getString(R.string.sns_delete)
                    footnote = getString(R.string.sns_cancel)
                    // This tag is the same string as the request key given to
                    // setFragmentResultListener in onViewCreated; if one changes, the other must
                    // change too or the confirmation never reaches onDeleteClicked.
                    tag = "key_delete_dialog"
                }.show(parentFragmentManager, null)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is already assigned when base-class
        // onCreate code runs.
        buildFragmentComponent().scheduledShowsComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_scheduled_shows_create_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the framework never invokes onCreateOptionsMenu, so the delete item
        // would not appear.
        setHasOptionsMenu(true)

        // Each lookup uses !!, so a layout missing any of these ids throws immediately instead of
        // failing later in an observer.
        val errorTextView = view.findViewById<TextView>(R.id.sns_create_scheduled_show_error)!!
        val dateLabelTextView = view.findViewById<View>(R.id.sns_create_scheduled_show_date_label)!!
        val dateValueTextView = view.findViewById<TextView>(R.id.sns_create_scheduled_show_date_value)!!
        val timeLabelTextView = view.findViewById<View>(R.id.sns_create_scheduled_show_time_label)!!
        val timeValueTextView = view.findViewById<TextView>(R.id.sns_create_scheduled_show_time_value)!!
        val titleEditText = view.findViewById<EditText>(R.id.sns_create_scheduled_show_title)!!
        val descriptionEditText = view.findViewById<EditText>(R.id.sns_create_scheduled_show_description)!!
        // setRawInputType sets the text class without replacing the field's existing key listener.
        descriptionEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        val weeklyLimitIndicator = view.findViewById<TextView>(R.id.sns_create_scheduled_show_counter)!!
        val weeklyLimitHint = view.findViewById<View>(R.id.sns_create_scheduled_show_counter_hint)!!

        // The hint opens an informational dialog only; it sets no tag, so no fragment result
        // listener here reacts to it.
        ViewUtils.setClickListener(weeklyLimitHint) {
            requireContext().modalDialog {
                title = getString(R.string.sns_schedule_show)
                body = getString(R.string.sns_scheduled_show_counter_hint)
                primaryButtonText = getString(R.string.sns_contest_results_button)
            }.show(parentFragmentManager, null)
        }
        // title
        viewModel.titleMaxLength.observe {
            // Replacing the filters array drops any other filters set on the field, leaving only
            // the view model's length limit.
            titleEditText.filters = arrayOf(InputFilter.LengthFilter(it))
        }
        viewModel.title.observe {
            titleEditText.setText(it)
            // The cursor moves to the end of the text the view model supplied, for example to
            // position 5 for a 5-character title.
            titleEditText.setSelection(it.length)
        }
        titleEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged also fires for the setText call in the title observer, so
                // values set by the view model are reported back through onTitleChanged as well.
                viewModel.onTitleChanged(s.toString())
            }
        })
        viewModel.highlightTitle.observe {
            titleEditText.isSelected = it
        }
        // weekly limit
        viewModel.highlightCounter.observe {
            weeklyLimitIndicator.isSelected = it
        }
        // date
        viewModel.highlightDate.observe {
            dateLabelTextView.isSelected = it
            dateValueTextView.isSelected = it
        }
        ViewUtils.setClickListener(dateLabelTextView) {
            viewModel.onDateClicked()
        }
        // The label picks the first matching case: today's date shows the today string; otherwise,
        // if isConsecutiveDay holds with the current time as its first argument, it shows the
        // tomorrow string; any other day is formatted with the short date format.
        viewModel.calendar.observe {
            val text = when {
                DateUtils.isToday(it) -> getString(R.string.sns_leaderboard_slice_today)
                DateUtils.isConsecutiveDay(Calendar.getInstance(), it) -> getString(R.string.sns_tomorrow)
                else -> dateFormat.format(it.time)
            }
            dateValueTextView.text = text
        }
        // time
        ViewUtils.setClickListener(timeLabelTextView) {
            viewModel.onTimeClicked()
        }
        // The same calendar stream drives both the date and the time labels, so one emission
        // updates both.
        viewModel.calendar.observe {
            timeValueTextView.text = timeFormat.format(it.time)
        }
        viewModel.highlightTime.observe {
            timeValueTextView.isSelected = it
            timeLabelTextView.isSelected = it
        }
        // description
        viewModel.descriptionMaxLength.observe {
            descriptionEditText.filters = arrayOf(InputFilter.LengthFilter(it))
        }
        viewModel.description.observe {
            // Unlike the title, the cursor is not moved here after setText.
            descriptionEditText.setText(it)
        }
        descriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onDescriptionChanged(s.toString())
            }
        })
        viewModel.highlightDescription.observe {
            descriptionEditText.isSelected = it
        }
        val descriptionRemainingIndicator = view.findViewById<TextView>(R.id.sns_create_scheduled_show_remaining_hint)!!
        viewModel.descriptionCharsLeft.observe {
            // The remaining count is both the plural quantity and the format argument, so 1
            // selects the singular form showing 1 and 0 selects the form for 0.
            descriptionRemainingIndicator.text =
                requireContext().resources.getQuantityString(R.plurals.sns_characters_remaining, it, it)
        }

        // save
        val submitTextView = view.findViewById<TextView>(R.id.sns_create_scheduled_show_submit)!!
        viewModel.submitButtonEnabled.observe {
            submitTextView.isEnabled = it
        }
        // isShowSubmitting is observed twice: true hides the submit button here and shows the
        // progress bar below, so the two swap places while a submission runs.
        viewModel.isShowSubmitting.observe { submitTextView.setVisible(!it) }
        viewModel.isEditMode.observe {
            submitTextView.text = getString(if (it) R.string.sns_save_show else R.string.sns_schedule_show)
        }
        ViewUtils.setClickListener(submitTextView) {
            viewModel.onSubmitClicked()
        }
        val submitProgressBar = view.findViewById<View>(R.id.sns_create_scheduled_show_submit_progress_bar)!!
        viewModel.isShowSubmitting.observe {
            submitProgressBar.setVisible(it)
        }
        // error
        viewModel.showSubmittingError.observe {
            // when tests the branches from top to bottom and uses the first type that matches, so
            // the branch order decides the message for an exception that fits more than one type,
            // and any unlisted error falls to the generic message.
            errorTextView.text = when (it) {
                is InvalidDateException ->
                    getString(R.string.sns_scheduled_show_invalid_date_error)
                is InvalidTimeException ->
                    getString(R.string.sns_scheduled_show_invalid_time_error)
                is NotEligibleTitleException ->
                    getString(R.string.sns_scheduled_show_invalid_name_error)
                is NotEligibleDescriptionException ->
                    getString(R.string.sns_scheduled_show_invalid_description_error)
                is AdvancedSchedulingException ->
                    requireContext().resources.getQuantityString(
                        R.plurals.sns_scheduled_show_advanced_scheduling_error,
                        it.weeks,
                        it.weeks
                    )
                is ScheduledShowsCompositeException ->
                    getString(R.string.sns_scheduled_show_invalid_details_error)
                is WeeklyShowLimitException ->
                    getString(
                        R.string.sns_scheduled_show_weekly_limit_error,
                        AndroidDateUtils.formatDateTime(
                            requireContext(),
                            it.resetsAtTimestamp,
                            AndroidDateUtils.FORMAT_SHOW_DATE or AndroidDateUtils.FORMAT_NO_YEAR or AndroidDateUtils.FORMAT_SHOW_TIME
                        )
                    )
                is DailyShowLimitException ->
                    getString(R.string.sns_scheduled_show_daily_limit_error, timeFormat.format(Date(it.resetsAtTimestamp)))
                is NotEligibleRankException ->
                    getString(R.string.sns_scheduled_show_not_eligible_rank_error)
                is AlreadyScheduledException ->
                    getString(R.string.sns_scheduled_show_already_scheduled_error)
                else ->
                    getString(R.string.sns_something_went_wrong_error)
            }
        }
        // The error text and its visibility come from separate streams, so hiding the error leaves
        // the last message in place while it is gone.
        viewModel.errorVisible.observe {
            errorTextView.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A saved show ends the screen by finishing the whole activity, not only this fragment.
        viewModel.showSaved.observe {
            requireActivity().finish()
        }

        // pickers
        viewModel.showDatePicker.observe {
            // The picker is opened with the value the view model sends; the views are not updated
            // until it reports a changed calendar.
            showDatePicker(it)
        }
        viewModel.showTimePicker.observe {
            showTimePicker(it)
        }
        viewModel.deleteSuccess.observe {
            requireActivity().finish()
        }
        viewModel.deleteError.observe {
            ToastUtils.show(requireContext(), R.string.sns_something_went_wrong_error)
        }
        viewModel.isEditMode.observe {
            // The activity title and the submit button label both follow isEditMode, which chooses
            // the edit text or the schedule text.
            requireActivity().setTitle(if (it) R.string.sns_edit_show else R.string.sns_schedule_show)
        }
        // delete confirmation: -1 is the dialog's positive button
        setFragmentResultListener("key_delete_dialog") { _, result ->
            if (result.get("key_modal_dialog_button") == -1) {
                // Only the positive button triggers deletion; any other value in the result, or no
                // value, does nothing.
                viewModel.onDeleteClicked()
            }
        }
        viewModel.userInfo.observe {
            weeklyLimitIndicator.visibility = View.VISIBLE
            weeklyLimitHint.visibility = View.VISIBLE
            // The plural form is chosen by weeklyLimit, while the arguments are the scheduled
            // count then the limit; with 3 of 5 used, the form for 5 is filled with 3 and 5.
            weeklyLimitIndicator.text =
                requireContext().resources.getQuantityString(
                    R.plurals.sns_shows_scheduled,
                    it.weeklyLimit,
                    it.weeklyScheduledShowsCount,
                    it.weeklyLimit
                )
        }
        viewModel.userInfoError.observe {
            // When the user info fails, the counter and its hint button are both hidden, so no
            // stale count remains visible.
            weeklyLimitIndicator.visibility = View.GONE
            weeklyLimitHint.visibility = View.GONE
        }
    }

    /**
     * The DatePicked values go to DatePickerDialog unchanged, so month uses the dialog's
     * zero-based numbering and the listener passes the picked values back in the same form.
     */
    private fun showDatePicker(calendar: CreateScheduledShowViewModel.DatePicked) {
        val dialog = DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                viewModel.onDatePicked(CreateScheduledShowViewModel.DatePicked(year, month, day))
            },
            calendar.year,
            calendar.month,
            calendar.dayOfMonth
        )
        // The minimum is midnight at the start of today, so today stays selectable while earlier
        // days are disabled.
        val now = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        dialog.datePicker.minDate = now.timeInMillis
        dialog.show()
    }

    /**
     * Passing false shows a 12-hour clock; no minimum time is set here, so a time earlier today
     * can still be picked.
     */
    private fun showTimePicker(calendar: CreateScheduledShowViewModel.TimePicked) {
        val dialog = TimePickerDialog(
            requireContext(),
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                viewModel.onTimePicked(CreateScheduledShowViewModel.TimePicked(hourOfDay, minute))
            },
            calendar.hour,
            calendar.minute,
            false
        )
        dialog.show()
    }

    companion object {

        @JvmStatic
        fun newInstance(show: ScheduledShow?): CreateScheduledShowFragment {
            val fragment = CreateScheduledShowFragment()
            val args = Bundle().apply {
                putParcelable("arg_show", show)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
