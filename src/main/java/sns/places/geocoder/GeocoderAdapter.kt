/*
 * Feeds geocoder search results into an AutoCompleteTextView's dropdown. The text view asks the
 * adapter for its filter, which looks up the typed text by name. The filter keeps up to five
 * matches that have a locality and wraps each as a GeoResultItem, and publishResults then replaces
 * the adapter's items with them. The filter and its Geocoder are built once, on first request,
 * using the default locale.
 */
package sns.places.geocoder

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.androidx.core.view.applySlideUpHack
import java.util.Locale

class GeocoderAdapter constructor(
        context: Context
) : ArrayAdapter<GeoResultItem>(context, android.R.layout.simple_list_item_1, android.R.id.text1) {

    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val geoFilter = lazy { GeoFilter(Geocoder(context, Locale.getDefault())) }

    fun attachTo(view: AutoCompleteTextView) {
        view.isSingleLine = true
        view.setAdapter(this)
        view.applySlideUpHack()
    }

    override fun getFilter(): Filter {
        return lazyFilter
    }

    val lazyFilter: Filter
        get() = geoFilter.value

    @Suppress("DEPRECATION")
    inner class GeoFilter constructor(
            private val geocoder: Geocoder
    ) : Filter() {

        override fun convertResultToString(resultValue: Any?): CharSequence {
            return if (resultValue is Address) {
                resultValue.getAddressLine(0)
            } else {
                super.convertResultToString(resultValue)
            }
        }

        /**
         * Filter runs this off the main thread; a null constraint returns plain FilterResults,
         * which publishResults treats as no data.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return if (constraint == null) {
                FilterResults()
            } else {
                val list = geocoder.getFromLocationName(constraint.toString(), 5)
                        ?.filter { it.locality != null }
                        ?.map { GeoResultItem(it) }
                        ?: emptyList()
                return GeoFilterResults(list)
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Items are cleared first so each result set replaces, rather than extends, the
            // previous one; only a GeoFilterResults counts as data, and anything else invalidates
            // the list.
            this@GeocoderAdapter.clear()
            if (results is GeoFilterResults) {
                addAll(results.addresses)
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }

        private inner class GeoFilterResults constructor(
                val addresses: List<GeoResultItem>
        ) : FilterResults() {

            /**
             * Mirrors the list into the base values and count fields.
             */
            init {
                values = addresses
                count = addresses.size
            }
        }
    }
}
