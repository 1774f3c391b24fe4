/*
 * Full-screen list from which the user picks a country code. Each onCreateView sets up the list
 * and requests the codes. When the response arrives, a CountryCodeAdapter is attached and its taps
 * are forwarded on codeSelected, while a tap on the root view emits on close. Both are
 * PublishSubjects, so the host must subscribe before the user acts.
 */
package com.aa.swipe.auth.sms.phone.countrycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.data.request.CountryCodeRequest
import com.aa.swipe.data.response.CountryCodeResponse
import com.aa.swipe.model.CountryCode
import com.aa.swipe.ui.DividerDecoration
import com.aa.swipe.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.res.ViewUtils

class CountryCodePickerFragment : BaseFragment() {

    override val TAG: String = "CountryCodePickerFragment"

    private val codeSelectedSubject: PublishSubject<CountryCode> = PublishSubject.create()
    private val closeSubject: PublishSubject<Boolean> = PublishSubject.create()

    val codeSelected : Observable<CountryCode>
        get() = codeSelectedSubject

    val close : Observable<Boolean>
        get() = closeSubject

    companion object {
        fun newInstance() : CountryCodePickerFragment {
            return CountryCodePickerFragment()
        }
    }

    /**
     * Assigned in onCreateView and read again when the codes arrive, to find the list.
     */
    lateinit var rootView : View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_country_code, container, false)
        rootView = view
        // The listener sits on the whole root view, so any tap that no child consumes, such as a
        // tap outside the list rows, closes the picker.
        ViewUtils.setClickListener(rootView) { this.onCloseClick(it) }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val codeList = rootView.findViewById<RecyclerView>(R.id.country_code_list)
        codeList.layoutManager = layoutManager

        // A DividerDecoration built from the divider_line drawable is passed to the list.
        codeList.g(DividerDecoration(context, R.drawable.divider_line))

        // The list has no adapter until this request returns, so it stays empty until then.
        loadCountryCodes()

        return rootView
    }

    fun loadCountryCodes() {
        val request = CountryCodeRequest()
        ApiClient
                .getInstance()
                .execute(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .w1({ this.onCountryCodesLoaded(it) }, { }).also { addDisposable(it) }
    }


    private fun onCloseClick(v: View?) {
        closeSubject.onNext(true)
    }

    private fun onCountryCodesLoaded(it: ApiResponse<*>) {
        // requireContext throws if the fragment is detached by the time the response arrives.
        val context = requireContext()
        val countryResponse = it.body() as CountryCodeResponse
        val ccAdapter = CountryCodeAdapter(context, countryResponse.countryCodes)
        // Each tapped CountryCode is passed straight on to codeSelected.
        ccAdapter.clicks.v1 { this.onCodeSelected(it) }
        val codeList = rootView.findViewById<RecyclerView>(R.id.country_code_list)
        codeList.adapter = ccAdapter
    }

    private fun onCodeSelected(it: CountryCode?){
        codeSelectedSubject.onNext(it)
    }
}
