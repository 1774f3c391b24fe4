package io.wondrous.sns.preference

import android.content.SharedPreferences
import java.util.EnumSet

abstract class EnumPreference<E : Enum<E>>(prefs: SharedPreferences, key: String, val default: E) : BasePreference<E>(prefs, key) {

  /**
   * Every constant of E, read from the default's declaring class because E is erased at runtime.
   */
  val allValues = EnumSet.allOf(default.declaringJavaClass)
}
