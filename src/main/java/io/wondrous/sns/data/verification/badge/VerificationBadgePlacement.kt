/*
 * Source-retained marker annotation with an empty companion object; it never reaches runtime.
 */
package io.wondrous.sns.data.verification.badge

@Retention(AnnotationRetention.SOURCE)
annotation class VerificationBadgePlacement {
    companion object
}
