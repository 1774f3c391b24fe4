/*
 * Abstracts an ad card's data binding so callers can bind an AdViewModel, reach its views and
 * refresh its text without depending on the layout's binding class.
 */
package com.aa.swipe.swipe

import android.view.View
import com.aa.swipe.ads.AdViewModel
import com.google.android.gms.ads.nativead.AdChoicesView
import com.aa.swipe.databinding.AdBinding

interface AdBindingWrapper {
    
    var viewModel: AdViewModel?
    
    val binding: AdBinding
    fun getRoot(): View
    
    fun getAdChoicesView(): AdChoicesView

    fun reset()
    
    fun setInteractor(interactor: DismissAdInteractor?)

    fun update(title: String, subtitle: String?, callToAction: String?, showAdIcon: Boolean)

}
