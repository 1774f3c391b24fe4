package com.aa.swipe.model

/** Where a MemberInfo's values come from: the local defaults or an answer from the server. */
enum class LoadingState { LOCAL, FROM_SERVER }
