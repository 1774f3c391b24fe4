/*
 * Supplies Android InputFilters that reject certain digit characters, for fields that each take
 * one digit of a date. Each filter property hands the typed source text to a private helper. The
 * helper returns an empty string, which drops the insertion, when the source appears in its digit
 * list, and null, which keeps the text unchanged, otherwise. Despite the helpers' names, the list
 * is the set of digits that are blocked: filterBlock4To9 drops 4 through 9 and lets 0 to 3
 * through.
 */
package com.aa.swipe.onboarding.birthday

import android.text.InputFilter

object DateFilters {

    /**
     * Blocks input of 0
     */
    val filterBlock0: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing0(source)
        }

    /**
     * Blocks input of 0-8
     */
    val filterBlock0To8: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing0To8(source)
        }

    /**
     * Blocks input of 1-9
     */
    val filterBlock1To9: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing1To9(source)
        }

    /**
     * Blocks input of 2-9
     */
    val filterBlock2To9: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing2To9(source)
        }

    /**
     * Blocks input of 3-9
     */
    val filterBlock3To9: InputFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            filterAllowing3To9(source)
        }

    /**
     * Blocks input of 3-9 and 0
     */
    val filterBlock3To9And0: InputFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            filterAllowing3To9And0(source)
        }

    /**
     * Blocks input of 4-9
     */
    val filterBlock4To9: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing4To9(source)
        }

    /**
     * Blocks input of 5-9
     */
    val filterBlock5To9: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing5To9(source)
        }

    /**
     * Blocks input of 6-9
     */
    val filterBlock6To9: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing6To9(source)
        }

    /**
     * Blocks input of 7-9
     */
    val filterBlock7To9: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing7To9(source)
        }

    /**
     * Blocks input of 8-9
     */
    val filterBlock8To9: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing8To9(source)
        }

    /**
     * Blocks input of 9
     */
    val filterBlock9: InputFilter =
        InputFilter { source, _, _, _, _, _ ->
            filterAllowing9(source)
        }

    /**
     * Matching is a substring test on the whole source. A single listed digit is dropped, while
     * any other character, such as a letter, is kept. An empty source always counts as contained,
     * so deletions also get an empty string back, which leaves them unchanged.
     */
    private fun filterAllowing0(source: CharSequence?) = if (null != source && "0".contains(source.toString())) "" else null

    /**
     * For multi-character input, only a contiguous run of the list is dropped: "34" matches
     * "012345678" and is dropped, while "43" is kept. A lone 9 passes this filter.
     */
    private fun filterAllowing0To8(source: CharSequence?) = if (null != source && "012345678".contains(source.toString())) "" else null

    /**
     * filterBlock1To9 lets only 0 and non-digit characters through.
     */
    private fun filterAllowing1To9(source: CharSequence?) = if (null != source && "123456789".contains(source.toString())) "" else null

    private fun filterAllowing2To9(source: CharSequence?) = if (null != source && "23456789".contains(source.toString())) "" else null

    private fun filterAllowing3To9(source: CharSequence?) = if (null != source && "3456789".contains(source.toString())) "" else null

    /**
     * This list is not one unbroken run, so 0 and 3 to 9 are dropped while 1 and 2 pass, and a
     * source like "03" is dropped but "30" is kept.
     */
    private fun filterAllowing3To9And0(source: CharSequence?) = if (null != source && "03456789".contains(source.toString())) "" else null

    /**
     * filterBlock4To9 keeps 0 through 3.
     */
    private fun filterAllowing4To9(source: CharSequence?) = if (null != source && "456789".contains(source.toString())) "" else null

    private fun filterAllowing5To9(source: CharSequence?) = if (null != source && "56789".contains(source.toString())) "" else null

    private fun filterAllowing6To9(source: CharSequence?) = if (null != source && "6789".contains(source.toString())) "" else null

    private fun filterAllowing7To9(source: CharSequence?) = if (null != source && "789".contains(source.toString())) "" else null

    /**
     * filterBlock8To9 keeps 0 through 7, and the two-character source "89" is also dropped.
     */
    private fun filterAllowing8To9(source: CharSequence?) = if (null != source && "89".contains(source.toString())) "" else null

    /**
     * Only a lone 9, or an empty source, is dropped; every other digit is kept.
     */
    private fun filterAllowing9(source: CharSequence?) = if (null != source && "9".contains(source.toString())) "" else null
}
