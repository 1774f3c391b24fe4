/*
 * Exposes the streamer bonus "new" flag from shared preferences as LiveData, with true as its
 * default.
 */
package io.wondrous.sns.livetools

import android.content.SharedPreferences
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.util.SharedPreferenceLiveData

@Mockable
class StreamerBonusLiveDataPreference(sharedPrefs: SharedPreferences)
    : SharedPreferenceLiveData<Boolean>(sharedPrefs, KEY_IS_STREAMER_BONUS_NEW, true) {

    /**
     * The key and default are not used; the value always comes from StreamerBonusPreference, which
     * uses the same key and default.
     */
    override fun readValue(key: String?, default: Boolean) = getStreamerBonusNew(key!!, default)

    fun getStreamerBonusNew(key: String, default: Boolean): Boolean = StreamerBonusPreference(prefs).get()

}
