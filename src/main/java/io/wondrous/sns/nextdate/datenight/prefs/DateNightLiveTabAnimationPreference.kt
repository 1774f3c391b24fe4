package io.wondrous.sns.nextdate.datenight.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.GsonPreference
import javax.inject.Inject
import javax.inject.Singleton
import ng.a_2
import nj.f_2
import pk.b_2

@Singleton
class DateNightLiveTabAnimationPreference @Inject constructor(
    preference: SharedPreferences
) : GsonPreference<DateNightTabAnimationInfo>(
    preference,
    "date_night_live_tab_animation",
    defaultInfo,
    a_2.a(DateNightTabAnimationInfo::class.java)
) {
    private val subject = b_2.p2<DateNightTabAnimationInfo>()

    /**
     * Emits the default after deleting, so observers see the reset.
     */
    public override fun delete() {
        super.delete()
        subject.onNext(defaultInfo)
    }

    fun setAnimationInfo(data: DateNightTabAnimationInfo?) {
        super.writeValue(data)
        // A null write emits defaultInfo, so observers never receive null.
        subject.onNext(data ?: defaultInfo)
    }

    val observable: f_2<DateNightTabAnimationInfo> = subject
}
