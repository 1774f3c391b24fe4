/*
 * Source-retained marker annotation with an empty companion; not readable by reflection at
 * runtime.
 */
package io.wondrous.sns.data.verification.badge

@Retention(AnnotationRetention.SOURCE)
annotation class VerificationBadgeType {
    companion object
}
