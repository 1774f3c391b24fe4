/*
 * Source-retained annotation with an empty companion, so it is absent from compiled classes.
 */
package io.wondrous.sns.api.tmg.profile.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class TmgCovidVaccinationStatus {
    companion object
}
