/*
 * Annotation kept only in source, so compiled classes and reflection never see it.
 */
package io.wondrous.sns.api.tmg.profile.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class TmgMeetPreference {

    companion object
}
