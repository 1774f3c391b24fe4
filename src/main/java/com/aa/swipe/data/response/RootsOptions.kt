package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import com.aa.swipe.model.RootsData

/**
 * The roots a member can pick from; the roots picker marks and reorders them in place.
 */
class RootsOptions(val roots: MutableList<RootsData>) : BaseModel()
