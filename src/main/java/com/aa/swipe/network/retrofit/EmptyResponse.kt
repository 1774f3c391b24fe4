package com.aa.swipe.network.retrofit

import com.aa.swipe.model.BaseModel

/**
 * The body of a call that answers with nothing the app reads (an update, a report, a restore).
 */
class EmptyResponse : BaseModel()
