/*
 * Shows one roadblock step that asks for the user's first name and wires the input to
 * RoadblockFirstNameViewModel. The first profile name the view model emits prefills the field.
 * Each text change enables or disables the shared next button by length, and pressing confirm
 * submits the text. A successful update hides the keyboard and continues the flow, while a failure
 * opens a dialog chosen by exception type. Injection happens in onAttach, so args and viewModel
 * are set before onViewCreated reads them.
 */
package io.wondrous.sns.profile.roadblock.module.firstname

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.meetme.util.android.helper.InputHelper
import com.meetme.util.android.os.toParcelableDataArgs
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.exception.SnsInappropriateException
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.profile.roadblock.RoadblockDrawables
import io.wondrous.sns.profile.roadblock.RoadblockIds
import io.wondrous.sns.profile.roadblock.RoadblockLayouts
import io.wondrous.sns.profile.roadblock.RoadblockStrings
import io.wondrous.sns.profile.roadblock.module.RoadblockModuleFragment
import javax.inject.Inject

class RoadblockFirstNameModuleFragment : RoadblockModuleFragment() {

    @ViewModel
    @Inject
    lateinit var viewModel: RoadblockFirstNameViewModel

    @Inject
    lateinit var args: RoadblockFirstNameArgs

    private lateinit var dialogFactory: RoadblockFirstNameDialogFactory

    private lateinit var editText: EditText

    override fun onResume() {
        super.onResume()
        val callback = requireCallback()
        // Deferred with post. On every resume the next button is relabelled as confirm, shown, and
        // its enabled state is recomputed from the current text, since onTextChanged only fires on
        // edits.
        requireView().post {
            callback.navView.apply {
                nextButton.setText(RoadblockStrings.sns_confirm)
                nextButton.visibility = View.VISIBLE
            }
            updateConfirmEnabled(editText.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogFactory = RoadblockFirstNameDialogFactory(requireContext(), viewLifecycleOwner)
        val callback = requireCallback()

        applyToModuleView {
            iconResId = RoadblockDrawables.sns_ic_name_80dp
            titleResId = RoadblockStrings.sns_roadblock_module_name_title
            descriptionResId = getDescriptionResId(args.triggerName)
            inflateContent(RoadblockLayouts.sns_profile_roadblock_module_name_widget)
        }

        // The counter shows the typed length against args.maxLength. The !! throws if the inflated
        // layout lacks this input view.
        val textInputLayout = view.findViewById<TextInputLayout>(RoadblockIds.sns_roadblock_text_input)!!
        textInputLayout.counterMaxLength = args.maxLength
        textInputLayout.isCounterEnabled = true

        editText = textInputLayout.editText!!
        editText.hint = getString(RoadblockStrings.sns_roadblock_module_name_input_hint)
        editText.minLines = args.minLines
        editText.maxLines = args.maxLines
        editText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Re-evaluated on each edit. For example, with minLength 1 and maxLength 20, a
            // 21-character name disables confirm.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmEnabled(s)
            }
        })

        observe(viewModel.firstName) { name ->
            // Only prefill while the user has not typed anything yet
            if (editText.length() == 0) {
                editText.setText(name.orNull())
            }
        }

        // The keyboard is hidden before control is handed back to the flow through flowContinue.
        observe(viewModel.success) {
            InputHelper.hideKeyboard(editText)
            callback.flowContinue()
        }
        observe(viewModel.loading) { callback.showLoading(it) }
        // SnsInappropriateException gets its own dialog, and any other failure shows the generic
        // one.
        observe(viewModel.error) { throwable ->
            when (throwable) {
                is SnsInappropriateException -> dialogFactory.showInappropriateNameDialog()
                else -> dialogFactory.showGenericErrorDialog()
            }
        }

        // Acts only while the fragment is resumed. It submits the raw text, and the view model
        // turns an empty string into no name.
        observeWhenResumed(callback.confirm) {
            viewModel.submitName(editText.text.toString())
        }
    }

    /**
     * Returns the same description string whatever triggerName is.
     */
    open fun getDescriptionResId(triggerName: String?): Int {
        return RoadblockStrings.sns_roadblock_module_name_desc
    }

    private fun updateConfirmEnabled(text: CharSequence?) {
        // Returns early when the fragment isn't added, so a late text event doesn't reach the
        // callback.
        if (!isAdded) {
            return
        }
        // Null text counts as length 0. The range is inclusive, so with minLength 1 and maxLength
        // 20, lengths 1 to 20 enable confirm and 0 disables it.
        val textLength = text?.length ?: 0
        val validLength = textLength in args.minLength..args.maxLength
        requireCallback().navView.nextButton.isEnabled = validLength
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the injected fields are ready before any later lifecycle
        // step reads them.
        ProfileRoadblockComponent.requireComponent(context).fragmentFactory().create(this).firstNameComponent().inject(this)
        super.onAttach(context)
    }

    companion object {
        /**
         * Packs args into the arguments bundle that the component's provideArgs reads back.
         */
        fun newInstance(args: RoadblockFirstNameArgs) = RoadblockFirstNameModuleFragment().apply {
            arguments = args.toParcelableDataArgs()
        }
    }

}
