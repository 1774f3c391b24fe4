/*
 * Holds the state of one report dialog: the chosen type and the details, which the dialog reads
 * when submitting. It also gives a title chosen from the user's gender and a fixed list of eight
 * reasons shown as rows.
 */
package com.aa.swipe.user.rac

import androidx.lifecycle.ViewModel

import com.aa.swipe.main.GenderManager
import com.aa.swipe.model.ReportType
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.R

class ReportViewModel : ViewModel() {

    var reportType: String? = null

    var details: String? = null

    /**
     * Read once, when the view model is built; later changes to GenderManager.gender do not change
     * titleRes.
     */
    private var selfGender: Gender = GenderManager.gender

    val titleRes: Int
        get() = if (selfGender == Gender.FEMALE) R.string.report_title_female else R.string.report_title_male

    /**
     * The order here is the row order on screen; each type string is the value selectReportType
     * switches on.
     */
    private val _reasons: MutableList<ReportReason> = mutableListOf(
            ReportReason(R.drawable.ic_rac_not_interested, R.string.report_not_interested, ReportType.NOT_INTERESTED_IN_PERSON.value),
            ReportReason(R.drawable.ic_rac_spam, R.string.report_fake_profile_or_spam, ReportType.FAKE_PROFILE_SPAM.value),
            ReportReason(R.drawable.ic_rac_inappropriate_messages, R.string.report_inappropriate_messages, ReportType.INAPPROPRIATE_MESSAGE.value),
            ReportReason(R.drawable.ic_rac_inappropriate_photos, R.string.report_inappropriate_photos, ReportType.INAPPROPRIATE_PHOTO.value),
            ReportReason(R.drawable.ic_rac_inappropriate_bio, R.string.report_inappropriate_bio, ReportType.INAPPROPRIATE_BIO.value),
            ReportReason(R.drawable.ic_rac_underage_user, R.string.report_underage_user, ReportType.UNDERAGE_USER.value),
            ReportReason(R.drawable.ic_rac_offline_behavior, R.string.report_offline_behavior, ReportType.OFFLINE_BEHAVIOR.value),
            ReportReason(R.drawable.ic_rac_danger, R.string.report_someone_is_in_danger, ReportType.SOMEONE_IS_IN_DANGER.value)
    )

    /**
     * Returns the backing list itself, so changes made through it reach the adapter's list.
     */
    val reasons: MutableList<ReportReason>
        get() = _reasons
}
