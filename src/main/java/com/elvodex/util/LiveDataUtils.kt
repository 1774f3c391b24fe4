package com.elvodex.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.aa.swipe.model.SurveyContest
import com.google.android.material.textfield.TextInputLayout
import java.util.Date

/**
 * Small helpers of the legacy view models: publishing to a MutableLiveData from any thread, a
 * string resource as a field's error, and picking the survey that may run now.
 */
object LiveDataUtils {

    /** Sets the value on the main thread; from any other thread it is posted. */
    @JvmStatic
    fun <T> setValue(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }

    @JvmStatic
    fun <T> update(liveData: MutableLiveData<T>, value: T) = setValue(liveData, value)

    @JvmStatic
    fun <T> emit(liveData: MutableLiveData<T>, value: T) = setValue(liveData, value)

    @JvmStatic
    fun <T> setLiveData(liveData: MutableLiveData<T>, value: T) = setValue(liveData, value)

    /** Shows the string resource as the layout's error; 0 (no resource) clears it. */
    @JvmStatic
    fun setErrorMessage(layout: TextInputLayout, messageRes: Int) {
        layout.error = if (messageRes != 0) layout.context.getString(messageRes) else null
    }

    /**
     * The first survey whose campaign dates hold now and whose hours hold [hour] (0-23). Missing
     * dates or hours don't limit it; an end hour before the start hour runs over midnight.
     */
    @JvmStatic
    fun findActiveSurvey(surveys: List<SurveyContest>, hour: Int): SurveyContest? {
        val now = Date()
        return surveys.firstOrNull { survey ->
            val inDates = (survey.startDate == null || !now.before(survey.startDate)) &&
                (survey.endDate == null || !now.after(survey.endDate))
            val start = survey.startHour
            val end = survey.endHour
            val inHours = when {
                start == null || end == null -> true
                start <= end -> hour in start..end
                else -> hour >= start || hour <= end
            }
            inDates && inHours
        }
    }
}
