/*
 * Exposes one Connection as bindable display values such as text, colours, typeface, visibility
 * flags and photo data. Each getter reads the current connection when it is called. The flags that
 * involve Social combine connection fields with the search modes held in app preferences, so they
 * expect that value to be non-null when read.
 */
package com.aa.swipe.connections.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.livedata.StatefulLiveData
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.swiper.toggle.model.SearchMode
import androidx.databinding.BaseObservable

class ConnectionCardViewModel(
    private val context: Context,
    private val appConfiguration: AppPreferences, connection: Connection
) : BaseObservable() {
    /**
     * Only this class can replace the connection. Because every getter reads it at call time, the
     * exposed values always follow whichever connection is current.
     */
    var connection: Connection = connection
        private set

    private val sendEnabled: StatefulLiveData<Boolean> =
        StatefulLiveData(false)

    /**
     * True only when the mutual intent is exactly Dating and Social is one of the active search
     * modes.
     */
    val isDatingSocialEnabled: Boolean
        get() = connection.mutualIntent === InteractionIntent.Dating && appConfiguration.searchModes.value!!
            .contains(SearchMode.Social)
    val isSelfieVerified: Boolean
        get() = connection.isSelfieVerified ?: false
    val gender: Gender
        get() = Gender.UNDEFINED

    val userId: String
        get() = connection.userId ?: ""

    val matchText: String
        get() = connection.matchText ?: ""
    val match: Match
        get() = connection.match

    @get:ColorInt
    val textColor: Int
        get() = if (connection.isYourTurn == true) {
            ContextCompat.getColor(context, 2131101453)
        } else {
            ContextCompat.getColor(context, 2131100353)
        }

    val typeface: Typeface
        get() =
            ResourcesCompat.getFont(context, 2131296273) ?: Typeface.DEFAULT
    val mutualIntentValue: Int
        get() = connection.mutualIntent?.value ?: InteractionIntent.Dating.value

    fun getHandle(appendSuffix: Boolean): String {
        return connection.handle ?: ""
    }

val turnIndicatorVisibility: Int
    get() = if (connection.isYourTurn == true) View.GONE else View.VISIBLE

    val primaryPhotoThumbnailUri: String?
        get() = connection.primaryPhotoThumbnailUri
    val primaryPhotoUriType: Int
        get() = connection.primaryPhotoUriType

    val displayHandle: String
        get() = connection.handle ?: ""

    val isRead: Boolean
        get() = connection.isUnread == false
    val hasUnreadSocial: Boolean
        get() = connection.isUnread == true && appConfiguration.searchModes.value!!
            .contains(SearchMode.Social)
}
