/*
 * Shows a full-screen list of the countries passed in through its arguments and lets the user pick
 * one. A tap on a row sends the country to the activity-scoped SmsAuthViewModel, which is the same
 * instance SmsPhoneFragment uses. The picker removes itself by popping the parent back stack. It
 * does this when the view model sends DismissCountryCodeDialog, or when a touch is released on
 * empty root area.
 */
package com.aa.swipe.auth.sms.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aa.swipe.R
import com.aa.swipe.auth.sms.model.SmsAuthAction
import com.aa.swipe.auth.sms.model.SmsAuthCommand
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.databinding.CountryCodeListBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.model.Country
import com.aa.swipe.ui.DividerItemDecoration
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import com.aa.swipe.widget.recyclerview.ItemClickListener
import app.ui.countrycode.CountryCodePickerAdapter

class CountryCodePickerFragment : BaseFragment() {
    override val TAG: String = "CountryCodePickerFragment"
    /**
     * Because the view model is scoped to the activity, a selection dispatched here reaches the
     * same SmsAuthViewModel that the phone screen observes.
     */
    val viewmodel by activityViewModels<SmsAuthViewModel>()
    /**
     * The adapter is built lazily on first use in onCreateView and is kept on the fragment, so a
     * recreated view reuses the same adapter instance.
     */
    val adapter by lazy { createAdapter() }

    private lateinit var binding: CountryCodeListBinding

    companion object {
        const val COUNTRIES_KEY = "countries_key"

        /**
         * Use this factory rather than the constructor, because onCreateView reads the list only
         * from the arguments bundle.
         */
        fun newInstance(countries: List<Country>): CountryCodePickerFragment {
            val arg = Bundle()
            // putParcelableArrayList needs an ArrayList, so the incoming List is copied into one.
            arg.putParcelableArrayList(COUNTRIES_KEY, ArrayList(countries))
            return CountryCodePickerFragment().apply {
                this.arguments = arg
            }
        }

        private fun CountryCodePickerFragment.createAdapter() =
            CountryCodePickerAdapter()
    }

    override val viewModels: List<MviViewModel<*>>
        get() = listOf(viewmodel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CountryCodeListBinding.inflate(inflater, container, false).also {
            it.countryCodeList.layoutManager = LinearLayoutManager(
                it.countryCodeList.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            it.countryCodeList.addItemDecoration(
                DividerItemDecoration(
                    it.countryCodeList.context,
                    R.drawable.divider_with_small_margin
                )
            )
            it.countryCodeList.adapter = adapter
            // If no arguments or no list are present, an empty list is submitted and the picker
            // shows no rows.
            val countries = arguments?.getParcelableArrayList<Country>(COUNTRIES_KEY) ?: emptyList<Country>()
            adapter.submitList(countries)
            adapter.itemClickListener = object : ItemClickListener<Country> {
                override fun onItemClick(model: Country?, viewHolder: BaseViewHolder<Country, *>) {
                    // A null model is ignored, so no action is dispatched.
                    model ?: return
                    // Selecting a row does not pop this fragment. It stays until a
                    // DismissCountryCodeDialog command arrives or a touch ends on the root.
                    viewmodel.dispatchAction(SmsAuthAction.CountryCodeSelected(country = model))
                }
            }
            // Touches that no child view consumes reach the root; when one ends it runs the same
            // popBackStack() call as DismissCountryCodeDialog.
            it.root.setOnTouchListener { v: View?, event: MotionEvent? ->
                if (event?.action == MotionEvent.ACTION_UP) {
                    // This pops the top entry of the parent back stack, which is the transaction
                    // added by SmsPhoneFragment.showCountryCodePicker when this picker is on top.
                    parentFragmentManager.popBackStack()
                }
                // consume the touch so it does not fall through to the views below
                true
            }
        }
        return binding.root
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SmsAuthCommand.DismissCountryCodeDialog -> {
                // Every other command is ignored by this screen.
                parentFragmentManager.popBackStack()
            }

            else -> {
            }
        }
    }
}
