/*
 * View model holding the Match given at construction, exposed read-only.
 */
package com.aa.swipe.match

import app.base.viewmodel.BaseViewModel
import com.aa.swipe.model.Match

class MatchViewModel(private val match: Match) : BaseViewModel() {
    fun getMatch(): Match {
        return match
    }
}
