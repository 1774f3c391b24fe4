/*
 * Defines a fixed scale of sp text sizes from 10 to 60 as a data class, so a caller can replace
 * single steps with named arguments or copy. The nano, micro, xxLargeLevel2, xxLargeLevel4 and
 * xxxLarge steps are private, so they take part in equality and copy but cannot be read from
 * outside the class.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class SwipeFontSize(
    // 10
    private val nano: TextUnit = 10.sp,

    // 11
    private val micro: TextUnit = 11.sp,

    // 12
    val small: TextUnit = 12.sp,

    // 13
    val mediumSmall: TextUnit = 13.sp,

    // 14
    val medium: TextUnit = 14.sp,

    // 16
    val mediumLarge: TextUnit = 16.sp,

    // 18
    val large: TextUnit = 18.sp,

    // 20
    val xLarge: TextUnit = 20.sp,

    // 22
    val xLargeLevel1: TextUnit = 22.sp,

    // 24
    val xLargeLevel2: TextUnit = 24.sp,

    // 26
    val xxLarge: TextUnit = 26.sp,

    // 28
    val xxLargeLevel1: TextUnit = 28.sp,

    // 30
    private val xxLargeLevel2: TextUnit = 30.sp,

    // 32
    val xxLargeLevel3: TextUnit = 32.sp,

    // 34
    private val xxLargeLevel4: TextUnit = 34.sp,

    // 36
    val xxLargeLevel5: TextUnit = 36.sp,

    // 40
    private val xxxLarge: TextUnit = 40.sp,

    // 44
    val xxxLargeLevel2: TextUnit = 44.sp,

    // 48
    val xxxLargeLevel4: TextUnit = 48.sp,

    // 60
    val xxxxLarge: TextUnit = 60.sp,
)
