package com.aa.swipe.feedback

import app.base.viewmodel.BaseViewModel

/**
 * Title and copy notify only their own binding ids; a state change notifies every property so all
 * bound views refresh.
 */
class FeedbackViewModel(state: FeedbackState, title: String?, copy: String?) : BaseViewModel() {

    var title: String? = title
        set(value) {
            field = value
            // data-binding id of the title property
            notifyPropertyChanged(76)
        }

    var copy: String? = copy
        set(value) {
            field = value
            // data-binding id of the copy property
            notifyPropertyChanged(13)
        }

    var state: FeedbackState = state
        set(value) {
            field = value
            notifyChange()
        }
}
