/*
 * One selectable slider stop; lookups in SliderOptions match it by value alone.
 */
package com.aa.swipe.v3.design.components.sheet.slider

data class SliderOption(
    val id: String,
    val label: String,
    val value: Float,
)
