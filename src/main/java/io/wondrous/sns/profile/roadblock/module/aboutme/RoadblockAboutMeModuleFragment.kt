/*
 * Roadblock step that asks the user for an about-me text. It is injected in onAttach through the
 * roadblock component and fills the shared module view in onViewCreated. It keeps the host's next
 * button enabled only while the text length is within the configured bounds. When the host
 * confirms, the text goes to the view model, whose confirm, loading and error streams drive
 * continuing the flow, the host's loading indicator and the error dialogs. The existing profile
 * text fills the field only if the field is still empty.
 */
package io.wondrous.sns.profile.roadblock.module.aboutme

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
import com.aa.swipe.R
import io.wondrous.sns.profile.roadblock.module.RoadblockModuleFragment
import javax.inject.Inject

class RoadblockAboutMeModuleFragment : RoadblockModuleFragment() {

    companion object {
        fun newInstance(args: RoadblockAboutMeArgs): RoadblockAboutMeModuleFragment {
            return RoadblockAboutMeModuleFragment().apply {
                arguments = args.toParcelableDataArgs()
            }
        }

    }

    @Inject
    @ViewModel
    lateinit var viewModel: RoadblockAboutMeViewModel

    @Inject
    lateinit var args: RoadblockAboutMeArgs

    private lateinit var dialogFactory: RoadblockAboutMeDialogFactory

    private lateinit var editText: EditText

    /**
     * Returns the same description for every trigger; the trigger name is ignored here.
     */
    open fun getDescriptionResId(triggerName: String?): Int {
        return R.string.sns_roadblock_module_about_desc
    }

    override fun onAttach(context: Context) {
        // Injects viewModel and args before super.onAttach runs.
        ProfileRoadblockComponent.requireComponent(context)
                .fragmentFactory()
                .create(this)
                .aboutComponent()
                .inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogFactory = RoadblockAboutMeDialogFactory(requireContext(), viewLifecycleOwner)
        val roadblockCallback = requireCallback()
        applyToModuleView {
            iconResId = R.drawable.sns_ic_about_80dp
            titleResId = R.string.sns_roadblock_module_about_title
            descriptionResId = getDescriptionResId(args.triggerName)
            inflateContent(R.layout.sns_profile_roadblock_module_about_widget)
        }
        // The !! throws if the inflated widget has no view with this id, or if that layout holds
        // no edit text.
        val textInputLayout = view.findViewById<TextInputLayout>(R.id.sns_roadblock_text_input)!!
        textInputLayout.run {
            // The counter only shows the length against maxLength; enabling the button is decided
            // by updateConfirmEnabled.
            counterMaxLength = args.maxLength
            isCounterEnabled = true
        }
        val editText = textInputLayout.editText!!.apply {
            setHint(R.string.sns_roadblock_module_about_input_hint)
            minLines = args.minLines
            maxLines = args.maxLines
        }

        // Re-checks the button on every change; with minLength 10, typing the 9th character keeps
        // it disabled and the 10th enables it.
        class SimpleTextWatcher : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmEnabled(s)
            }
        }

        val textWatcher = SimpleTextWatcher()
        editText.addTextChangedListener(textWatcher)

        // Stored in the field so that the observers and onResume read the same view after setup.
        this.editText = editText

        observe(viewModel.about) {
            // Fills the field only when it is empty, so text already in the field is not
            // overwritten.
            if (this.editText.length() == 0) {
                this.editText.setText(it.orNull())
            }
        }

        observe(viewModel.confirm) {
            // Hides the keyboard before the host moves on to the next step.
            InputHelper.hideKeyboard(this.editText)
            roadblockCallback.flowContinue()
        }
        observe(viewModel.loading) {
            roadblockCallback.showLoading(it)
        }

        observe(viewModel.error) {
            // A content rejection gets its own dialog; every other failure shows the generic error
            // dialog.
            if (it is SnsInappropriateException) {
                dialogFactory.showInappropriateDialog()
            } else {
                dialogFactory.showErrorDialog()
            }
        }

        // Sends the current text to the view model when the host confirms.
        observeWhenResumed(roadblockCallback.confirm) {
            viewModel.setAbout(this.editText.text.toString())
        }
    }

    override fun onResume() {
        super.onResume()

        val roadblockCallback = requireCallback()
        // Posted to the view so the button setup runs after the work already queued. It then syncs
        // the enabled state with the text already present.
        requireView().post {
            roadblockCallback.navView.nextButton.run {
                setText(R.string.sns_confirm)
                visibility = View.VISIBLE
            }
            updateConfirmEnabled(editText.text.toString())
        }
    }

    private fun updateConfirmEnabled(text: CharSequence?) {
        // Skips the update once the fragment is no longer added, because the host callback is
        // needed below.
        if (!isAdded) return

        val length = text?.length ?: 0
        // Both bounds are inclusive: with minLength 1 and maxLength 500, null or empty text
        // (length 0) disables the button, 500 characters enable it and 501 disable it.
        val enabled = args.minLength <= length && args.maxLength >= length
        requireCallback().navView.nextButton.isEnabled = enabled
    }
}
