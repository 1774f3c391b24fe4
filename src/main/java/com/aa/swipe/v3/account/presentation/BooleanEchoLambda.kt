/*
 * Returns its Boolean argument unchanged, as a suspend function object.
 */
package com.aa.swipe.v3.account.presentation

class BooleanEchoLambda : suspend (Boolean) -> Boolean { override suspend fun invoke(flag: Boolean): Boolean = flag }
