/*
 * Wraps a privately held, reassignable list of conversations as a BaseModel.
 */
package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import com.aa.swipe.model.Conversation

data class ConnectionsResponse(
    private var conversations: List<Conversation>,
) : BaseModel()
