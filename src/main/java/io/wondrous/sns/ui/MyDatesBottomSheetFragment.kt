/*
 * Bottom sheet that hosts a DatesFragment in its container layout and dismisses itself when its
 * root view is clicked. It supplies its own injector and reports a height ratio of 0.8 through
 * getHeightRatio.
 */
package io.wondrous.sns.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aa.swipe.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.ModalBottomSheetFragment
import io.wondrous.sns.nextdate.dateshistory.DatesFragment
import util.ViewUtils

class MyDatesBottomSheetFragment : ModalBottomSheetFragment<MyDatesBottomSheetFragment>() {

    override fun createInjector(): SnsInjector<MyDatesBottomSheetFragment> = MyDatesInjector()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.sns_next_date_my_dates_container, container, false)

    /**
     * The child transaction uses replace with a fixed tag on this sheet's childFragmentManager. If
     * the view is created again, the container gets a fresh DatesFragment in place of any existing
     * one rather than a second one stacked on top.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A click anywhere on the root view calls dismiss().
        ViewUtils.setSafeOnClickListener(view) {
            dismiss()
        }

        // Host the dates list in the sheet's container
        childFragmentManager.beginTransaction()
                .replace(R.id.sns_next_date_container, DatesFragment.newInstance(), "viewers:fragments:myDates")
                .commit()
    }

    override fun getHeightRatio(): Float {
        return 0.8f
    }

    companion object {
        fun newInstance() = MyDatesBottomSheetFragment()
    }
}
