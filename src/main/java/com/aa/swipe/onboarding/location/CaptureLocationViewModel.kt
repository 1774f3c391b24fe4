/*
 * Holds the bindable state for the location screen: which of three views is shown and the user's
 * gender. Changing either one notifies the bound views. The state starts at `showSimple`, and the
 * fragment switches it to rationale or settings after a denied permission request.
 */
package com.aa.swipe.onboarding.location

import androidx.databinding.Bindable
import com.aa.swipe.onboarding.gender.model.Gender
import logging.Logger
import com.aa.swipe.core.viewModel.BaseViewModel

class CaptureLocationViewModel : BaseViewModel() {
    companion object {
        private val TAG = CaptureLocationViewModel::class.java.name
    }

    enum class LocationViewState {
        showSimple,
        showRationale,
        showSettings
    }

    @get:Bindable
    var viewState: LocationViewState = LocationViewState.showSimple
        set(value) {
            field = value
            notifyPropertyChanged(51)
            Logger.debug("ViewState Updated: $value")
        }

    var gender: Gender? = null
        set(value) {
            field = value
            notifyChange()
        }

    fun showRationale() {
        viewState = LocationViewState.showRationale
    }

    fun showSettings() {
        viewState = LocationViewState.showSettings
    }
}
