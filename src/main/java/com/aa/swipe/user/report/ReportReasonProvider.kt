/*
 * Supplies the reasons a user can pick when reporting, as BoostConfigProvider entries, and turns a
 * picked reason plus optional details into a Concern. getReasons and buildConcern are tied
 * together by the ReportType value strings: a value produced by getReasons is what buildConcern
 * matches on, and any value without a branch falls back to one default code.
 */
package com.aa.swipe.user.report

import com.aa.swipe.R
import com.aa.swipe.model.Concern

/**
 * Report reasons offered by the v2 report dialog; the EU illegal behaviour reason is only
 * offered inside the European Union. Maps a chosen reason to a [Concern].
 */
class ReportReasonProvider : ProfileBadgeStrip {
    /**
     * Builds a new list on each call, in the order the entries are added; with false the result
     * has eight entries, and with true it has nine, with the EU entry last.
     */
    override suspend fun getReasons(isInEuropeanUnion: Boolean): List<BoostConfigProvider> =
        buildList {
            add(BoostConfigProvider(
                    iconRes = 2131231657,
                    descriptionRes = R.string.safety_centre_report_not_interested_description,
                    value = com.aa.swipe.model.ReportType.NOT_INTERESTED_IN_PERSON.value,
                    needsFreeText = false,
                ))
            add(BoostConfigProvider(
                    iconRes = 2131231659,
                    descriptionRes = R.string.safety_centre_report_fake_profile_description,
                    value = com.aa.swipe.model.ReportType.FAKE_PROFILE_SPAM.value,
                    needsFreeText = false,
                ))
            add(BoostConfigProvider(
                    iconRes = 2131231655,
                    descriptionRes = R.string.safety_centre_report_inappropriate_message_description,
                    value = com.aa.swipe.model.ReportType.INAPPROPRIATE_MESSAGE.value,
                    needsFreeText = true,
                ))
            add(BoostConfigProvider(
                    iconRes = 2131231656,
                    descriptionRes = R.string.safety_centre_report_inappropriate_photo_description,
                    value = com.aa.swipe.model.ReportType.INAPPROPRIATE_PHOTO.value,
                    needsFreeText = false,
                ))
            // needsFreeText is not passed for this entry, so it takes whatever default
            // BoostConfigProvider declares for that parameter.
            add(BoostConfigProvider(
                    iconRes = 2131231654,
                    descriptionRes = R.string.safety_centre_report_inappropriate_bio_description,
                    value = com.aa.swipe.model.ReportType.INAPPROPRIATE_BIO.value,
                ))
            add(BoostConfigProvider(
                    iconRes = 2131231660,
                    descriptionRes = R.string.safety_centre_report_underage_description,
                    value = com.aa.swipe.model.ReportType.UNDERAGE_USER.value,
                    needsFreeText = false,
                ))
            add(BoostConfigProvider(
                    iconRes = 2131231658,
                    descriptionRes = R.string.safety_centre_report_inappropriate_behaviour_off_app_description,
                    value = com.aa.swipe.model.ReportType.OFFLINE_BEHAVIOR.value,
                    needsFreeText = true,
                ))
            add(BoostConfigProvider(
                    iconRes = 2131231652,
                    descriptionRes = R.string.report_reason_someone_is_in_danger_description,
                    value = com.aa.swipe.model.ReportType.SOMEONE_IS_IN_DANGER.value,
                    needsFreeText = true,
                ))
            if (isInEuropeanUnion) {
                add(
                    BoostConfigProvider(
                        iconRes = 2131231653,
                        descriptionRes = R.string.safety_centre_report_eu_illegal_behaviour_description,
                        value = com.aa.swipe.model.ReportType.EU_ILLEGAL_BEHAVIOR.value,
                        needsFreeText = false,
                    ),
                )
            }
        }

    /**
     * Works even with no reason picked: a null reason makes reason?.value null, which matches no
     * branch and gives 2048, and null details become an empty string. For example, a null reason
     * with null details gives Concern(2048, "").
     */
    override fun buildConcern(
        reason: BoostConfigProvider?,
        details: String?,
    ): Concern =
        Concern(
            when (reason?.value) {
                // The branches are compared in order and the first matching value wins;
                // INAPPROPRIATE_MESSAGE and OFFLINE_BEHAVIOR both give 1, and EU_ILLEGAL_BEHAVIOR
                // has no branch, so it falls to 2048.
                com.aa.swipe.model.ReportType.NOT_INTERESTED_IN_PERSON.value -> -1
                com.aa.swipe.model.ReportType.FAKE_PROFILE_SPAM.value -> 1024
                com.aa.swipe.model.ReportType.INAPPROPRIATE_MESSAGE.value -> 1
                com.aa.swipe.model.ReportType.INAPPROPRIATE_PHOTO.value -> 4
                com.aa.swipe.model.ReportType.INAPPROPRIATE_BIO.value -> 2
                com.aa.swipe.model.ReportType.UNDERAGE_USER.value -> 4096
                com.aa.swipe.model.ReportType.OFFLINE_BEHAVIOR.value -> 1
                com.aa.swipe.model.ReportType.SOMEONE_IS_IN_DANGER.value -> 32768
                else -> 2048
            },
            details.orEmpty(),
        )
}
