/*
 * Shows a profile setting's options as a selectable list and returns the user's choice to the
 * caller in a result intent. The companion factories pack a ProfileSetting and many display extras
 * into the launch intent. onCreate reads the setting, seeds the view model with the values of
 * preselected options and binds the adapter. It can also add the show-on-my-profile footer and the
 * sensitive-data disclosure. Adapter clicks feed the view model and switch the Done control on or
 * off, and createResultIntent later reads the adapter's selection and the view model's change and
 * visibility state.
 */
package com.aa.swipe.profile.setting.view.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.ViewProfileSettingFooterBinding
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel
import com.elvodex.util.ClickableTextHelper
import com.aa.swipe.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import app.featureflags.FeatureFlags
import javax.inject.Inject
import app.similarity.ProfileAttributeId2
import com.aa.swipe.profile.attributes.model.state.ShowOnMyProfileState

@AndroidEntryPoint
class SelectProfileSettingActivity : SelectProfileSettingActivityBase<ProfileSettingOption>() {

    /**
     * Supplies the disclosure switch and the set of attribute types that require the
     * sensitive-data disclosure.
     */
    @Inject
    lateinit var appConfiguration: AppPreferences

    /**
     * Source of the help-center URL opened from the disclosure link.
     */
    @Inject
    lateinit var sensitiveDisclosureUseCase: HelpCenterUrlProvider

    /**
     * These three keep their defaults (-1, empty name, 0) when the PROFILE_SETTING extra is
     * absent, and those defaults are what the result intent then carries.
     */
    private var profileSettingId = -1
    private var profileSettingName: String = ""
    private var minAllowed = 0

    /**
     * Lazy, so the intent is read on first use instead of at construction. It falls back to the
     * class name when no custom tag was passed.
     */
    override val screenName: String by lazy {
        resolveCustomTag(this)
    }

    private val pickerList = listOf<ProfileSettingOption>()
    private val viewModel by viewModels<ProfileSettingViewModel>()

    /**
     * Recomputed on every read, and true only when the DockerSensitiveData flag and the
     * appConfiguration value are both on.
     */
    val showSensitiveDataDisclosure get() = FeatureFlags.DockerSensitiveData.isEnabled() && appConfiguration.showSensitiveDisclosure.value

    override val pickerItems: List<ProfileSettingOption>
        get() = pickerList

    /**
     * Returns the adapter's selected options as a parcelable list, together with the setting's id,
     * name and minimum and whether the view model recorded changes.
     */
    override fun createResultIntent(): Intent {
        return Intent().apply {
            putParcelableArrayListExtra("PICKER_LIST", ArrayList(adapter.selectedItems))
            putExtra(PROFILE_SETTING_ID, profileSettingId)
            putExtra(PROFILE_SETTING_NAME, profileSettingName)
            putExtra(MIN_ALLOWED, minAllowed)
            putExtra(
                CHANGES_WERE_MADE,
                viewModel.hasChanges(),
            )
            // The show-on-my-profile extra is left out entirely while the toggle state is Hidden;
            // in any other state, that state's enabled flag is sent.
            if (viewModel.showOnMyProfileState.value != ShowOnMyProfileState.Hidden) {
                putExtra(
                    SHOW_ON_MY_PROFILE,
                    viewModel.showOnMyProfileState.value?.enabled,
                )
            }
        }
    }

    /**
     * Runs after super.finish so that no_transition_animation replaces the default exit animation,
     * with no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.no_transition_animation)
    }

    /**
     * The footer is inflated with attachToRoot false and then added by hand. The local binding
     * shadows the activity's own, which is why the add goes through this.binding.
     */
    private fun addFooterView() {
        val binding = DataBindingUtil.inflate<ViewProfileSettingFooterBinding>(
            layoutInflater,
            R.layout.view_profile_setting_footer,
            binding.footer,
            false,
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val view = binding.root
        this.binding.footer.addView(view)

        // Runs after viewModel.initialize, so this intent value wins over the setting's
        // showOnMyProfile. It defaults to true when createIntent stored nothing because
        // showOnMyProfile was null.
        viewModel.setShowOnProfile(intent.getBooleanExtra(SHOW_ON_MY_PROFILE, true))
    }

    private fun bindOptions(profileSetting: ProfileSetting) {
        // Options whose names are in selectedList start out checked.
        adapter.setItemsWithSelection(profileSetting.options, selectedList)
    }

    /**
     * The disclosure is visible only when all three hold: the setting's attribute id is in
     * sensitiveDataAttributeTypes, showSensitiveDataDisclosure is true, and the caller did not
     * pass HIDE_SENSITIVE_DISCLOSURE. A null setting keeps it hidden. The clickable text and link
     * handling are set even when the view stays hidden.
     */
    private fun bindSensitiveDisclosure(profileSetting: ProfileSetting?) {
        val isDisclosureRequired = (profileSetting != null) &&
            appConfiguration.sensitiveDataAttributeTypes.value.contains(ProfileAttributeId2.fromId(profileSetting.id))

        val isDisclosureHidden = intent.getBooleanExtra(HIDE_SENSITIVE_DISCLOSURE, false)
        with(binding.sensitiveDataDisclosure) {
            isVisible = isDisclosureRequired && showSensitiveDataDisclosure && !isDisclosureHidden
            text = ClickableTextHelper.buildClickableText(
                this@SelectProfileSettingActivity,
            ) { openSensitiveDisclosure() }
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Opens the help-center URL in WebViewActivity with an empty label.
     */
    private fun openSensitiveDisclosure() {
        startActivity(
            WebViewActivity.newIntentWithLabel(
                this,
                "",
                sensitiveDisclosureUseCase.getHelpCenterUrl(),
                true,
                true,
            ),
        )
    }

    /**
     * On each click the adapter passes the full current selection, not just the tapped option.
     */
    private fun observePickerList() {
        adapter.onClick = {
            onPickerListChanged(it)
        }
    }

    /**
     * The view model gets the new selection first, then Done follows emptiness: [] disables it and
     * any non-empty list enables it.
     */
    private fun onPickerListChanged(list: List<ProfileSettingOption>) {
        viewModel.setResponsesFromOptions(list)
        if (list.isNotEmpty()) {
            binding.doneText.isEnabled = true
        } else {
            binding.doneText.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observePickerList()
        // Without this extra nothing below runs, and the screen keeps its defaults with no options
        // bound.
        val extraProfileSetting: ProfileSetting? = intent.getParcelableExtra(PROFILE_SETTING)
        if (extraProfileSetting != null) {
            profileSettingId = extraProfileSetting.id
            profileSettingName = extraProfileSetting.text ?: ""
            minAllowed = extraProfileSetting.minAllowed ?: 0
            // Initial values come from options whose name is in selectedList, keeping only
            // non-null values. For example, selected names A and B with values 3 and null give
            // [3].
            val mutableList = extraProfileSetting.options.filter {
                selectedList.contains(it.name)
            }.mapNotNull { it.value }
            viewModel.initialize(
                profileSettingId,
                mutableList.toIntArray(),
                showOnProfile = extraProfileSetting.showOnMyProfile,
            )
            bindOptions(extraProfileSetting)
            // The footer is added only when the caller allows toggling show-on-my-profile.
            if (intent.getBooleanExtra(SHOW_ON_MY_PROFILE_VISIBILITY, false)) {
                addFooterView()
            }
            // When Done is shown, its starting enabled state follows whether any preselected
            // option yielded a value. After that, onPickerListChanged takes over.
            if (intent.getBooleanExtra("SHOW_DONE", false)) {
                val hideDoneWhenNoSelection = mutableList.isEmpty()
                if (hideDoneWhenNoSelection) {
                    binding.doneText.isEnabled = false
                } else {
                    binding.doneText.isEnabled = true
                }
            }
            // Called last, after the options are bound, using the same setting.
            bindSensitiveDisclosure(extraProfileSetting)
        }
    }

    companion object {
        /**
         * Written by createIntent and read back only by resolveCustomTag.
         */
        private const val CUSTOM_TAG_KEY = "CUSTOM_TAG_KEY"

        /**
         * Builds the launch intent. The only required extras are the setting, the visibility flag
         * and the option lists; the rest are optional or defaulted.
         */
        fun createIntent(
            context: Context,
            showOnMyProfileVisibility: Boolean,
            profileSetting: ProfileSetting,
            allProfileOptions: List<ProfileSettingOption>,
            selectedOptions: List<String> = emptyList(),
            customSubheader: String? = null,
            showHeader: Boolean = false,
            showDone: Boolean = false,
            hideDoneWhenNoSelection: Boolean = false,
            selectionColor: Int = 0,
            themeType: String = "",
            customTag: String? = null,
            hideSensitiveDisclosure: Boolean = false,
        ): Intent {
            return Intent(context, SelectProfileSettingActivity::class.java).apply {
                putExtra(PROFILE_SETTING, profileSetting)
                putExtra(SHOW_ON_MY_PROFILE_VISIBILITY, showOnMyProfileVisibility)
                // Stored only when showOnMyProfile is non-null, which leaves addFooterView's
                // default of true in effect otherwise.
                profileSetting.showOnMyProfile?.let {
                    putExtra(SHOW_ON_MY_PROFILE, it)
                }
                putExtra("HIDE_DONE_WHEN_NO_SELECTION", hideDoneWhenNoSelection)
                putExtra("SELECTION_COLOR_RES_ID", selectionColor)
                putExtra("THEME_TYPE", themeType)
                putExtra(HIDE_SENSITIVE_DISCLOSURE, hideSensitiveDisclosure)
                // The header uses the setting's text, which may be null.
                if (showHeader) {
                    putExtra("HEADER", profileSetting.text)
                }
                when {
                    // First matching case wins. A custom subheader beats everything; otherwise
                    // maxAllowed chooses among three string resources. For example, maxAllowed 3
                    // reaches the last branch and is formatted into the string, while null and 1
                    // each get a fixed string.
                    customSubheader != null -> {
                        putExtra("SUBHEADER", customSubheader)
                    }

                    profileSetting.maxAllowed == null -> {
                        putExtra("SUBHEADER", context.getString(2131953680))
                    }

                    profileSetting.maxAllowed == 1 -> {
                        putExtra("SUBHEADER", context.getString(2131953679))
                    }

                    else -> { putExtra("SUBHEADER", context.getString(2131953687, profileSetting.maxAllowed)) }
                }
                // The limits are added only when the setting defines them, so readers must handle
                // their absence.
                profileSetting.maxAllowed?.let { putExtra("MAX_SELECTIONS", it) }
                profileSetting.minAllowed?.let { putExtra("MIN_SELECTIONS", it) }
                customTag?.let { putExtra(CUSTOM_TAG_KEY, it) }
                putExtra("SHOW_DONE", showDone)
                // All options travel as an array, while the selected names travel as a string
                // ArrayList under SELECTED_LIST.
                putExtra("PICKER_LIST", allProfileOptions.toTypedArray())
                putExtra("BOLD_WHEN_SELECTED", true)
                putStringArrayListExtra("SELECTED_LIST", ArrayList(selectedOptions))
            }
        }

        /**
         * The edit-profile entry: the show-on-profile toggle is offered when the attribute may be
         * shown or hidden, the chosen names start selected and Done is shown. The toggle's title
         * (null for the default) and the single-option flag travel as extras.
         */
        fun newIntent(
            context: Context,
            canToggleOnMyProfile: Boolean,
            profileSetting: ProfileSetting,
            profileSettingOptions: List<ProfileSettingOption>,
            pickerList: List<String>,
            toggleOnProfileTitle: String?,
            showMyProfileSelectionSingleOption: Boolean,
        ): Intent =
            createIntent(
                context,
                showOnMyProfileVisibility = canToggleOnMyProfile,
                profileSetting = profileSetting,
                allProfileOptions = profileSettingOptions,
                selectedOptions = pickerList,
                showDone = true,
            ).apply {
                // These extras are added on top of createIntent's output; a null title adds no
                // extra.
                toggleOnProfileTitle?.let { putExtra(TOGGLE_ON_PROFILE_TITLE, it) }
                putExtra(SHOW_MY_PROFILE_SELECTION_SINGLE_OPTION, showMyProfileSelectionSingleOption)
            }

        /**
         * This is a companion member but reads the given activity's intent, so it only works once
         * that intent is set.
         */
        private fun resolveCustomTag(activity: SelectProfileSettingActivity): String {
            return activity.intent.getStringExtra(CUSTOM_TAG_KEY) ?: "SelectProfileSettingActivity"
        }

        /**
         * Keys shared with callers that build the launch intent or read the result.
         */
        const val PROFILE_SETTING = "PROFILE_SETTING"
        const val PROFILE_SETTING_ID = "PROFILE_SETTING_ID"
        const val PROFILE_SETTING_NAME = "PROFILE_SETTING_NAME"
        const val MIN_ALLOWED = "MIN_ALLOWED"
        const val CHANGES_WERE_MADE = "WERE_CHANGES_MADE"
        const val HIDE_SENSITIVE_DISCLOSURE = "HIDE_SENSITIVE_DISCLOSURE"

        const val SHOW_ON_MY_PROFILE = "SHOW_ON_MY_PROFILE"
        const val SHOW_ON_MY_PROFILE_VISIBILITY = "SHOW_ON_MY_PROFILE_VISIBILITY"
        const val TOGGLE_ON_PROFILE_TITLE = "TOGGLE_ON_PROFILE_TITLE"
        const val SHOW_MY_PROFILE_SELECTION_SINGLE_OPTION = "SHOW_MY_PROFILE_SELECTION_SINGLE_OPTION"
        const val PROFILE_SETTING_REQUEST_CODE = 92
    }
}
