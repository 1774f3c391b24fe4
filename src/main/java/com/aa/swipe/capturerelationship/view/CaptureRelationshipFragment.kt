/*
 * Shows the relationship choices as radio buttons and moves the onboarding flow forward when this
 * step ends. Once the view exists, it asks the relationship view model to load options. The model
 * replies with a DisplayRelationshipOptions command, which rebuilds the radio group. The Success
 * and Skip states both send LoadNextStep to the activity-wide create-user view model.
 */
package com.aa.swipe.capturerelationship.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.capturerelationship.model.CaptureRelationshipCommand
import com.aa.swipe.capturerelationship.model.CaptureRelationshipState
import com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CaptureRelationshipFragmentBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import androidx.core.content.ContextCompat

class CaptureRelationshipFragment : InjectableRelationshipFragment() {
    private val TAG = "CaptureRelationshipFragment"
    /**
     * Set only in onCreateView, and showRelationshipOptions reads it, so commands must arrive
     * after the view has been created.
     */
    private lateinit var binding: CaptureRelationshipFragmentBinding
    /**
     * Scoped to the parent fragment, so this fragment must be nested (requireParentFragment throws
     * otherwise) and shares one instance with anything else scoped to that parent.
     */
    val captureRelationshipViewModel by viewModels<CaptureRelationshipViewModel>({ requireParentFragment() })
    private val createUserViewModel by activityViewModels<CreateUserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaptureRelationshipFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = captureRelationshipViewModel
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after the binding exists, because the command it produces writes
        // into the radio group.
        captureRelationshipViewModel.loadRelationshipOptions()
    }

    override fun getLogTag(): String = TAG

    /**
     * Only this model feeds handleState and handleCommand; the create-user model is written to but
     * never observed here.
     */
    override fun getObservedViewModels(): List<com.aa.swipe.mvi.vm.MviViewModel<*>> = listOf(captureRelationshipViewModel)

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureRelationshipCommand.DisplayRelationshipOptions -> {
                showRelationshipOptions(command.options)
            }
        }
    }

    /**
     * Success and Skip lead to the same step change; every other state is ignored here.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is CaptureRelationshipState.Success -> {
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }
            is CaptureRelationshipState.Skip -> {
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }
        }
    }

    fun showRelationshipOptions(relationshipOptions: List<ProfileSettingOption>) {
        // Clearing first makes a repeated command replace the buttons: two loads of three options
        // still show three.
        binding.captureRelationshipRadioGroup.removeAllViews()

        relationshipOptions.forEach {
            binding.captureRelationshipRadioGroup.addView(createRelationshipRadioButton(it))
        }

        val radioButtonSpacing = resources.getDimensionPixelSize(R.dimen.onb_spacing_large)

        // Margins are set after adding, once each child holds the params the group assigned; the
        // as? cast skips children without margin params, and every child, the first included, gets
        // the top spacing.
        binding.captureRelationshipRadioGroup.children.forEach { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, radioButtonSpacing, 0, 0)
        }
    }

    fun createRelationshipRadioButton(relationShipOption: ProfileSettingOption): RadioButton {
        val inflater = LayoutInflater.from(context)
        val root: View = inflater.inflate(R.layout.capture_relationship_item_view, null)
        val radioButtonText = root.findViewById<RadioButton>(R.id.relationshipRadioButton)
        context?.let {
            radioButtonText.setTextColor(ContextCompat.getColor(it, R.color.swipe_theme_color_text_default))
            radioButtonText.buttonTintList = ContextCompat.getColorStateList(it, R.color.swipe_theme_color_accent_default)
        }
        radioButtonText.text = relationShipOption.name
        // The id carries the option value, the key the view model's onRelationshipOptionChecked
        // matches against; an option with a null value keeps the id from the layout.
        relationShipOption.value?.let {
            radioButtonText.id = it
        }
        radioButtonText.maxLines = 1
        radioButtonText.ellipsize = android.text.TextUtils.TruncateAt.END
        return radioButtonText
    }
}
