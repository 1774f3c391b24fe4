/*
 * Builds display text for an SnsDateUser by passing its age, gender, city, state and country, with
 * the four flags unchanged, to Users.formatUserInfo, whose result may be null.
 */
package io.wondrous.sns.nextdate.util

import android.content.Context
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.util.Users

fun SnsDateUser.formatUserInfo(context: Context, showGender: Boolean, showLocation: Boolean,
                               showAge: Boolean, hideIfNotEnoughData: Boolean): String? =
        Users.formatUserInfo(context, age, gender, location.city, location.state, location.country,
                showGender = showGender, showLocation = showLocation, showAge = showAge,
                hideIfNotEnoughData = hideIfNotEnoughData)
