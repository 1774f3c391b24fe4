/*
 * A custom view that edits one search mode's criteria: the seeking toggle, age range, distance and
 * seeking gender. It publishes the edited SearchCriteria, the toggle state and the preference
 * visibility through read-only StateFlows. configure captures a starting criteria, seeds the
 * current one and wires each control, and each control's listener copies the current criteria with
 * one field changed. hasUpdatedSearchConfig compares the current state with what configure
 * captured. The lateinit providers and appConfiguration must be assigned before configure, because
 * toggle setup, gender setup and disclosure rendering read them.
 */
package com.aa.swipe.settings.search

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.databinding.SeekingSettingsBinding
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider
import com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.ClickableTextHelper
import com.elvodex.util.GenderDefaults
import com.aa.swipe.webview.WebViewActivity
import com.xw.repo.BubbleSeekBar
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import io.apptik.widget.MultiSlider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchPreferencesView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
	defStyle: Int = 0
) : BaseSearchPreferencesView(context, attrs, defStyle) {

	/**
	 * Inflated with attachToParent false; the init block adds its root to this view.
	 */
	private val binding: SeekingSettingsBinding =
		SeekingSettingsBinding.inflate(LayoutInflater.from(context), this, false)

	/**
	 * Holds a default SearchCriteria until configure replaces it, and every update method
	 * publishes a fresh copy rather than mutating it.
	 */
	private val _currentConfiguration = MutableStateFlow(SearchCriteria())
	val currentConfiguration = _currentConfiguration.asStateFlow()

	private val _searchModeEnabled = MutableStateFlow(false)
	val searchModeEnabled = _searchModeEnabled.asStateFlow()

	private val _preferenceVisibility = MutableStateFlow(false)
	val preferenceVisibility = _preferenceVisibility.asStateFlow()

	/**
	 * Stays null until configure runs; while null, hasUpdatedSearchConfig looks only at the toggle
	 * state.
	 */
	private var startingConfiguration: SearchCriteria? = null
	private var startingConfigEnabled: Boolean = false
	/**
	 * True when the hide-advanced-preferences flag is off, which keeps the age, distance and
	 * gender rows visible even with the seeking toggle off.
	 */
	private val isHideAdvancedPreferencesDisabled: Boolean =
		!ConfigurationHolder.getInstance().config.featureFlags.isHideAdvancedPreferencesEnabled
	/**
	 * Captured by configure so updateSeekingGender can tell whether the chosen gender differs from
	 * the starting one; picking the starting gender again resets hasSeekingGenderUpdated to false.
	 */
	private var initialSeekingGender: Gender = Gender.UNDEFINED
	var hasSeekingGenderUpdated = false
		private set

	lateinit var dramerenFeatureProvider: DramerenFeatureProvider
	lateinit var phoenixFeatureProvider: PhoenixFeatureProvider
	lateinit var sensitiveDisclosureUseCase: HelpCenterUrlProvider
	lateinit var appConfiguration: AppPreferences

	/**
	 * Evaluated on each read, so it needs appConfiguration assigned and reflects the flag and
	 * preference at call time.
	 */
	private val showSensitiveDataDisclosure: Boolean
		get() = FeatureFlags.DockerSensitiveData.isEnabled() && appConfiguration.showSensitiveDisclosure.value

	/**
	 * Fires on every thumb move, so the criteria and range label update while dragging, not just
	 * on release.
	 */
	private val ageSliderListener: MultiSlider.OnThumbValueChangeListener =
		MultiSlider.OnThumbValueChangeListener { multiSlider, thumb, thumbIndex, value ->
			// The first thumb holds the minimum age, any other the maximum.
			if (thumbIndex == 0) {
				updateMinAge(value)
			} else {
				updateMaxAge(value)
			}
		}

	init {
		addView(binding.root)
	}

	private fun updateSensitiveDataDisclosure() {
		// Reads preferenceVisibility, which is why configure calls this after
		// updatePreferenceVisibility.
		binding.sensitiveDataDisclosure.isVisible = showSensitiveDataDisclosure && preferenceVisibility.value
		// The help center URL is fetched when the link is clicked, not when the text is built.
		val text = ClickableTextHelper.buildClickableText(context) {
			context.startActivity(
				WebViewActivity.newIntentWithLabel(context, "", sensitiveDisclosureUseCase.getHelpCenterUrl(), true, true)
			)
		}
		binding.sensitiveDataDisclosure.text = text
		binding.sensitiveDataDisclosure.movementMethod = LinkMovementMethod.getInstance()
	}

	fun updateSeekingGender(searchMode: SearchMode, gender: Gender) {
		// A gender that GenderDefaults rejects for this mode is ignored, leaving both the criteria
		// and hasSeekingGenderUpdated unchanged.
		if (!GenderDefaults.isAllowed(searchMode, gender)) return
		hasSeekingGenderUpdated = gender != initialSeekingGender
		_currentConfiguration.value = _currentConfiguration.value.copy(gender = gender)
	}

	fun updateMaxAge(newMaxAge: Int) {
		val criteria = _currentConfiguration.value.copy(maxAge = newMaxAge)
		// The label is built from the copied criteria, so it shows the new value alongside the
		// unchanged other bound before the flow is updated.
		binding.rangeSelection.text = context.getString(
			R.string.prefs_range,
			criteria.minAge,
			criteria.maxAge
		)
		_currentConfiguration.value = criteria
	}

	fun updateMinAge(newMinAge: Int) {
		val criteria = _currentConfiguration.value.copy(minAge = newMinAge)
		binding.rangeSelection.text = context.getString(
			R.string.prefs_range,
			criteria.minAge,
			criteria.maxAge
		)
		_currentConfiguration.value = criteria
	}

	fun updateSearchDistance(newSearchDistance: String?) {
		// Null or empty input leaves the distance unchanged.
		if (newSearchDistance.isNullOrEmpty()) return
		// The "max" label maps to the 9999 sentinel, and any other text is parsed as an Int; for
		// example, "50" becomes 50, and non-numeric text throws NumberFormatException.
		if (newSearchDistance == SEARCH_DISTANCE_MAX_NAME) {
			_currentConfiguration.value = _currentConfiguration.value.copy(distance = SEARCH_DISTANCE_MAX_VALUE)
		} else {
			_currentConfiguration.value = _currentConfiguration.value.copy(distance = newSearchDistance.toInt())
		}
	}

	/**
	 * Because && binds tighter than ||, this is true if the criteria differ from the starting ones
	 * (only once configure has run) or the toggle state differs from its starting value.
	 */
	val hasUpdatedSearchConfig: Boolean
		get() = startingConfiguration != null && currentConfiguration.value != startingConfiguration ||
				startingConfigEnabled != searchModeEnabled.value

	fun hideSeekingTitle() {
		binding.seekingTitleRoot.isVisible = false
	}

	fun configure(
		appConfiguration: AppPreferences,
		showProfileFiltersViewModel: ProfileFiltersViewModel,
		searchMode: SearchMode,
		optional: Boolean,
		enabled: Boolean,
		criteria: SearchCriteria,
		distanceIncrements: List<String>,
		ageIncrements: List<Int>,
		isMetricUnits: Boolean
	) {
		binding.searchType = searchMode
		// Starting and current criteria are set to the same object, so hasUpdatedSearchConfig
		// starts out false apart from the toggle.
		startingConfiguration = criteria
		_currentConfiguration.value = criteria
		initialSeekingGender = criteria.gender

		binding.seekingIcon.isVisible = !appConfiguration.isSeekingHidden().value
		binding.seekingLabel.isVisible = !appConfiguration.isSeekingHidden().value

		// Order matters here: the toggle sets the enabled baseline first, and setupGenderSeek runs
		// after updatePreferenceVisibility, so the genderSeekRoot visibility it sets is the one
		// that stands.
		setupSeekingToggle(searchMode, showProfileFiltersViewModel, optional, enabled)
		setupAgeSlider(criteria, ageIncrements)
		updatePreferenceVisibility(searchMode, enabled)
		setupGenderSeek(searchMode, criteria, enabled)
		setupDistanceSlider(criteria, distanceIncrements, isMetricUnits)
		showProfileFiltersViewModel.setDatingProfilePreferencesVisibility(isHideAdvancedPreferencesDisabled)
		updateSensitiveDataDisclosure()
	}

	/**
	 * Keeps the leading run of digits and dots. For example, " 25 km" trims to "25 km", stops at
	 * the space at index 2 and yields 25f, while "max" leaves an empty string, which throws.
	 */
	fun String.parseLeadingFloat(): Float {
		val trimmed = this.trim()
		val decimalIndex = trimmed.indexOfFirst { !it.isDigit() && it != '.' }
		val value = if (decimalIndex!= -1) trimmed.substring(0, decimalIndex) else trimmed
		return value.toFloat()
	}

	fun setViewsVisibility(visibility : Int, vararg views : View) {
		for(view in views) {
			view.visibility = visibility
		}
	}

	fun setupAgeSlider(criteria: SearchCriteria, ageIncrements: List<Int>) {
		// Expects a non-empty ascending list; last() and first() throw on an empty one.
		binding.ageRangeSlider.max = ageIncrements.last()
		binding.ageRangeSlider.min = ageIncrements.first()
		binding.ageRangeSlider.setOnThumbValueChangeListener(ageSliderListener)
		binding.ageRangeSlider.getThumb(0).setValue(criteria.minAge)
		binding.ageRangeSlider.getThumb(1).setValue(criteria.maxAge)
	}

	fun setupDistanceSlider(criteria: SearchCriteria, increments: List<String>, isMetricUnits: Boolean) {
		if (increments.size > 1) {
			val min = increments[0].parseLeadingFloat()
			val gap = increments[1].parseLeadingFloat() - min
			// The last increment is not parsed and may be "max"; its slot is one gap past the
			// second-to-last value. For ["10","20","30","max"], min is 10, the gap is 10, max is
			// 40 and there are 3 sections.
			val max = increments[increments.size - 2].parseLeadingFloat() + gap

			val measurement = if(isMetricUnits) {context.getString(R.string.prefs_km)} else {context.getString(R.string.prefs_mi)}
			binding.desiredDistance.text = resources.getString(R.string.search_type_surrounding_measurement,measurement)
			binding.distanceSeekBar.configBuilder.sectionCount(increments.size - 1).min(min).max(max).build()

			// The 9999 sentinel places the bar at the computed max slot instead of at 9999.
			if (criteria.distance == SEARCH_DISTANCE_MAX_VALUE) {
				binding.distanceSeekBar.setProgress(max)
			} else {
				binding.distanceSeekBar.setProgress(criteria.distance.toFloat())
			}

			// Section labels are the raw increment strings, with "max" shown capitalized.
			binding.distanceSeekBar.setCustomSectionTextArray { sectionCount, array ->
				array.clear()
				increments.forEachIndexed { index, s ->
					var value = s
					if (s == SEARCH_DISTANCE_MAX_NAME) {
						value = SEARCH_DISTANCE_MAX_NAME.capitalize()
					}
					array.put(index, value)
				}
				array
			}
		}
		// Attached even when there are fewer than two increments. On release, progress equal to
		// the bar's max maps back to "max" and the 9999 sentinel; otherwise the integer progress
		// is passed as text.
		binding.distanceSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListenerAdapter() {
			override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
				super.getProgressOnActionUp(bubbleSeekBar, progress, progressFloat)
				val value = if (bubbleSeekBar != null && progress == bubbleSeekBar.max.toInt()) {
					SEARCH_DISTANCE_MAX_NAME
				} else {
					progress.toString()
				}
				updateSearchDistance(value)
			}
		})
	}

	fun setupGenderSeek(toggleType: SearchMode, criteria: SearchCriteria, enabled: Boolean) {
		// Uses the lateinit appConfiguration and dramerenFeatureProvider, which must be assigned
		// before configure; the configure parameter does not set them.
		if (toggleType.supportsGenderSeek(appConfiguration, dramerenFeatureProvider)) {
			// Social mode gets its own title and always shows the Both option, while other modes
			// show it only when the app behavior enables both genders.
			val titleRes = if (toggleType == SearchMode.Social) R.string.search_i_am_open_to_meeting else R.string.search_gender
			binding.both.isVisible = toggleType == SearchMode.Social ||
					AppBehaviorAccessor.appBehavior.isBothGendersEnabled()

			binding.genderSeekTitle.text = context.getString(titleRes)
			// Handle visibility for the layout containing the gender options.
			binding.genderSeekRoot.isVisible = enabled || isHideAdvancedPreferencesDisabled
			binding.genderSeekRadioGroup.setOnCheckedChangeListener { _, checkedId ->
				when (checkedId) {
					R.id.men -> updateSeekingGender(toggleType, Gender.MALE)
					R.id.women -> updateSeekingGender(toggleType, Gender.FEMALE)
					R.id.both -> updateSeekingGender(toggleType, Gender.BOTH)
				}
			}
			// The radio group listener is already attached, so checking a button here can call
			// updateSeekingGender; for UNDEFINED, that can switch the criteria to BOTH and mark
			// the gender as updated.
			when (criteria.gender) {
				Gender.MALE -> binding.men.toggle()
				Gender.FEMALE -> binding.women.toggle()
				Gender.BOTH -> binding.both.toggle()
				Gender.UNDEFINED -> binding.both.toggle()
				else -> {
				}
			}
		} else {
			binding.genderSeekRoot.isVisible = false
		}
	}

	fun updatePreferenceVisibility(
		searchMode: SearchMode,
		enabled: Boolean
	) {
		// Visible when the mode is enabled or when advanced preferences are never hidden.
		_preferenceVisibility.value = enabled || isHideAdvancedPreferencesDisabled
		val advancedPrefereceVisibility = if (preferenceVisibility.value) View.VISIBLE else View.GONE
		val genderSeekVisibility = if (preferenceVisibility.value &&
				(searchMode.supportsGenderSeek(appConfiguration, dramerenFeatureProvider))) View.VISIBLE else View.GONE

		setViewsVisibility(
			advancedPrefereceVisibility,
			binding.distanceContainer,
			binding.ageLabel,
			binding.ageRangeSlider,
			binding.rangeSelection,
			binding.dividerThree
		)

		setViewsVisibility(genderSeekVisibility, binding.genderSeekRoot)
	}

	fun setupSeekingToggle(
		searchMode: SearchMode,
		showProfileFiltersViewModel: ProfileFiltersViewModel,
		optional: Boolean,
		enabled: Boolean
	) {
		// The switch is offered only for optional modes while the Phoenix feature is off.
		binding.setShowToggle(optional && !phoenixFeatureProvider.isEnabled())

		// A non-optional mode always counts as enabled, whatever the enabled argument says. This
		// value becomes the baseline that hasUpdatedSearchConfig compares against.
		_searchModeEnabled.value = !optional || enabled
		startingConfigEnabled = _searchModeEnabled.value

		binding.seekingEnabledSwitch.isChecked = enabled
		// Each switch change publishes the new state, updates and persists it through the view
		// model, and recomputes row visibility.
		binding.seekingEnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
			_searchModeEnabled.value = isChecked
			showProfileFiltersViewModel.setDatingProfilePreferencesVisibility(isChecked || isHideAdvancedPreferencesDisabled)
			showProfileFiltersViewModel.saveSearchModeToggle(binding.searchType, isChecked)
			updatePreferenceVisibility(searchMode, isChecked || isHideAdvancedPreferencesDisabled)
		}
	}

	fun selectSeekingGender(searchMode: SearchMode, gender: Gender) {
		if (!GenderDefaults.isAllowed(searchMode, gender)) return

		// RadioButton.toggle does nothing on an already checked button, so the explicit
		// updateSeekingGender call below still records the gender in that case.
		when (gender) {
			Gender.MALE -> binding.men.toggle()
			Gender.FEMALE -> binding.women.toggle()
			Gender.BOTH -> binding.both.toggle()
			else -> {
			}
		}

		updateSeekingGender(searchMode, gender)
	}

	fun uncheckSeekingEnabled() {
		// If the switch was checked, this fires its listener, which persists the off state and
		// hides the advanced rows unless they are never hidden.
		binding.seekingEnabledSwitch.isChecked = false
	}

	companion object {
		private const val SEARCH_DISTANCE_MAX_NAME = "max"
		/**
		 * Sentinel distance that stands for the "max" slider position.
		 */
		private const val SEARCH_DISTANCE_MAX_VALUE = 9999
	}
}
