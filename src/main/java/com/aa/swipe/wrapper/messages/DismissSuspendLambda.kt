package com.aa.swipe.wrapper.messages

import kotlinx.coroutines.CoroutineScope

// Suspend block that invokes the dismiss callback
fun dismissSuspendLambda(onDismiss: () -> Unit): suspend CoroutineScope.() -> Unit = { onDismiss() }
