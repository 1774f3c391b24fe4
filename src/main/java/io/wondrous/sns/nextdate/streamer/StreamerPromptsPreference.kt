/*
 * Stores PromptsData in SharedPreferences under three keys: language, prompt set and load time.
 * get and set route to loadPrompts and savePrompts. clearStalePrompts removes all three keys when
 * the stored language differs from the device language, or when a set is stored and its age has
 * reached the caching interval. Editors are passed to the inherited persist rather than committed
 * here.
 */
package io.wondrous.sns.nextdate.streamer

import android.annotation.SuppressLint
import android.content.SharedPreferences
import io.wondrous.sns.preference.BasePreference
import java.util.Locale
import javax.inject.Inject
import time.Clock

/**
 * Class that manages storage operations for prompts
 */
class StreamerPromptsPreference @Inject constructor(
        sharedPreferences: SharedPreferences,
        private val clock: Clock
) : BasePreference<PromptsData>(sharedPreferences, NEXT_DATE_STREAMER_PROMPTS) {

    companion object {
        private const val NEXT_DATE_STREAMER_PROMPTS = "next_date_streamer_prompts"
        private const val NEXT_DATE_STREAMER_PROMPTS_LOCALE_LANGUAGE = "next_date_streamer_prompts_locale_language"
        private const val NEXT_DATE_STREAMER_PROMPTS_SET = "next_date_streamer_prompts_set"
        private const val NEXT_DATE_STREAMER_PROMPTS_TIME_LOADED = "next_date_streamer_prompts_time_loaded"
    }

    override fun get(): PromptsData = loadPrompts()

    override fun set(value: PromptsData) = savePrompts(value)

    /**
     * The lint check is suppressed because the editor goes to persist instead of being committed
     * in this method.
     */
    @SuppressLint("CommitPrefEdits")
    fun clearStalePrompts(cachingIntervalMillis: Long) {
        val promptsData = loadPrompts()

        // && binds tighter than ||, so a language mismatch clears on its own. Otherwise the set
        // must exist and be old enough. Example: with an interval of 3600000, timeLoaded of 1000
        // and now of 3601000, the age is exactly 3600000, so the keys are cleared.
        if (promptsData.localeLanguage != Locale.getDefault().getLanguage()
                || preferences.contains(NEXT_DATE_STREAMER_PROMPTS_SET)
                && clock.currentTimeMillis() - promptsData.timeLoaded >= cachingIntervalMillis) {
            persist(preferences.edit()
                    .remove(NEXT_DATE_STREAMER_PROMPTS_LOCALE_LANGUAGE)
                    .remove(NEXT_DATE_STREAMER_PROMPTS_SET)
                    .remove(NEXT_DATE_STREAMER_PROMPTS_TIME_LOADED))
        }
    }

    /**
     * Missing keys read as English, an empty set and 0. So on a non-English device with nothing
     * stored, clearStalePrompts still runs its removal.
     */
    fun loadPrompts(): PromptsData {
        return PromptsData(
                preferences.getString(NEXT_DATE_STREAMER_PROMPTS_LOCALE_LANGUAGE, Locale.ENGLISH.language),
                preferences.getStringSet(NEXT_DATE_STREAMER_PROMPTS_SET, emptySet()),
                preferences.getLong(NEXT_DATE_STREAMER_PROMPTS_TIME_LOADED, 0L))
    }

    /**
     * The load-time key is not checked, so a stored language and set count as present even without
     * it.
     */
    fun hasStoredPrompts() = preferences.run {
        contains(NEXT_DATE_STREAMER_PROMPTS_LOCALE_LANGUAGE) &&
                contains(NEXT_DATE_STREAMER_PROMPTS_SET)
    }

    @SuppressLint("CommitPrefEdits")
    fun savePrompts(promptsData: PromptsData) {
        persist(preferences.edit()
                .putString(NEXT_DATE_STREAMER_PROMPTS_LOCALE_LANGUAGE, promptsData.localeLanguage)
                .putStringSet(NEXT_DATE_STREAMER_PROMPTS_SET, promptsData.promptsSet)
                .putLong(NEXT_DATE_STREAMER_PROMPTS_TIME_LOADED, promptsData.timeLoaded))
    }
}
