/*
 * Collects a birthday one digit at a time through eight single-character EditText fields (two
 * month, two day, four year), shown in month-day-year order for the US locale and day-month-year
 * otherwise. Every text change is passed to CaptureBirthdayViewModel through updateBirthday, whose
 * Boolean result decides whether focus moves to the next field or the field is cleared. After each
 * change the fragment dispatches BirthdayFilled or BirthdayEmpty. handleState then shows a toast
 * or dialog for the error states, and on Success tells the activity-scoped CreateUserViewModel to
 * load the next step. onCreateView must set binding before onViewCreated wires the fields, since
 * both use the lateinit binding.
 */
package com.aa.swipe.capturebirthday.view

import birthday.Asset
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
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
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.capturebirthday.model.CaptureBirthdayAction
import com.aa.swipe.capturebirthday.model.CaptureBirthdayState
import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CaptureBirthdayBinding
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import viewmodel.lazy.LazyViewModelDelegate
import java.util.Locale
import kotlin.Lazy

class CaptureBirthdayFragment : HiltBirthdayFragment() {
    override val TAG = "CaptureBirthdayFragment"
    /**
     * Scoped to the host activity, so this instance and its state are shared with the other
     * create-user screens; this fragment reads its state and sends it LoadNextStep.
     */
    private val createUserViewModelLazy: Lazy<CreateUserViewModel> = activityViewModels()
    /**
     * Scoped to this fragment, so its birthday digits live only as long as this screen's view
     * model.
     */
    private val captureBirthdayViewModelDelegate: LazyViewModelDelegate<CaptureBirthdayViewModel> =
        LazyViewModelDelegate(TAG, viewModels<CaptureBirthdayViewModel>())

    private val createUserViewModel: CreateUserViewModel get() = createUserViewModelLazy.value
    private val captureBirthdayViewModel: CaptureBirthdayViewModel
        get() = captureBirthdayViewModelDelegate.value

    private lateinit var binding: CaptureBirthdayBinding

    /**
     * Only the capture view model is returned here; the create-user view model is reached directly
     * through createUserViewModel.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(captureBirthdayViewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.capture_birthday, container, false
        )
        // Ties the binding's observable updates to the view lifecycle rather than the fragment, so
        // they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(captureBirthdayViewModel)
        return binding.root
    }

    /**
     * States other than the three handled here are ignored.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is CaptureBirthdayState.InsufficientBirthday -> {
                Toast.makeText(
                    context,
                    resources.getString(R.string.hint_date_of_birth_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is CaptureBirthdayState.InvalidBirthday -> {
                val builder = AlertDialog.Builder(requireContext())
                // The dialog body is the error text carried by the state; only the title and
                // button come from resources.
                builder.setMessage(state.error)
                    .setTitle(getString(R.string.invalid_dob))
                    .setPositiveButton(getString(R.string.okay)) { dialog, _ ->
                        dialog.dismiss()
                    }
                builder.create().show()
            }
            is CaptureBirthdayState.Success -> {
                // Success does not navigate itself; it hands control to the shared create-user
                // flow.
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a default country equal to Locale.US's gets month-first; every other country,
        // including an empty one, gets day-first. Afterwards, if the shared state is already a
        // BirthdayState, it is applied to the capture view model.
        setupDateFields(Locale.getDefault().country == Locale.US.country)
        (createUserViewModel.state.value as? CreateUserState.BirthdayState)
            ?.let { captureBirthdayViewModel.applyBirthdayState(it) }
    }

    private fun setupDateFields(isMDYFormat: Boolean) {
        // Only the chosen layout is made visible; the other keeps its layout visibility and its
        // fields are never wired.
        val rootView = if (isMDYFormat) binding.dateMdy.root else binding.dateDmy.root
        rootView.visibility = View.VISIBLE

        // The order of this list is the focus order: each field's previous and next neighbours are
        // the entries beside it.
        val fieldsList = mutableListOf<Pair<Asset, EditText>>()
        if (isMDYFormat) {
            fieldsList.add(Pair(Asset.MONTH1, rootView.requireViewById<EditText>(R.id.ed_month_1)))
            fieldsList.add(Pair(Asset.MONTH2, rootView.requireViewById<EditText>(R.id.ed_month_2)))
            fieldsList.add(Pair(Asset.DAY1, rootView.requireViewById<EditText>(R.id.ed_day_1)))
            fieldsList.add(Pair(Asset.DAY2, rootView.requireViewById<EditText>(R.id.ed_day_2)))
        }
        else {  // Date format for DMY
            fieldsList.add(Pair(Asset.DAY1, rootView.requireViewById<EditText>(R.id.ed_day_1)))
            fieldsList.add(Pair(Asset.DAY2, rootView.requireViewById<EditText>(R.id.ed_day_2)))
            fieldsList.add(Pair(Asset.MONTH1, rootView.requireViewById<EditText>(R.id.ed_month_1)))
            fieldsList.add(Pair(Asset.MONTH2, rootView.requireViewById<EditText>(R.id.ed_month_2)))
        }
        // Year fields always come last, so YEAR4 is the final field in both formats.
        fieldsList.add(Pair(Asset.YEAR1, rootView.requireViewById<EditText>(R.id.ed_year_1)))
        fieldsList.add(Pair(Asset.YEAR2, rootView.requireViewById<EditText>(R.id.ed_year_2)))
        fieldsList.add(Pair(Asset.YEAR3, rootView.requireViewById<EditText>(R.id.ed_year_3)))
        fieldsList.add(Pair(Asset.YEAR4, rootView.requireViewById<EditText>(R.id.ed_year_4)))

        fieldsList.forEachIndexed { index, pair ->
            val assetKey = pair.first
            val currentEd = pair.second

            // Get previous field (could be null)
            val prevField = fieldsList.getOrNull(index - 1)?.second

            // Get next field (could be null)
            val nextField = fieldsList.getOrNull(index + 1)?.second

            // Only the last entry (YEAR4, index 7 of 8) hides the keyboard when filled or when
            // enter is pressed.
            val hideKeyboardOnFinish = index == fieldsList.size - 1

            // Bind field with next and previous
            bindDateField(assetKey, currentEd, prevField, nextField, hideKeyboardOnFinish)
        }

        // Initial focus is MONTH1 for US and DAY1 otherwise.
        fieldsList.first().second.requestFocus()

        // Show keyboard explicitly
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard up without waiting for the user to tap a field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)  // triggers keyboard show
    }

    private fun bindDateField(
        assetType: Asset,
        current: EditText,
        previous: EditText?,
        next: EditText?,
        hideKeyboardOnFinish: Boolean,
    ) {
        // Only key-up events are handled; key-down and other actions return false and keep their
        // default behaviour.
        current.setOnKeyListener  { _, keyCode, event ->
            return@setOnKeyListener if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        // Handle delete key press
                        if (current.text.isNotBlank()) {
                            // Delete on a filled field clears it without moving; on an empty field
                            // it only moves back. For example, with YEAR3 empty, one delete
                            // focuses YEAR2 and a second delete clears it.
                            current.setText("");
                        }
                        else {
                            previous?.requestFocus()
                        }
                        true
                    }
                    // Enter is consumed only on the last field; elsewhere false lets the default
                    // handling run.
                    KeyEvent.KEYCODE_ENTER -> {
                        // Handle enter key press on the last field only.
                        if (hideKeyboardOnFinish) {
                            val imm =
                                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(current.windowToken, 0)  // hides keyboard
                            true
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            } else {
                false
            }
        }

        // Move focus to next field when done.
        current.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) { /* no-op */
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) { /* no-op */
                }

                // Runs after every edit, including the programmatic setText("") and clear() calls
                // in this class, so those also reach the view model.
                override fun afterTextChanged(s: Editable?) {

                    // Used as an expression, so it must cover every Asset value; each branch
                    // writes just its own digit and returns the view model's verdict on it.
                    val isFilled = when (assetType) {
                        Asset.MONTH1 ->
                            captureBirthdayViewModel.updateBirthday(
                                month1 = s?.toString()
                            )
                        Asset.MONTH2 ->
                            captureBirthdayViewModel.updateBirthday(
                                month2 = s?.toString()
                            )
                        Asset.DAY1 ->
                            captureBirthdayViewModel.updateBirthday(
                                day1 = s?.toString()
                            )
                        Asset.DAY2 ->
                            captureBirthdayViewModel.updateBirthday(
                                day2 = s?.toString()
                            )
                        Asset.YEAR1 ->
                            captureBirthdayViewModel.updateBirthday(
                                year1 = s?.toString()
                            )
                        Asset.YEAR2 ->
                            captureBirthdayViewModel.updateBirthday(
                                year2 = s?.toString()
                            )
                        Asset.YEAR3 ->
                            captureBirthdayViewModel.updateBirthday(
                                year3 = s?.toString()
                            )
                        Asset.YEAR4 ->
                            captureBirthdayViewModel.updateBirthday(
                                year4 = s?.toString()
                            )
                    }

                    if (isFilled) {
                        // Focus advances only when the field holds exactly one character, so an
                        // accepted empty value, as after a delete, leaves focus where it is.
                        if (current.text.length == 1) {
                            next?.requestFocus()

                            // Hide keyboard on last field.
                            if (hideKeyboardOnFinish) {
                                val imm =
                                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(current.windowToken, 0)  // hides keyboard
                            }
                        }
                    }
                    else {
                        // A rejected value is wiped; clear() fires this watcher again with empty
                        // text, which is sent to the view model as well.
                        current.text.clear()
                    }

                    // Checked after every change, so the view model hears BirthdayEmpty again as
                    // soon as any digit is removed or rejected.
                    if (captureBirthdayViewModel.isBirthdayFilled()) {
                        captureBirthdayViewModel.dispatchAction(CaptureBirthdayAction.BirthdayFilled)
                    }
                    else {
                        captureBirthdayViewModel.dispatchAction(CaptureBirthdayAction.BirthdayEmpty)
                    }
                }
            })
    }
}
