package io.wondrous.sns.data.model

/**
 * The crop of the profile photos a profile query asks for (no file held it; written for ProfileQuery,
 * after the crops the app's photos come in).
 */
enum class SnsPhotoCropType {
    CROP_1X1,
    CROP_2X3
}
