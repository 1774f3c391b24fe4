package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel

/**
 * Answer of GET /api/activity/new. No file held it; the nav bar reads only whether there is new
 * activity (a missing value counts as none).
 */
data class NewActivityResponse(
    val hasNewActivity: Boolean? = null,
) : BaseModel()
