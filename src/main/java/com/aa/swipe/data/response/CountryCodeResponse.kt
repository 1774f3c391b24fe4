/*
 * Wraps a read-only list of country codes as a BaseModel.
 */
package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import com.aa.swipe.model.CountryCode

data class CountryCodeResponse(
    val countryCodes: List<CountryCode>,
) : BaseModel()
