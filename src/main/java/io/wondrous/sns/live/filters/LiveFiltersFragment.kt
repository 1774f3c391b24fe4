/*
 * Fragment that edits live-stream search filters (gender, wants-to-meet, near-my-age, location
 * scope and languages) and reports cancel or save to its host activity. onAttach injects
 * dependencies, binds the host as the listener and starts a location lookup, and onCreate reads
 * the starting filters from the arguments. onViewCreated binds the views and observes the view
 * model's config, which builds the spinners. The location comes from the device's last known
 * position through a geocoder, and falls back to the country in the user's mini profile. The
 * awaitingLocation flag keeps the progress bar up until that lookup ends. Saving writes the UI
 * state back into the same SnsSearchFilters object that is then passed to onSave.
 */
package io.wondrous.sns.live.filters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.meetme.util.android.PermissionUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.LiveFiltersConfig
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.rx.DefaultErrorConsumer
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.Language
import io.wondrous.sns.util.Region
import java.io.IOException
import java.util.Locale
import java.util.SortedSet
import java.util.TreeSet
import javax.inject.Inject
import com.google.android.gms.location.LocationServices
import com.aa.swipe.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.res.ViewUtils

class LiveFiltersFragment : SnsFragment() {

    companion object {
        val TAG = LiveFiltersFragment::class.java.simpleName

        /**
         * Request code for the language picker; onActivityResult only handles results carrying
         * this code.
         */
        private const val REQUEST_LANGUAGES = 257

        /**
         * The filters are stored under "filters", the key onCreate reads back; without it onCreate
         * throws.
         */
        fun newInstance(searchFilters: SnsSearchFilters) = LiveFiltersFragment().apply {
            arguments = Bundle().apply {
                putParcelable("filters", searchFilters)
            }
        }
    }

    @Inject
    internal lateinit var profileRepository: ProfileRepository
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @ViewModel
    @Inject
    lateinit var filtersViewModel: LiveFiltersViewModel

    /**
     * Set in onCreate and changed in place by saveFilters, so the object handed to onSave is this
     * same instance with the edits applied.
     */
    private lateinit var searchFilters: SnsSearchFilters
    /**
     * Set in onAttach, which throws if the host context does not implement FiltersListener.
     */
    private lateinit var filtersListener: FiltersListener

    /**
     * Index-aligned with the gender spinner's adapter, so a spinner position maps straight back to
     * a filter string; only initialized once setupGenderSpinner runs.
     */
    private lateinit var genders: MutableList<GenderFilter>
    /**
     * Index-aligned with the wants-to-meet adapter; stays uninitialized when there are too few
     * options, which selectWantsToMeet guards against.
     */
    private lateinit var wantsToMeetList: MutableList<WantsToMeetFilter>
    /**
     * Country name, code and region come either from the geocoder or the mini profile;
     * updateLocationOptions shows the country and region buttons only when both countryName and
     * region are non-null.
     */
    private var countryName: String? = null
    private var countryCode: String? = null
    private var region: Region? = null
    /**
     * True from requestLocation until a lookup path finishes; while true, updateLocationOptions
     * returns early and the progress bar stays visible.
     */
    private var awaitingLocation: Boolean = false
    private lateinit var loadingView: ProgressBar
    private lateinit var genderSpinner: Spinner
    private lateinit var wantsToMeetSpinner: Spinner
    private lateinit var locationRadioGroup: RadioGroup
    private lateinit var countryButton: RadioButton
    private lateinit var regionButton: RadioButton
    private lateinit var worldButton: RadioButton
    private lateinit var languagesTextView: TextView
    private lateinit var interestedInTextView: TextView
    private lateinit var nearMyAgeLayout: View
    private lateinit var nearMyAgeSwitch: Switch
    /**
     * Replaced in onCreate with a set ordered by display name, and again in loadLanguages by a set
     * in Language's natural order.
     */
    private var selectedLanguages: SortedSet<Language> = TreeSet()
    private var allLanguages = Language.values()

    interface FiltersListener {

        fun onCancel()

        fun onSave(searchFilters: SnsSearchFilters)
    }

    /**
     * Resets wants-to-meet to "any" whenever the gender position actually changes; lastPosition is
     * seeded with the current selection, so a callback that reports the position already shown
     * leaves the user's choice alone.
     */
    private inner class GenderChangeListener(var lastPosition: Int) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (lastPosition != position) {
                // No effect if "any" is not among the configured wants-to-meet options.
                selectWantsToMeet("any")
            }
            lastPosition = position
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // No-op
        }
    }

    /**
     * The ArrayAdapter displays toString(), so the spinner shows label while filter is the value
     * written into the search filters.
     */
    private class GenderFilter(val filter: String, val label: String) {

        override fun toString() = label
    }

    private class WantsToMeetFilter(val filter: String, val label: String) {

        override fun toString() = label
    }

    /**
     * Fallback lookup: fetches the current user, then that user's mini profile, and delivers the
     * result on the main thread. Success and error both clear awaitingLocation and refresh the
     * options, so the loading state always ends.
     */
    private fun loadMiniProfile() {
        profileRepository.getCurrentUser()
            .flatMap { profileRepository.getMiniProfile(it.objectId, null) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DefaultErrorConsumer<SnsMiniProfile>() {
                override fun onSuccess(miniProfile: SnsMiniProfile) {
                    // The request can finish after the fragment is detached; its views must not be
                    // touched then.
                    if (!isAdded) {
                        return
                    }
                    applyMiniProfile(miniProfile)
                    awaitingLocation = false
                    updateLocationOptions()
                }

                override fun onError(throwable: Throwable) {
                    if (!isAdded) {
                        return
                    }
                    awaitingLocation = false
                    updateLocationOptions()
                }
            })
    }

    /**
     * Returns "all" when the gender spinner was never set up (config offered at most one gender)
     * or nothing is selected.
     */
    private fun getSelectedGender(): String {
        val position = if (::genderSpinner.isInitialized) genderSpinner.getSelectedItemPosition() else AdapterView.INVALID_POSITION
        return if (position == AdapterView.INVALID_POSITION) {
            "all"
        } else {
            genders[position].filter
        }
    }

    /**
     * Returns "any" when the wants-to-meet spinner was never set up or has no selection.
     */
    private fun getSelectedWantsToMeet(): String {
        val position = if (::wantsToMeetSpinner.isInitialized) wantsToMeetSpinner.getSelectedItemPosition() else AdapterView.INVALID_POSITION
        return if (position == AdapterView.INVALID_POSITION) {
            "any"
        } else {
            wantsToMeetList[position].filter
        }
    }

    private fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * Returns false and leaves the stub uninflated when there are zero or one genders; applyConfig
     * then skips the wants-to-meet setup, because those views live inside the same stub.
     */
    private fun setupGenderSpinner(availableGenders: List<String>, defaultGenderFilter: String?): Boolean {
        if (availableGenders.size <= 1) {
            return false
        }
        // The stub must be inflated before the spinners and label inside the looking-for section
        // can be found.
        requireView().findViewById<ViewStub>(R.id.sns_gender_stub)!!.inflate()
        val view = requireView()
        val root = view.findViewById<View>(R.id.sns_live_filters_looking_for)!!
        genderSpinner = root.findViewById<Spinner>(R.id.sns_filter_gender_spinner)!!
        wantsToMeetSpinner = root.findViewById<Spinner>(R.id.sns_filter_wants_to_meet_spinner)!!
        interestedInTextView = root.findViewById<TextView>(R.id.sns_filter_interested_in)!!

        val genders = ArrayList<GenderFilter>()
        // Unknown strings are dropped, e.g. ["female", "male", "other"] yields two entries, Women
        // then Men, in config order.
        for (gender in availableGenders) {
            val filter = when (gender) {
                "female" -> GenderFilter("female", getString(R.string.sns_live_filters_gender_women))
                "all" -> GenderFilter("all", getString(R.string.sns_live_filters_gender_anyone))
                "male" -> GenderFilter("male", getString(R.string.sns_live_filters_gender_men))
                else -> null
            }
            if (filter != null) {
                genders.add(filter)
            }
        }
        this.genders = genders
        genderSpinner.adapter = createSpinnerAdapter(this.genders)

        // A gender already saved in the filters wins over the config default; if neither matches
        // an entry, the spinner keeps position 0.
        var selectedFilter = defaultGenderFilter
        if (searchFilters.gender != null) {
            selectedFilter = searchFilters.gender
        }
        selectGender(selectedFilter)

        // Attached only after the initial selection, seeded with that position, so setting up the
        // spinner does not reset wants-to-meet.
        genderSpinner.onItemSelectedListener = GenderChangeListener(genderSpinner.getSelectedItemPosition())
        return true
    }

    private fun setupWantsToMeetSpinner(availableWantsToMeet: List<String>, defaultWantsToMeet: String?) {
        // With at most one option the choice is meaningless, so both the label and the spinner are
        // hidden and getSelectedWantsToMeet falls back to "any".
        if (availableWantsToMeet.size <= 1) {
            interestedInTextView.visibility = View.GONE
            wantsToMeetSpinner.visibility = View.GONE
            return
        }

        val wantsToMeet = ArrayList<WantsToMeetFilter>()
        for (wantToMeet in availableWantsToMeet) {
            val filter = when (wantToMeet) {
                "any" -> WantsToMeetFilter("any", getString(R.string.sns_live_filters_wants_to_meet_anyone))
                "men" -> WantsToMeetFilter("men", getString(R.string.sns_live_filters_wants_to_meet_men))
                "both" -> WantsToMeetFilter("both", getString(R.string.sns_live_filters_wants_to_meet_both))
                "women" -> WantsToMeetFilter("women", getString(R.string.sns_live_filters_wants_to_meet_women))
                else -> null
            }
            if (filter != null) {
                wantsToMeet.add(filter)
            }
        }
        this.wantsToMeetList = wantsToMeet
        wantsToMeetSpinner.adapter = createSpinnerAdapter(wantsToMeetList)

        // Same precedence as gender: the saved filter beats the config default.
        var selectedFilter = defaultWantsToMeet
        if (searchFilters.wantsToMeet != null) {
            selectedFilter = searchFilters.wantsToMeet
        }
        selectWantsToMeet(selectedFilter)
    }

    /**
     * Copies the UI state into searchFilters. Exactly one location mode is kept: country sets only
     * the country code, region sets only the region name, and any other state, including nothing
     * checked, means world.
     */
    private fun saveFilters() {
        searchFilters.gender = getSelectedGender()
        searchFilters.wantsToMeet = getSelectedWantsToMeet()
        searchFilters.isNearMyAge = nearMyAgeSwitch.isChecked
        val checkedButtonId = locationRadioGroup.getCheckedRadioButtonId()
        if (checkedButtonId == countryButton.getId()) {
            searchFilters.country = countryCode
            searchFilters.region = null
            searchFilters.isWorld = false
        } else if (checkedButtonId == regionButton.getId()) {
            searchFilters.country = null
            searchFilters.region = if (region != null) region!!.name else null
            searchFilters.isWorld = false
        } else {
            searchFilters.country = null
            searchFilters.region = null
            searchFilters.isWorld = true
        }
        // Language codes are written in the set's iteration order.
        searchFilters.languages = selectedLanguages.map { it.code }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The toolbar up button cancels without saving; only the save menu item writes the
        // filters.
        return if (itemId == android.R.id.home) {
            filtersListener.onCancel()
            true
        } else if (itemId == R.id.menu_save) {
            saveFilters()
            filtersListener.onSave(searchFilters)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Scans the whole list without stopping, so the last match wins; with no match the current
     * selection stays.
     */
    private fun selectGender(filter: String?) {
        for ((index, genderFilter) in genders.withIndex()) {
            if (genderFilter.filter == filter) {
                genderSpinner.setSelection(index)
            }
        }
    }

    private fun selectWantsToMeet(filter: String?) {
        // Needed because the wants-to-meet list is never built when the config offers at most one
        // option.
        if (!::wantsToMeetList.isInitialized || wantsToMeetList.isEmpty()) {
            return
        }

        for (i in 0 until wantsToMeetList.size) {
            if (wantsToMeetList[i].filter == filter) {
                wantsToMeetSpinner.setSelection(i)
                return
            }
        }
    }

    /**
     * Joins display names with ", "; an empty set hides the text instead of showing an empty line.
     */
    private fun showLanguages(languages: Set<Language>) {
        if (languages.isNotEmpty()) {
            languagesTextView.setText(languages.joinToString(", ") { it.displayName })
            languagesTextView.visibility = View.VISIBLE
        } else {
            languagesTextView.visibility = View.GONE
        }
    }

    /**
     * The switch is set from the saved filters only when near-my-age is enabled; otherwise its row
     * is hidden.
     */
    private fun applyConfig(config: LiveFiltersConfig) {
        val nearMyAgeEnabled = config.nearMyAgeEnabled
        nearMyAgeLayout.visibility = if (nearMyAgeEnabled) View.VISIBLE else View.GONE
        if (nearMyAgeEnabled) {
            nearMyAgeSwitch.isChecked = searchFilters.isNearMyAge
        }
        if (setupGenderSpinner(config.availableGenderFilters, config.defaultGenderFilter)) {
            setupWantsToMeetSpinner(config.availableOrientationFilters, config.defaultOrientationFilter)
        }
    }

    /**
     * Turns the device location into country and region. Geocoding runs on the io scheduler and
     * asks for at most one address, and an IOException becomes an empty list. If no country name
     * results, or the location is null, the mini profile is used instead.
     */
    private fun resolveLocation(location: Location?) {
        if (location != null) {
            val geocoder = Geocoder(requireContext(), Locale.getDefault())
            Single.fromCallable<List<Address>> {
                try {
                    geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList()
                } catch (e: IOException) {
                    e.printStackTrace()
                    emptyList()
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { addresses ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    if (addresses.isNotEmpty()) {
                        val address = addresses[0]
                        countryCode = address.countryCode
                        countryName = address.countryName
                        // Region.fromCountry can return null, leaving region unset;
                        // updateLocationOptions then hides both buttons and selects world.
                        countryCode?.let { Region.fromCountry(it) }?.let {
                            region = it
                        }
                    }

                    // Also covers an address that has no country name, not just an empty result.
                    if (countryName == null) {
                        loadMiniProfile()
                    } else {
                        awaitingLocation = false
                        updateLocationOptions()
                    }
                }
        } else {
            loadMiniProfile()
        }
    }

    private fun applyMiniProfile(miniProfile: SnsMiniProfile) {
        // The profile's country is treated as a country code; Locale("", code).displayName gives
        // its name in the default locale, e.g. "US" becomes "United States" under an English
        // locale.
        miniProfile.userDetails?.country?.let { country ->
            this.countryCode = country
            this.countryName = Locale("", country).displayName
            Region.fromCountry(country)?.let { region = it }
        }
    }

    /**
     * Codes that Language.fromCode cannot map are dropped silently.
     */
    private fun loadLanguages() {
        val languages = searchFilters.languages
                .mapNotNull { Language.fromCode(it) }
        selectedLanguages = languages.toSortedSet()
        showLanguages(selectedLanguages)
    }

    private fun updateLocationOptions() {
        // Runs from onViewCreated and again when a location lookup path ends; only the call made
        // after the flag clears does any work.
        if (awaitingLocation) {
            // Let's wait until we know what to show
            return
        }

        hideLoading()

        if (countryName != null && region != null) {
            countryButton.text = countryName
            regionButton.text = region!!.regionName()

            countryButton.visibility = View.VISIBLE
            regionButton.visibility = View.VISIBLE

            // A choice is only made while nothing is checked, so a later run keeps the user's
            // pick. The order is saved country, then saved region, then saved world, then the
            // default.
            if (locationRadioGroup.checkedRadioButtonId == -1) {
                if (searchFilters.country != null) {
                    selectCountryLocation()
                } else if (searchFilters.region != null) {
                    selectRegionLocation()
                } else if (searchFilters.isWorld) {
                    selectWorldLocation()
                } else {
                    selectDefaultLocation()
                }
            }
        } else {
            countryButton.visibility = View.GONE
            regionButton.visibility = View.GONE

            // We have no location
            selectWorldLocation()
        }
    }

    private fun selectCountryLocation() {
        locationRadioGroup.check(countryButton.id)
    }

    /**
     * Select the default location: region for US and CA, anywhere otherwise
     */
    private fun selectDefaultLocation() {
        // The comparison ignores case; a null countryCode matches neither and leads to world.
        if ("US".equals(countryCode, ignoreCase = true) || "CA".equals(countryCode, ignoreCase = true)) {
            selectRegionLocation()
        } else {
            selectWorldLocation()
        }
    }

    private fun selectRegionLocation() {
        locationRadioGroup.check(regionButton.id)
    }

    private fun selectWorldLocation() {
        locationRadioGroup.check(worldButton.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById<ProgressBar>(R.id.sns_live_filters_progressbar)!!
        // Tints the spinner's indeterminate drawable with the section header text color.
        loadingView.indeterminateDrawable.setColorFilter(resources.getColor(R.color.sns_live_filters_section_header_text_color), PorterDuff.Mode.SRC_IN)
        nearMyAgeLayout = view.findViewById<View>(R.id.sns_live_filters_near_my_age_layout)!!
        nearMyAgeSwitch = view.findViewById<Switch>(R.id.sns_live_filters_near_my_age_switch)!!
        locationRadioGroup = view.findViewById<RadioGroup>(R.id.sns_live_filters_location_group)!!
        countryButton = view.findViewById<RadioButton>(R.id.sns_live_filters_location_country_button)!!
        regionButton = view.findViewById<RadioButton>(R.id.sns_live_filters_location_region_button)!!
        worldButton = view.findViewById<RadioButton>(R.id.sns_live_filters_location_anywhere_button)!!
        languagesTextView = view.findViewById<TextView>(R.id.sns_live_filters_languages_text_view)!!
        ViewUtils.setOnClickListener(
                view.findViewById<TextView>(R.id.sns_live_filters_select_more_button),
                View.OnClickListener { openLanguagesPicker() }
        )
        // Tied to the view lifecycle, so config updates stop when the view is destroyed; each
        // emission reruns applyConfig.
        filtersViewModel.getLiveFilters().observe(viewLifecycleOwner, Observer { config -> applyConfig(config) })
        // Shows the location buttons if the lookup started in onAttach has already finished;
        // otherwise it returns and the progress bar stays.
        updateLocationOptions()
        loadLanguages()
    }

    private fun openLanguagesPicker() {
        startActivityForResult(
                LanguagesActivity.createIntent(requireContext(), allLanguages, selectedLanguages.toTypedArray()),
                REQUEST_LANGUAGES
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A canceled result or missing data leaves the current selection as it was.
        if (requestCode == REQUEST_LANGUAGES) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Clearing and refilling keeps the set's existing comparator, rather than
                // replacing the set.
                selectedLanguages.clear()
                val languages = data.getSerializableExtra("selected_languages") as Array<*>?
                selectedLanguages.addAll(languages?.map { it as Language } ?: emptyList())
                showLanguages(selectedLanguages)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the fields are ready for the lifecycle calls
        // that follow.
        buildFragmentComponent().filtersComponent().inject(this)
        super.onAttach(context)
        if (context is FiltersListener) {
            filtersListener = context
        } else {
            throw IllegalStateException("$context must implement FiltersListener!")
        }
        // The location lookup starts here, before any view exists, so its result may arrive before
        // or after onViewCreated.
        requestLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing filters fail fast with IllegalArgumentException.
        searchFilters = requireArguments().getParcelable<SnsSearchFilters>("filters")
                ?: throw IllegalArgumentException("No initial filters supplied.")
        setHasOptionsMenu(true)
        // Orders selected languages by display name, which also sets the order the picker receives
        // them in.
        selectedLanguages = TreeSet<Language>(Comparator { language1, language2 ->
            language1.displayName.compareTo(language2.displayName)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_live_filters_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sns_fragment_live_filters, container, false)
    }

    /**
     * Shared by both spinners: one layout for the closed item and another for the dropdown rows.
     */
    private fun <T> createSpinnerAdapter(items: List<T>): ArrayAdapter<T> {
        val adapter = ArrayAdapter(requireContext(), R.layout.sns_live_filters_spiner_item, items)
        adapter.setDropDownViewResource(R.layout.sns_live_filters_spiner_drop_down_item)
        return adapter
    }

    /**
     * The lint warning is suppressed because lastLocation is only reached after PermissionUtils
     * confirms location permission.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        // Set first so that any updateLocationOptions call waits until one of the lookup paths
        // below finishes.
        awaitingLocation = true
        if (context != null && PermissionUtils.hasLocationPermissions(requireContext())) {
            val client = LocationServices.getFusedLocationProviderClient(requireContext())
            // lastLocation can deliver null; resolveLocation handles that by falling back to the
            // mini profile.
            client.lastLocation
                    .addOnSuccessListener(OnSuccessListener<Location> { location ->
                        if (!isAdded) {
                            return@OnSuccessListener
                        }
                        resolveLocation(location)
                    })
                    .addOnFailureListener(OnFailureListener { e ->
                        e.printStackTrace()
                        // Any failure of the location task falls back to the profile country;
                        // loadMiniProfile checks isAdded itself before touching views.
                        loadMiniProfile()
                    })
        } else {
            loadMiniProfile()
        }
    }
}
