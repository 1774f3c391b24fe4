/*
 * Decodes a self user from API-shaped JSON, checks the mapped fields, and checks that a Parcel
 * round trip gives back an equal User.
 */
package com.aa.swipe.model

import android.os.Parcel
import com.aa.swipe.network.domains.profile.model.Gender
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserTest {
    private val json = Json { ignoreUnknownKeys = true }

    // The self user as the API sends it: renamed keys, a quoted gender code, extra keys ignored.
    @Test
    fun selfUserDecodesAndSurvivesParcel() {
        // userId and firstName fill id and name, the quoted "2" decodes to FEMALE, and
        // ignoreUnknownKeys drops the "unknown" key.
        val user = json.decodeFromString(
            User.serializer(),
            """{"userId":"u1","firstName":"Ann","age":30,"gender":"2","isSelfProfile":true,"visible":true,"unknown":1}""",
        )
        assertEquals("u1", user.id)
        assertEquals("Ann", user.name)
        assertEquals(Gender.FEMALE, user.gender)
        assertEquals(true, user.isSelf && user.isVisible)

        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        // Rewinds to the start, or createFromParcel would begin reading at the end of the written
        // data.
        parcel.setDataPosition(0)
        val back = User.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(user, back)
        // distance is absent from the JSON and is still null after the round trip.
        assertNull(back.distance)
    }
}
