/*
 * Source-retention marker annotation with no parameters, dropped after compilation.
 */
package io.wondrous.sns.nextdate

@Retention(AnnotationRetention.SOURCE)
annotation class HeartBreakLottieStatus() {
    companion object
}
