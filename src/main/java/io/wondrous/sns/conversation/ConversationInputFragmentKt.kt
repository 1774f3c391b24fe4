/*
 * Exposes one shared Handler bound to the Looper of the thread that first initializes this file's
 * class.
 */
@file:JvmName("ConversationInputFragmentKt")

package io.wondrous.sns.conversation

import android.os.Handler

val handler: Handler = Handler()
