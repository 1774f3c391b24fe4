/*
 * Contract for starting a place autocomplete screen through an activity result launcher, turning a
 * returned Intent into an SnsLocation, and disposing resources.
 */
package io.wondrous.sns.places

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import io.wondrous.sns.data.model.SnsLocation

interface SnsPlacesUiNavigator {

    fun startAutoCompleteActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>)

    fun getLocationFromIntent(data: Intent): SnsLocation

    fun dispose()
}
