/*
 * Date picker helpers that hide an API level difference and accept a Date.
 */
package com.meetme.util.android.widget

import android.os.Build
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

fun DatePicker.setOnDateChangedListenerCompat(listener: DatePicker.OnDateChangedListener?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setOnDateChangedListener(listener)
    } else {
        // Before API 26 the listener is set by re-initialising the picker with its current date.
        init(year, month, dayOfMonth, listener)
    }
}

fun DatePicker.updateDate(date: Date) {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Calendar.MONTH is zero-based, as DatePicker expects, and Calendar.DATE is the day of month.
    updateDate(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE)
    )
}
