/*
 * Fills one picker row with a country's name, bracketed dial code and flag text.
 */
package app.ui.countrycode

import com.aa.swipe.databinding.ItemCountryCodeBinding
import com.aa.swipe.network.domains.auth.model.Country
import com.aa.swipe.widget.recyclerview.BaseViewHolder

class CountryViewHolder(binding: ItemCountryCodeBinding) :
    BaseViewHolder<Country, ItemCountryCodeBinding>(binding) {
    override fun bind(
        observable: Country?,
        newSelected: Boolean,
    ) {
        binding.countryName.text = observable?.name
        // Code 44 shows "(+44)"; a null Country shows "(+null)" while name and flag become null.
        binding.code.text = "(+${observable?.code})"
        binding.flag.text = observable?.icon
    }
}
