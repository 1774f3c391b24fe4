/*
 * Maps numeric roots-country ids to drawable resource ids for each country's flag, plus two
 * catch-all ids that show nothing visible.
 */
package com.aa.swipe.util

import com.aa.swipe.R

import java.util.HashMap
import java.util.LinkedHashMap

object RootsCountryToFlagMapping {
    /**
     * Ids 30 and 31 are the only entries mapped to the transparent drawable rather than to a flag.
     */
    const val BICULTURAL = 30
    const val OTHER = 31

    /**
     * Builds a new LinkedHashMap on every call, so callers can change the result without affecting
     * each other. It is returned as a HashMap, which LinkedHashMap extends, and still iterates in
     * insertion order. Ids not present, such as 1, 2 or 34, give null from get.
     */
    fun createFlagMap(): HashMap<Int, Int> {
        val rootsCountryToFlagGraphicMap = LinkedHashMap<Int, Int>()
        rootsCountryToFlagGraphicMap[3] = R.drawable.ic_argentina
        rootsCountryToFlagGraphicMap[33] = R.drawable.ic_black_american
        rootsCountryToFlagGraphicMap[4] = R.drawable.ic_bolivia
        rootsCountryToFlagGraphicMap[5] = R.drawable.ic_brazil
        rootsCountryToFlagGraphicMap[6] = R.drawable.ic_chile
        rootsCountryToFlagGraphicMap[7] = R.drawable.ic_columbia
        rootsCountryToFlagGraphicMap[8] = R.drawable.ic_costa_rica
        rootsCountryToFlagGraphicMap[9] = R.drawable.ic_cuba
        rootsCountryToFlagGraphicMap[10] = R.drawable.ic_domincan_republic
        rootsCountryToFlagGraphicMap[11] = R.drawable.ic_ecuador
        rootsCountryToFlagGraphicMap[12] = R.drawable.ic_el_salvador
        rootsCountryToFlagGraphicMap[13] = R.drawable.ic_french_guiana
        rootsCountryToFlagGraphicMap[14] = R.drawable.ic_germany
        rootsCountryToFlagGraphicMap[15] = R.drawable.ic_great_britain
        rootsCountryToFlagGraphicMap[16] = R.drawable.ic_guadeloupe
        rootsCountryToFlagGraphicMap[17] = R.drawable.ic_guatemala
        rootsCountryToFlagGraphicMap[18] = R.drawable.ic_martinique
        rootsCountryToFlagGraphicMap[19] = R.drawable.ic_mexico
        rootsCountryToFlagGraphicMap[20] = R.drawable.ic_nicaragua
        rootsCountryToFlagGraphicMap[21] = R.drawable.ic_panama
        rootsCountryToFlagGraphicMap[22] = R.drawable.ic_paraguay
        rootsCountryToFlagGraphicMap[23] = R.drawable.ic_peru
        rootsCountryToFlagGraphicMap[24] = R.drawable.ic_puerto_rico
        // Iteration follows insertion order, not numeric order: 26 comes before 25, and 33 and 32
        // sit among the countries.
        rootsCountryToFlagGraphicMap[26] = R.drawable.ic_saint_kitts_and_nevis
        rootsCountryToFlagGraphicMap[25] = R.drawable.ic_santi_barth_l_my
        rootsCountryToFlagGraphicMap[27] = R.drawable.ic_trinidad_and_tobago
        rootsCountryToFlagGraphicMap[32] = R.drawable.ic_united_states
        rootsCountryToFlagGraphicMap[28] = R.drawable.ic_uruguay
        rootsCountryToFlagGraphicMap[29] = R.drawable.ic_venezuela
        // Bicultural and other still have keys, so a lookup returns a drawable that renders
        // nothing instead of null.
        rootsCountryToFlagGraphicMap[BICULTURAL] = R.drawable.transparent_drawable
        rootsCountryToFlagGraphicMap[OTHER] = R.drawable.transparent_drawable

        return rootsCountryToFlagGraphicMap
    }
}
