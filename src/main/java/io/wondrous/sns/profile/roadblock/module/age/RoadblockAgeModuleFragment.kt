/*
 * Shows a birthdate picker as one roadblock step. Each picker change is pushed to the view model,
 * and the view model's birthdate is written back into the picker. A confirm event from the host
 * callback triggers submission. View model events then drive the birthday-is-today confirmation,
 * the can't-proceed and generic error dialogs, the loading indicator, and continuing or cancelling
 * the flow. Injection runs in onCreate before super.onCreate, and the views and observers are set
 * up in onViewCreated.
 */
package io.wondrous.sns.profile.roadblock.module.age

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.annotation.StringRes
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.android.widget.setOnDateChangedListenerCompat
import com.meetme.util.android.widget.updateDate
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.profile.roadblock.RoadblockDrawables
import io.wondrous.sns.profile.roadblock.RoadblockIds
import io.wondrous.sns.profile.roadblock.RoadblockLayouts
import io.wondrous.sns.profile.roadblock.RoadblockStrings
import io.wondrous.sns.profile.roadblock.module.RoadblockModuleFragment
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class RoadblockAgeModuleFragment : RoadblockModuleFragment() {

    companion object {
        /**
         * The args are stored as parcelable fragment arguments, and the injected args field is
         * later filled from the injected component.
         */
        fun newInstance(args: RoadblockAgeArgs): RoadblockAgeModuleFragment {
            return RoadblockAgeModuleFragment().apply {
                arguments = args.toParcelableDataArgs()
            }
        }
    }

    @ViewModel
    @Inject
    internal lateinit var viewModel: RoadblockAgeViewModel

    @Inject
    internal lateinit var args: RoadblockAgeArgs

    private lateinit var dialogFactory : RoadblockAgeDialogFactory

    private lateinit var datePicker: DatePicker

    override fun onResume() {
        super.onResume()

        val callback = requireCallback()
        // The next-button update is posted to the view, so it runs on a later main-thread pass
        // instead of inside onResume. It relabels the button to confirm and makes it visible each
        // time the fragment resumes.
        requireView().post {
            callback.navView.nextButton.run {
                setText(RoadblockStrings.sns_confirm)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the year, month and day are replaced, so the time-of-day fields keep the current clock
     * values. Both DatePicker and Calendar count months from zero, so picker (2000, 0, 15) becomes
     * January 15, 2000.
     */
    private fun DatePicker.toDate(): Date {
        return Calendar.getInstance().apply{
            set(year, month, dayOfMonth)
        }.time
    }

    /**
     * The callback's year, month and day parameters are ignored, and the date is read back from
     * the picker itself.
     */
    private val dateChangeListener = DatePicker.OnDateChangedListener { picker, _, _, _ ->
        viewModel.setBirthdate(picker.toDate())
    }

    @StringRes
    fun getDescriptionResId(triggerName: String?): Int {
        // A null or unrecognised trigger falls back to the generic description. For example,
        // "startBroadcast" picks the start-stream text, while "foo" or null gives the default.
        triggerName?.let {
            return when (triggerName) {
                "nearbyTab" -> RoadblockStrings.sns_roadblock_module_age_desc_nearby
                "startBroadcast" -> RoadblockStrings.sns_roadblock_module_age_desc_start_stream
                "streamInteraction" -> RoadblockStrings.sns_roadblock_module_age_desc_stream_interaction
                "filteredNextDate" -> RoadblockStrings.sns_roadblock_module_age_desc_next_date
                else -> RoadblockStrings.sns_roadblock_module_age_desc
            }
        }
        return RoadblockStrings.sns_roadblock_module_age_desc
    }

    // Detach the listener while updating so the programmatic change isn't reported back
    private fun reapplyDate(date: Date) {
        datePicker.setOnDateChangedListenerCompat(null)
        datePicker.updateDate(date)
        datePicker.setOnDateChangedListenerCompat(dateChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is rebuilt for every view, bound to the view's lifecycle rather than the
        // fragment's.
        dialogFactory = RoadblockAgeDialogFactory(requireContext(), viewLifecycleOwner)

        val callback = requireCallback()

        applyToModuleView {
            iconResId = RoadblockDrawables.sns_ic_birthday_80dp
            titleResId = RoadblockStrings.sns_roadblock_module_age_title
            descriptionResId = getDescriptionResId(args.triggerName)
            inflateContent(RoadblockLayouts.sns_profile_roadblock_module_age_widget)
        }

        // The widget layout is inflated just above, so the picker lookup runs after its content
        // exists. Selectable dates run from the earliest allowed birthdate up to the start of
        // today.
        datePicker = view.findViewById<DatePicker>(RoadblockIds.sns_roadblock_date_picker)!!.apply {
            minDate = args.earliestBirthdateMillis
            maxDate = args.startOfDayMillis
            setOnDateChangedListenerCompat(dateChangeListener)
        }

        observeWhenResumed(callback.confirm) {
            viewModel.submit()
        }

        // This goes through reapplyDate, so writing the view model's date into the picker doesn't
        // call setBirthdate again.
        observe(viewModel.birthdate) { date ->
            reapplyDate(date)
        }

        // This lambda's args shadows the fragment's args field. Confirming the dialog hands the
        // same event back to the view model as the age result.
        observe(viewModel.showBirthdayIsTodayConfirmation) { args ->
            dialogFactory.showConfirmBirthdayIsTodayDialog(
                args.years,
                args.date,
                DialogInterface.OnClickListener { _, _ ->
                    viewModel.setAgeResult(args)
                }
            )
        }

        observe(viewModel.inappropriateError) { _ ->
            dialogFactory.showCantProceedDialog(
                DialogInterface.OnClickListener { _, _ ->
                    viewModel.retryUpdate()
                }
            )
        }

        observe(viewModel.updateLoading) { loading ->
            callback.showLoading(loading)
        }

        observe(viewModel.updateSuccess) {
            callback.flowContinue()
        }

        // A retry event cancels the roadblock flow rather than re-showing this step.
        observe(viewModel.retry) {
            callback.flowCancel()
        }

        observe(viewModel.getGenericError()) {
            dialogFactory.showGenericError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so viewModel and args are set before any
        // base-class creation code runs.
        ProfileRoadblockComponent.requireComponent(requireContext())
            .fragmentFactory()
            .create(this)
            .ageComponent()
            .inject(this)

        super.onCreate(savedInstanceState)
    }
}
