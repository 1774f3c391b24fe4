/*
 * Stores SnsSearchFilters as separate SharedPreferences entries and rebuilds them on read. get and
 * set keep location choices mutually exclusive: a country wins over a region, and the world flag
 * is only read when both are absent. observeFilters wraps get in a change listener, so collectors
 * see the current filters and then a fresh read after each write to a filter key.
 */
package io.wondrous.sns.live.filters.preference

import android.annotation.SuppressLint
import android.content.SharedPreferences
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.preference.BasePreference
import io.reactivex.Observable
import javax.inject.Inject

class LiveFiltersPreference
/**
 * KEY_GENDER is the base key, so saved-value checks follow the gender entry only; change events
 * follow every filter key.
 */
@Inject constructor(preferences: SharedPreferences) : BasePreference<SnsSearchFilters>(preferences, KEY_GENDER) {

    override fun get(): SnsSearchFilters {
        val gender = preferences.getString(KEY_GENDER, null)
        val wantsToMeet = preferences.getString(KEY_WANTS_TO_MEET, null)
        val nearMyAge = preferences.getBoolean(KEY_NEAR_MY_AGE, false)
        // Languages are kept as one comma-joined string, so a stored "en,fr" reads back as [en,
        // fr], and a missing key gives an empty list.
        val languages = preferences.getString(KEY_LANGUAGES, null)?.split(",") ?: listOf()
        return SnsSearchFilters(gender, wantsToMeet, nearMyAge, languages = languages).apply {
            val country = preferences.getString(KEY_COUNTRY, null)
            val region = preferences.getString(KEY_REGION, null)
            // The order of these checks matches set, which never leaves more than one location
            // entry active.
            when {
                country != null -> this.country = country
                region != null -> this.region = region
                else -> isWorld = preferences.getBoolean(KEY_WORLD, false)
            }
        }
    }

    @SuppressLint("CommitPrefEdits")
    override fun set(searchFilters: SnsSearchFilters) {
        // The losing location entries are written as null or false. For example, country "DE" with
        // isWorld true writes region null and world false, so a stale region or world flag cannot
        // come back through get.
        val (country, region, world) = when {
            searchFilters.country != null -> Triple(searchFilters.country, null, false)
            searchFilters.region != null -> Triple(null, searchFilters.region, false)
            else -> Triple(null, null, searchFilters.isWorld)
        }

        // isNearMyAge is nullable, and only true is stored as true. A null or empty language list
        // writes null, which removes the key, so get returns an empty list.
        persist(
            preferences.edit()
                .putString(KEY_GENDER, searchFilters.gender)
                .putString(KEY_WANTS_TO_MEET, searchFilters.wantsToMeet)
                .putBoolean(KEY_NEAR_MY_AGE, searchFilters.isNearMyAge == true)
                .putString(KEY_COUNTRY, country)
                .putString(KEY_REGION, region)
                .putBoolean(KEY_WORLD, world)
                .putString(KEY_LANGUAGES, searchFilters.languages.takeUnless { it.isNullOrEmpty() }?.joinToString(","))
        )
    }

    fun observeFilters(): Observable<SnsSearchFilters> {
        // Emits the current filters first, then one value per reported filter-key change.
        return Observable.create<SnsSearchFilters> { emitter ->
            val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key in FILTER_KEYS) {
                    // Each change re-reads every key. A single set touches several keys, so it can
                    // emit more than one value.
                    emitter.onNext(get())
                }

            }
            preferences.registerOnSharedPreferenceChangeListener(changeListener)
            // Unregistering on dispose stops the preferences from keeping the listener and emitter
            // alive after collectors leave.
            emitter.setCancellable {
                preferences.unregisterOnSharedPreferenceChangeListener(changeListener)
            }
        }.startWith(get())
    }

    private companion object {
        const val KEY_GENDER = "sns.live.filters.gender"
        const val KEY_WANTS_TO_MEET = "sns.live.filters.wantsToMeet"
        const val KEY_NEAR_MY_AGE = "sns.live.filters.nearMyAge"
        const val KEY_COUNTRY = "sns.live.filters.location.country"
        const val KEY_REGION = "sns.live.filters.location.region"
        const val KEY_WORLD = "sns.live.filters.location.world"
        const val KEY_LANGUAGES = "sns.live.filters.languages"
        /**
         * Only changes to these keys lead to an emission. Other entries in the same preferences
         * are ignored.
         */
        val FILTER_KEYS = setOf(
            KEY_GENDER, KEY_WANTS_TO_MEET, KEY_NEAR_MY_AGE, KEY_COUNTRY, KEY_REGION, KEY_WORLD, KEY_LANGUAGES
        )
    }
}
