/*
 * Shows Country items in a list, diffing updates with CountryDiffCallback and wrapping each
 * inflated row binding in a CountryViewHolder that fills it.
 */
package app.ui.countrycode

import android.view.LayoutInflater
import android.view.ViewGroup
import com.aa.swipe.databinding.ItemCountryCodeBinding
import com.aa.swipe.network.domains.auth.model.Country
import com.elvodex.util.CountryDiffCallback
import com.aa.swipe.widget.recyclerview.BaseListAdapter

class CountryCodePickerAdapter :
    BaseListAdapter<Country, CountryViewHolder>(CountryDiffCallback()) {
    companion object {
        const val TAG = "CountryCodePickerFragment"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }
}
