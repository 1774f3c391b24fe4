/*
 * Collects a birthday through eight single-digit text fields, then verifies it with the server and
 * saves it to the user before advancing onboarding. The device locale picks either a
 * month-day-year or a day-month-year row of fields. Key listeners handle backspace by clearing a
 * field or moving focus back. Text watchers auto-advance focus and append input filters from
 * DateFilters to the next field, so the digits it may accept depend on what was typed before. On
 * continue, the date is checked by the view model, sent with the advertising ID to a verify
 * request and, on success, sent in a user update; only a successful update calls showNextState on
 * the activity-scoped onboarding view model.
 */
package com.aa.swipe.onboarding.birthday

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.api.ApiErrorType
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.data.request.VerifyBirthdayRequest
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.R
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.databinding.FragmentCaptureBirthdayBinding
import timber.log.Timber

/**
 * Reads digits through binding.viewModel in many callbacks, so the view model must be set on the
 * binding before any field can change.
 */
@AndroidEntryPoint
class CaptureBirthdayFragment : BaseFragment(), CaptureBirthdayInteractor {
    private lateinit var binding: FragmentCaptureBirthdayBinding
    override val TAG: String = "CaptureBirthdayFragment"
    /**
     * Taken from the fragment arguments in onCreateView; stays null when the fragment was built
     * without newInstance, and is then sent as the id of the user update.
     */
    private var userId: String? = null
    /**
     * Scoped to the host activity, so the onboarding flow's state outlives this fragment; used
     * only to advance to the next step.
     */
    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    /**
     * True when the device country matches the US country code. It picks the visible layout, and
     * it picks the order in which focus moves forward and back between fields.
     */
    private var isMDYFormat: Boolean = true
    /**
     * Each field holds one digit and is found in whichever date layout is visible; all eight are
     * assigned in bindViews before any listener or watcher is attached.
     */
    private lateinit var month1: EditText
    private lateinit var month2: EditText
    private lateinit var day1: EditText
    private lateinit var day2: EditText
    private lateinit var year1: EditText
    private lateinit var year2: EditText
    private lateinit var year3: EditText
    private lateinit var year4: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_birthday, container, false)
        binding.interactor = this
        // Must be set before bindViews, because the watchers and isLeapYear dereference
        // binding.viewModel with !! and would throw if it were null.
        binding.viewModel = CaptureBirthdayViewModel()

        arguments?.let { bundle ->
            userId = bundle.getString(ARG_USER_ID)
        }

        // Compares only the country part of the default locale, so any US locale selects
        // month-day-year and every other country selects day-month-year.
        isMDYFormat = Locale.getDefault().country == Locale.US.country
        bindViews(binding.root)

        return binding.root
    }

    /**
     * Check if year is a leap year
     */
    private fun isLeapYear(year4SecondDigit: String): Boolean {
        // Builds the four-digit year from the view model's first three digits plus the digit just
        // typed, then tests it for divisibility by 4; for example 1,9,9 then "6" gives 1996 % 4 ==
        // 0, so true, while "7" gives 1997, so false.
        return ((binding.viewModel!!.year1Int * 1000 + binding.viewModel!!.year2Int * 100
                + binding.viewModel!!.year3Int * 10 + year4SecondDigit.toInt()) % 4) == 0
    }

    /**
     * Setup key listeners for all fields to handle delete/backspace
     */
    @Suppress("DEPRECATION")
    private fun setupKeyListeners() {
        // Shared by all eight key listeners, keyed by event time. An event whose time is already
        // recorded is consumed without acting, so the same key event is not handled twice, even
        // after focus has moved to another field.
        val eventTimer = HashMap<Long, Long>()

        // Month fields
        month1.setOnKeyListener { _, keyCode, event ->
            if (eventTimer.containsKey(event.eventTime)) return@setOnKeyListener true
            eventTimer[event.eventTime] = event.eventTime

            // Backspace is always consumed (returns true). Non-delete keys return false and fall
            // through to the EditText's default handling.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (month1.text.isNotEmpty()) {
                    // Pops the filter that the month1 watcher appended to month2 when this digit
                    // was typed, so month2 does not keep stacking filters each time month1 is
                    // retyped.
                    month2.filters = removeLastFilter(month2.filters)
                    month1.setText("")
                } else if (!isMDYFormat) {
                    // In day-month-year order the month comes after the day, so backspace on an
                    // empty first month digit goes back to the second day digit; in month-day-year
                    // it is the first field and nothing happens.
                    day2.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }

        // Clears the second month digit if present, otherwise steps back to the first. Its watcher
        // pushes no filter onto the next field, so there is nothing to pop here.
        month2.setOnKeyListener { _, keyCode, event ->
            if (eventTimer.containsKey(event.eventTime)) return@setOnKeyListener true
            eventTimer[event.eventTime] = event.eventTime

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (month2.text.isNotEmpty()) {
                    month2.setText("")
                } else {
                    month1.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }

        // Day fields
        day1.setOnKeyListener { _, keyCode, event ->
            if (eventTimer.containsKey(event.eventTime)) return@setOnKeyListener true
            eventTimer[event.eventTime] = event.eventTime

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (day1.text.isNotEmpty()) {
                    val text = day1.text.toString()
                    // The day1 watcher appends a filter to day2 only after "0" or "3", so only
                    // those digits need their filter popped; other first digits append none.
                    if (text == "0" || text == "3") {
                        day2.filters = removeLastFilter(day2.filters)
                    }
                    day1.setText("")
                } else if (isMDYFormat) {
                    month2.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }

        // Clears the second day digit if present, otherwise steps back to day1.
        day2.setOnKeyListener { _, keyCode, event ->
            if (eventTimer.containsKey(event.eventTime)) return@setOnKeyListener true
            eventTimer[event.eventTime] = event.eventTime

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (day2.text.isNotEmpty()) {
                    day2.setText("")
                } else {
                    day1.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }

        // Year fields
        val year10digit = Calendar.getInstance().get(Calendar.YEAR) % 100 / 10

        // Backspace on an empty first year digit goes back to whichever field precedes the year in
        // the current order: day2 for month-day-year, month2 for day-month-year.
        year1.setOnKeyListener { _, keyCode, event ->
            if (eventTimer.containsKey(event.eventTime)) return@setOnKeyListener true
            eventTimer[event.eventTime] = event.eventTime

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (year1.text.isNotEmpty()) {
                    // The year1 watcher always appends a filter to year2, so clearing year1 always
                    // pops one.
                    year2.filters = removeLastFilter(year2.filters)
                    year1.setText("")
                } else if (isMDYFormat) {
                    day2.requestFocus()
                } else {
                    month2.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }

        year2.setOnKeyListener { _, keyCode, event ->
            if (eventTimer.containsKey(event.eventTime)) return@setOnKeyListener true
            eventTimer[event.eventTime] = event.eventTime

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (year2.text.isNotEmpty()) {
                    // Matches the year2 watcher, which pushes a filter onto year3 only after a
                    // "0".
                    if (year2.text.toString() == "0") {
                        year3.filters = removeLastFilter(year3.filters)
                    }
                    year2.setText("")
                } else {
                    year1.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }

        year3.setOnKeyListener { _, keyCode, event ->
            if (eventTimer.containsKey(event.eventTime)) return@setOnKeyListener true
            eventTimer[event.eventTime] = event.eventTime

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (year3.text.isNotEmpty()) {
                    // Mirrors the year3 watcher, which pushes onto year4 only when year2 is "0"
                    // and year3 equals the current decade digit.
                    if (year2.text.toString() == "0" && year3.text.toString() == year10digit.toString()) {
                        year4.filters = removeLastFilter(year4.filters)
                    }
                    year3.setText("")
                }
                // Unlike the other fields, this moves focus back to year2 whether or not year3 had
                // a digit, so one backspace both clears the digit and steps back.
                year2.requestFocus()
                return@setOnKeyListener true
            }
            false
        }

        // The last field: Enter toggles the soft keyboard and returns false, so the EditText still
        // handles Enter itself; backspace behaves as in the other second digits.
        year4.setOnKeyListener { _, keyCode, event ->
            if (eventTimer.containsKey(event.eventTime)) return@setOnKeyListener true
            eventTimer[event.eventTime] = event.eventTime

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                return@setOnKeyListener false
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (year4.text.isNotEmpty()) {
                    year4.setText("")
                } else {
                    year3.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Setup text watchers for auto-advancing fields
     */
    @Suppress("DEPRECATION")
    private fun setupTextWatchers() {
        // Month 1
        month1.filters = appendFilter(month1.filters, DateFilters.filterBlock2To9)
        // Fires for every change, but acts only when the field holds exactly one digit, so
        // clearing the field with setText("") leads to no further steps.
        month1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = month1.text.toString()
                if (text.length == 1) {
                    when {
                        // Rejects the typed digit when the view model's month2Int is above 2 and
                        // the digit isn't "0". For example, with 5 already in month2, typing 1
                        // would form month 15, so month1 is cleared.
                        binding.viewModel!!.month2Int > 2 && text != "0" -> month1.setText("")
                        // A leading "0" and any other leading digit each append a different filter
                        // to month2 before focus moves on. The month1 key listener pops that
                        // filter on delete.
                        text == "0" -> {
                            month2.filters = appendFilter(month2.filters, DateFilters.filterBlock0)
                            month2.requestFocus()
                        }
                        else -> {
                            month2.filters = appendFilter(month2.filters, DateFilters.filterBlock3To9)
                            month2.requestFocus()
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Month 2
        month2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Acts only on a single digit; the first three branches clear a month that cannot hold
            // the view model's already-entered day, which only happens when the day was typed
            // first, as in day-month-year order.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = month2.text.toString()
                if (text.length == 1) {
                    when {
                        // Day 31 with month 02, 04, 06 or 09 is rejected; for example day 31 then
                        // month digits 0 and 4 clears the 4.
                        binding.viewModel!!.day == 31 && binding.viewModel!!.month1Int == 0
                                && listOf(2, 4, 6, 9).contains(text.toInt()) ->
                            month2.setText("")
                        (binding.viewModel!!.day == 30 || binding.viewModel!!.day == 31)
                                && binding.viewModel!!.month1Int == 0 && text == "2" ->
                            month2.setText("")
                        // Day 31 with month 11 is rejected; month 12 and month 10 pass.
                        binding.viewModel!!.day == 31 && binding.viewModel!!.month1Int == 1 && text == "1" ->
                            month2.setText("")
                        else -> {
                            if (isMDYFormat) {
                                // Replaces the last filter on day1 rather than adding one, so
                                // re-entering the month doesn't pile up filters. February (0 then
                                // 2) gets a different first-day filter from every other month.
                                day1.filters = removeLastFilter(day1.filters)
                                if (month2.text.toString() == "2" && month1.text.toString() == "0") {
                                    day1.filters = appendFilter(day1.filters, DateFilters.filterBlock3To9)
                                } else {
                                    day1.filters = appendFilter(day1.filters, DateFilters.filterBlock4To9)
                                }
                                day1.requestFocus()
                            } else {
                                year1.requestFocus()
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Day 1
        day1.filters = appendFilter(day1.filters, DateFilters.filterBlock4To9)
        // The initial day1 filter appended just above is the one the month2 watcher later pops and
        // replaces.
        day1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = day1.text.toString()
                if (text.length == 1) {
                    when (text) {
                        "0" -> {
                            day2.filters = appendFilter(day2.filters, DateFilters.filterBlock0)
                            day2.requestFocus()
                        }
                        "3" -> {
                            // A leading 3 is rejected for February or when the view model's
                            // day2Int is above 1, since 32 to 39 and 30 or 31 in February are
                            // impossible.
                            if (binding.viewModel!!.month == 2 || binding.viewModel!!.day2Int > 1) {
                                day1.setText("")
                            } else if (binding.viewModel!!.month in intArrayOf(4, 6, 9, 11)) {
                                // Thirty-day months (April, June, September, November) and the
                                // other months each get their own filter on day2 after a leading
                                // 3.
                                day2.filters = appendFilter(day2.filters, DateFilters.filterBlock1To9)
                                day2.requestFocus()
                            } else {
                                day2.filters = appendFilter(day2.filters, DateFilters.filterBlock2To9)
                                day2.requestFocus()
                            }
                        }
                        else -> day2.requestFocus()
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Day 2
        day2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (day2.text.toString().length == 1) {
                    val day2Value = day2.text.toString().toInt()
                    // Rejects day 00 and day 31 in a month of at most 30 days, such as 3 then 1
                    // when the month is 4. Otherwise focus moves on by format: the year in
                    // month-day-year order, or month1 in day-month-year order, where the month
                    // comes next.
                    if (day2Value == 0 && binding.viewModel!!.day1Int == 0) {
                        day2.setText("")
                    } else if (day2Value == 1 && binding.viewModel!!.day1Int == 3 &&
                        binding.viewModel!!.month in intArrayOf(2, 4, 6, 9, 11)) {
                        day2.setText("")
                    } else if (isMDYFormat) {
                        year1.requestFocus()
                    } else {
                        month1.requestFocus()
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Year 1
        year1.filters = appendFilter(year1.filters, DateFilters.filterBlock3To9And0)
        // The filter appended just above on year1 is set once at setup and is never popped by a
        // key listener.
        year1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = year1.text.toString()
                if (text.length == 1) {
                    if (text == "1") {
                        // After a leading 1, year2 gets one filter and every other leading digit
                        // another; the year1 key listener pops it on delete.
                        year2.filters = appendFilter(year2.filters, DateFilters.filterBlock0To8)
                    } else {
                        year2.filters = appendFilter(year2.filters, DateFilters.filterBlock1To9)
                    }
                    year2.requestFocus()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Year 2
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Decade digit of the current year: 2024 gives 24 / 10 = 2. Captured once when the
        // watchers are set up, not recomputed per keystroke.
        val year10digit = currentYear % 100 / 10
        // Last digit of the current year, for example 2024 gives 4; used by the year3 watcher.
        val year1lastDigit = currentYear % 10

        year2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = year2.text.toString()
                if (text.length == 1) {
                    // Only a "0" in year2 pushes a filter onto year3, chosen by the current decade
                    // digit. For 2024 the digit is 2, so year3 gets filterBlock3To9. Decade digits
                    // 0 and 9 match no branch and push nothing.
                    if (text == "0") {
                        when (year10digit) {
                            1 -> year3.filters = appendFilter(year3.filters, DateFilters.filterBlock2To9)
                            2 -> year3.filters = appendFilter(year3.filters, DateFilters.filterBlock3To9)
                            3 -> year3.filters = appendFilter(year3.filters, DateFilters.filterBlock4To9)
                            4 -> year3.filters = appendFilter(year3.filters, DateFilters.filterBlock5To9)
                            5 -> year3.filters = appendFilter(year3.filters, DateFilters.filterBlock6To9)
                            6 -> year3.filters = appendFilter(year3.filters, DateFilters.filterBlock7To9)
                            7 -> year3.filters = appendFilter(year3.filters, DateFilters.filterBlock8To9)
                            8 -> year3.filters = appendFilter(year3.filters, DateFilters.filterBlock9)
                        }
                    }
                    year3.requestFocus()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Year 3
        year3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = year3.text.toString()
                if (text.length == 1) {
                    if (year2.text.toString() == "0" && text == year10digit.toString()) {
                        // Reached only when the first three year digits match the current year's,
                        // as 2,0,2 in 2024; the filter is then chosen by the current year's last
                        // digit, so 4 selects filterBlock5To9.
                        when (year1lastDigit) {
                            0 -> year4.filters = appendFilter(year4.filters, DateFilters.filterBlock1To9)
                            1 -> year4.filters = appendFilter(year4.filters, DateFilters.filterBlock2To9)
                            2 -> year4.filters = appendFilter(year4.filters, DateFilters.filterBlock3To9)
                            3 -> year4.filters = appendFilter(year4.filters, DateFilters.filterBlock4To9)
                            4 -> year4.filters = appendFilter(year4.filters, DateFilters.filterBlock5To9)
                            5 -> year4.filters = appendFilter(year4.filters, DateFilters.filterBlock6To9)
                            6 -> year4.filters = appendFilter(year4.filters, DateFilters.filterBlock7To9)
                            7 -> year4.filters = appendFilter(year4.filters, DateFilters.filterBlock8To9)
                            8 -> year4.filters = appendFilter(year4.filters, DateFilters.filterBlock9)
                        }
                    }
                    year4.requestFocus()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Year 4
        year4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = year4.text.toString()
                if (text.length == 1) {
                    // With 29 February already entered, a final digit that isLeapYear rejects is
                    // cleared; for 1,9,9 then "7", 1997 % 4 is 1, so the 7 is removed. Any other
                    // date toggles the keyboard once the year is complete.
                    if (binding.viewModel!!.month == 2 && binding.viewModel!!.day == 29 && !isLeapYear(text)) {
                        year4.setText("")
                    } else {
                        // Uses activity!! here while other call sites use requireActivity(); both
                        // throw if the fragment is detached when the digit arrives.
                        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Bind views based on date format
     */
    private fun bindViews(parent: View) {
        // Both layouts sit in the same inflated view; only the chosen one is made visible, and all
        // eight fields are looked up inside it, so the other layout's fields never get listeners.
        val dateLayout = if (isMDYFormat) {
            parent.findViewById<View>(R.id.date_mdy)!!
        } else {
            parent.findViewById<View>(R.id.date_dmy)!!
        }

        dateLayout.visibility = View.VISIBLE

        month1 = dateLayout.findViewById<EditText>(R.id.month1)!!
        month2 = dateLayout.findViewById<EditText>(R.id.month2)!!
        day1 = dateLayout.findViewById<EditText>(R.id.day1)!!
        day2 = dateLayout.findViewById<EditText>(R.id.day2)!!
        year1 = dateLayout.findViewById<EditText>(R.id.year1)!!
        year2 = dateLayout.findViewById<EditText>(R.id.year2)!!
        year3 = dateLayout.findViewById<EditText>(R.id.year3)!!
        year4 = dateLayout.findViewById<EditText>(R.id.year4)!!

        // Must run after all eight lateinit fields are assigned, since the listeners, watchers and
        // first focus call all reference them. Key listeners come first, then watchers, which also
        // set the first filters on month1, day1 and year1.
        setupKeyListeners()
        setupTextWatchers()
        focusFirstField()
    }

    /**
     * Returns a new array with the filter added at the end, so filters act as a stack whose top is
     * the most recently pushed one.
     */
    private fun appendFilter(currentFilters: Array<InputFilter>, newFilter: InputFilter): Array<InputFilter> =
        arrayOf(*currentFilters, newFilter)

    /**
     * Returns a new array without the top filter; an empty array stays empty, so an extra pop does
     * nothing.
     */
    private fun removeLastFilter(filters: Array<InputFilter>): Array<InputFilter> =
        if (filters.isEmpty()) emptyArray() else filters.dropLast(1).toTypedArray()

    @Suppress("DEPRECATION")
    private fun focusFirstField() {
        // Focuses the first field of the current order (month1 or day1) and forces the soft
        // keyboard to toggle so it appears without a tap.
        if (isMDYFormat) {
            month1.requestFocus()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } else {
            day1.requestFocus()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /**
     * Called through the data-binding interactor when the continue button is pressed.
     */
    override fun continueClicked(view: View) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).hideKeyboard(binding.root.windowToken)
        }

        // Leaves without doing anything if the binding has no view model.
        val viewModel = binding.viewModel ?: return

        if (!viewModel.isDateValid) {
            Toast.makeText(context, resources.getString(R.string.alert_specify_birthday), Toast.LENGTH_SHORT).show()
        } else {
            // The progress indicator stays visible and the button disabled across both requests;
            // they are restored only on verify failure, on a stream error, or in
            // handleUpdateResult.
            binding.progressIndicator.visibility = View.VISIBLE
            binding.continueButton.isEnabled = false

            val birthday = viewModel.getDateOfBirth()
            // Gets the advertising ID first, then sends it with the birthday to the verify
            // request. The work runs on the IO scheduler and results come back on the main thread.
            // The !! throws if fetchAdvertisingId returns null.
            val disposable = SwipeApplication.getInstance().fetchAdvertisingId(SwipeApplication.getInstance())!!
                .flatMap { advertisingID ->
                    ApiClient.getInstance().execute(VerifyBirthdayRequest(birthday, advertisingID))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.isSuccessful) {
                            // Verification passed, so the same birthday is now saved to the user;
                            // the UI stays locked until that second request reports back.
                            submitUpdate()
                        } else {
                            binding.progressIndicator.visibility = View.GONE
                            binding.continueButton.isEnabled = true
                            // Maps the two birthday-specific failure types to their own messages;
                            // any other failure, or a null failure, shows the generic
                            // update-failed text.
                            val reason = when (response.failure?.type) {
                                ApiErrorType.INVALID_BIRTHDAY -> getString(R.string.capture_gender_birthday_invalid_birthday)
                                ApiErrorType.INAPPROPRIATE_BIRTHDAY -> getString(R.string.capture_gender_birthday_inappropriate_birthday)
                                else -> resources.getString(R.string.alert_user_update_failed)
                            }
                            // The message appears in a dialog with a single OK button that
                            // dismisses it; the user can then edit the digits and press continue
                            // again.
                            AlertDialog.Builder(activity)
                                .setMessage(reason)
                                .setTitle(getString(R.string.report_incomplete))
                                .setPositiveButton(getString(R.string.generic_ok)) { dialog, _ -> dialog.dismiss() }
                                .create()
                                .show()
                        }
                    },
                    { error -> showUpdateError(error) }
                )

            // The subscription is handed to addDisposable from the base fragment rather than held
            // here.
            addDisposable(disposable)
        }
    }

    /**
     * Moves to the next onboarding state only when result.isSuccessful is true; otherwise the
     * update-failed message is shown.
     */
    private fun handleUpdateResult(result: ApiResponse<EmptyResponse>) {
        // Restored before the success check, so the button is enabled again in both cases.
        binding.progressIndicator.visibility = View.GONE
        binding.continueButton.isEnabled = true
        Timber.d("User update success: ${result.isSuccessful}")
        if (!result.isSuccessful) {
            Toast.makeText(context, resources.getString(R.string.alert_user_update_failed), Toast.LENGTH_SHORT).show()
            return
        }
        // Reached only on success; the activity-scoped view model decides which onboarding step
        // follows.
        onboardingViewModel.showNextState()
    }

    private fun showUpdateError(error: Throwable) {
        val message = error.message
        // Shows the throwable's message as the error of the TextInputLayout with id nameWrapper;
        // the !! throws if the inflated layout has no such view.
        binding.root.findViewById<TextInputLayout>(R.id.nameWrapper)!!.error = message
        binding.progressIndicator.visibility = View.GONE
        binding.continueButton.isEnabled = true
    }

    private fun submitUpdate() {
        // Sends only the id and the birthdate read again from the view model, the same value that
        // was just verified.
        val userUpdateDTO = UserUpdateDTO(id = userId).apply {
            birthdate = binding.viewModel!!.getDateOfBirth()
        }

        Timber.d("Date is ${userUpdateDTO.birthdate}")

        // Runs on the IO scheduler and delivers on the main thread; a response, failed or not,
        // goes to handleUpdateResult, while a thrown error goes to showUpdateError.
        val disposable = ApiClient.getInstance().execute(UpdateUserRequest(userUpdateDTO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleUpdateResult(it) },
                { showUpdateError(it) }
            )
        addDisposable(disposable)
    }

    companion object {
        /**
         * Bundle key shared by newInstance, which writes it, and onCreateView, which reads it.
         */
        private const val ARG_USER_ID = "argUserId"

        /**
         * Passes the user id through fragment arguments, so onCreateView can read it again when
         * the system recreates the fragment.
         */
        fun newInstance(userId: String): CaptureBirthdayFragment {
            val fragment = CaptureBirthdayFragment()
            val args = Bundle().apply { putString(ARG_USER_ID, userId) }
            fragment.arguments = args
            return fragment
        }
    }
}
