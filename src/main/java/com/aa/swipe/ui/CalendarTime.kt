package com.aa.swipe.ui

import java.util.Calendar

/** Sets [calendar] to the instant [timeInMillis] (epoch millis) and hands it back. */
fun <C : Calendar> withTime(calendar: C, timeInMillis: Long): C = calendar.apply { this.timeInMillis = timeInMillis }
