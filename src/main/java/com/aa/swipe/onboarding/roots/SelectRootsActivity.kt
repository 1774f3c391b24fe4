/*
 * Shows roots options in a multi-select picker built on GenericSelectActivity and returns the
 * chosen canonical names. On creation it requests the options from the server. If the request
 * errors or the reply is unsuccessful, it builds the options from string resources instead. Either
 * way, prepareRoots marks preselected entries, attaches flag drawables and moves two entries to
 * the end before the adapter is filled. The Done text is enabled only while the adapter's click
 * callback reports a non-empty selection. createIntent builds the intent that callers use to open
 * and configure the picker.
 */
package com.aa.swipe.onboarding.roots

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.aa.swipe.data.response.RootsOptions
import com.aa.swipe.model.LocalizedNames
import com.aa.swipe.model.RootsData
import com.aa.swipe.onboarding.genericselect.GenericSelectActivity
import com.aa.swipe.util.RootsCountryToFlagMapping
import com.aa.swipe.R
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.data.request.GetRootsOptionsRequest
import java.util.Locale

class SelectRootsActivity : GenericSelectActivity<RootsData>() {

    override val screenName: String
        get() = TAG

    /**
     * Returns canonical names (RootsData.name) rather than display names under PICKER_LIST, which
     * CaptureRootsFragment reads back.
     */
    override fun createResultIntent(): Intent {
        val returnIntent = Intent()
        returnIntent.putExtra(
            "PICKER_LIST",
            ArrayList(adapter.selectedItems.map { it.name })
        )
        return returnIntent
    }

    public override val pickerItems: List<RootsData> get() {
        return this.pickerList
    }

    private val pickerList: List<RootsData> = emptyList()

    private val TAG = "SelectRootsActivity"

    /**
     * Offline fallback. Entries are matched by position: the i-th display string, the i-th
     * canonical name and the i-th flag-map key form one item. So the canonical array and the key
     * set must have at least as many elements as roots_options, and the order of the map's keys
     * decides each id. The same display string fills both en and es.
     */
    private fun buildLocalRootsOptions(): RootsOptions {
        val values = resources.getStringArray(R.array.roots_options)
        val valuesCanonical =
            resources.getStringArray(R.array.roots_canonical_name)
        val countryKeys = RootsCountryToFlagMapping.createFlagMap().keys.toIntArray()
        val data: MutableList<RootsData> = java.util.ArrayList()
        for (i in values.indices) {
            val roots = RootsData()
            roots.name = valuesCanonical[i]
            roots.id = countryKeys[i]
            val names = LocalizedNames()
            names.en = values[i]
            names.es = values[i]
            roots.localizedNames = names
            data.add(roots)
        }
        return RootsOptions(data)
    }

    private fun loadRootsOptions() {
        // Fetched on the IO scheduler and applied on the main thread; the error callback passes
        // null, so a failure also takes the local fallback.
        addDisposable(
            ApiClient.getInstance()
                .execute(GetRootsOptionsRequest())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ applyRootsResponse(it) }, { applyRootsResponse(null) })
        )
    }

    private fun applyRootsResponse(dataResponse: ApiResponse<RootsOptions>?) {
        timber.log.Timber.d("success: %s", dataResponse?.isSuccess)

        val options: RootsOptions
        // A successful reply must carry non-null data, or the !! throws.
        if (dataResponse != null && dataResponse.isSuccess) {
            options = prepareRoots(dataResponse.data!!)
        } else {
            options = prepareRoots(buildLocalRootsOptions())
        }
        adapter.setItemsWithSelection(options.roots, selectedList)
    }

    /**
     * Mutates the given RootsOptions in place and returns that same object.
     */
    private fun prepareRoots(rootsOptions: RootsOptions): RootsOptions {
        var catOperaIndex = 0
        var catOperaLocalizedIndex = 0
        for (i in rootsOptions.roots.indices) {
            // Mark the already selected roots and attach a flag drawable to each entry
            val roots: RootsData = rootsOptions.roots[i]
            // English locales use the en name and every other locale uses the es name; the !!
            // throws if an entry lacks localizedNames or that name.
            val name: String = if (Locale.getDefault().language == "en") {
                rootsOptions.roots[i].localizedNames?.en!!
            } else {
                rootsOptions.roots[i].localizedNames?.es!!
            }
            // An entry is preselected when its localized name, not its canonical name, appears in
            // selectedList.
            if (roots.name != null && selectedList.contains(name)) {
                roots.selectedRoot = true
            }

            // Records where ids 31 and 30 sit; if either id is absent, its index stays 0.
            if (roots.id != null && roots.id == 31) {
                catOperaIndex = i
            }

            if (roots.id != null && roots.id == 30) {
                catOperaLocalizedIndex = i
            }

            // Entries without a mapped flag get a transparent drawable
            val map = RootsCountryToFlagMapping.createFlagMap()
            val flag = if (map.containsKey(rootsOptions.roots[i].id)) {
                map[rootsOptions.roots[i].id]!!
            } else {
                R.drawable.transparent_drawable
            }
            rootsOptions.roots[i].drawable = flag
            rootsOptions.roots[i] = roots
        }

        // Move the entries with ids 31 and 30 to the end of the list
        val catOpera = rootsOptions.roots[catOperaIndex]
        val catOperaLocalized = rootsOptions.roots[catOperaLocalizedIndex]
        // The larger index is removed first so that the smaller one still points at its entry. For
        // example, with indices 3 and 7, position 7 is removed, then position 3. Re-adding at the
        // end leaves the id 30 entry second to last and the id 31 entry last.
        rootsOptions.roots.removeAt(maxOf(catOperaIndex, catOperaLocalizedIndex))
        rootsOptions.roots.removeAt(minOf(catOperaIndex, catOperaLocalizedIndex))
        rootsOptions.roots.add(rootsOptions.roots.size, catOperaLocalized)
        rootsOptions.roots.add(rootsOptions.roots.size, catOpera)
        return rootsOptions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootsOptions()

        // The Done bar starts grey; only the onClick callback below changes the state of the Done
        // text.
        binding.toolbarDone.setBackgroundColor(androidx.core.content.ContextCompat.getColor(applicationContext, R.color.greyLight))

        // Receives the selection reported by the adapter: a non-empty one enables Done in the
        // accent colour, and an empty one disables it and greys it out.
        adapter.onClick = {
            if (it.isNotEmpty()) {
                binding.doneText.isEnabled = true
                binding.doneText.setTextColor(androidx.core.content.ContextCompat.getColor(applicationContext, R.color.onboard_verify_accent))
            } else {
                binding.doneText.isEnabled = false
                binding.doneText.setTextColor(androidx.core.content.ContextCompat.getColor(applicationContext, R.color.greyLight))
            }
        }
    }

    companion object {
        /**
         * theme is stored as THEME_TYPE, and CaptureRootsFragment passes its TAG here.
         * MAX_SELECTIONS caps the picker at two roots. allRoots travels as an array under
         * PICKER_LIST and the current selection under SELECTED_LIST.
         */
        fun createIntent(
            context: Context,
            theme: String,
            allRoots: List<RootsData>,
            selectedRoots: List<String>
        ): Intent {
            val intent = Intent(context, SelectRootsActivity::class.java)
            intent.putExtra(
                "HEADER",
                context.getString(R.string.capture_roots_prompt)
            )
            intent.putExtra(
                "SUBHEADER",
                context.getString(R.string.select_roots)
            )
            intent.putExtra("MAX_SELECTIONS", 2)
            intent.putExtra("SHOW_DONE", true)
            intent.putExtra("THEME_TYPE", theme)
            intent.putExtra("PICKER_LIST", allRoots.toTypedArray())
            intent.putStringArrayListExtra("SELECTED_LIST", ArrayList(selectedRoots))
            return intent
        }
    }
}
