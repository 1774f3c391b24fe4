/*
 * A public, documented, source-only marker annotation with no explicit target list.
 */
package io.wondrous.sns.api.model.report

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class ApiReportReason {
    companion object
}
