/*
 * Stores the live tab's animation info as JSON and sends each change made through delete or
 * setAnimationInfo to subscribers of observable. @Singleton gives one instance, and so one
 * subject, per injector, which writers and observers share.
 */
package io.wondrous.sns.nextdate.datenight.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.GsonPreference
import javax.inject.Inject
import javax.inject.Singleton
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@Singleton
class DateNightLiveTabAnimationPreference @Inject constructor(
    preference: SharedPreferences
) : GsonPreference<DateNightTabAnimationInfo>(
    preference,
    "date_night_live_tab_animation",
    defaultInfo,
    TypeToken.get(DateNightTabAnimationInfo::class.java)
) {
    /**
     * A PublishSubject replays nothing, so a new subscriber sees only later changes, not the value
     * already stored.
     */
    private val subject = PublishSubject.create<DateNightTabAnimationInfo>()

    public override fun delete() {
        super.delete()
        subject.onNext(defaultInfo)
    }

    fun setAnimationInfo(data: DateNightTabAnimationInfo?) {
        super.writeValue(data)
        // A null write goes out as defaultInfo, so observers never receive null.
        subject.onNext(data ?: defaultInfo)
    }

    val observable: Observable<DateNightTabAnimationInfo> = subject
}
