package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import com.aa.swipe.model.DenominationData

/**
 * The denominations a member can pick from; the picker marks the chosen ones in place.
 */
class DenominationOptions(val denominations: MutableList<DenominationData>) : BaseModel()
