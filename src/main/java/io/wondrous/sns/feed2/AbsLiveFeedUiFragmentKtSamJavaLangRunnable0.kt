/*
 * Adapts a Kotlin no-argument function to Runnable, invoking it on each run.
 */
package io.wondrous.sns.feed2

internal class AbsLiveFeedUiFragmentKtSamJavaLangRunnable0 internal constructor(  val function: () -> kotlin.Unit ) : Runnable {override fun run() { function.invoke() }
}
