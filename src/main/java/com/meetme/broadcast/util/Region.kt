/*
 * Maps broadcast regions to bit masks so sets of regions can be combined, subtracted and turned
 * back into arrays. Callers turn arrays into a mask with toBits, clear the excluded bits, and
 * convert back with fromBits, while fromName parses enum names or two-letter codes.
 */
package com.meetme.broadcast.util

import common.BroadcastUtils

/**
 * Region bit flags
 */
enum class Region(val bits: Int){
    CHINA_MAINLAND(1 shl 0),
    ASIA(1 shl 3),
    NORTH_AMERICA(1 shl 1),
    EUROPE(1 shl 2),
    JAPAN(1 shl 4),
    INDIA(1 shl 5),
    GLOBAL(-1),
    /**
     * UNKNOWN covers every bit from 6 upward, and KNOWN is its complement, the six low bits used
     * by the named regions.
     */
    UNKNOWN(-1 shl 6),
    KNOWN(UNKNOWN.bits.inv());

    companion object {

        @JvmStatic
        fun excludingFromGlobal(vararg excluded: Region): Array<Region> =
            GLOBAL.excluding(*excluded)

        @JvmStatic
        fun Region.excluding(vararg excluded: Region) =
            arrayOf(this).excluding(*excluded)

        @JvmStatic
        fun Array<Region>.excluding(vararg excluded: Region) =
            this.let{
                // Example: excluding CHINA_MAINLAND from GLOBAL gives -1 and ~1, which fromBits
                // turns into every other named region plus UNKNOWN, since the high bits stay set.
                fromBits(
                    it.toBits() and
                            excluded.toBits().inv()
                )
            }

        @JvmStatic
        fun fromName(name: String) : Region? {
            var region: Region? = Region.values().find{ it.name == name }
            if (region == null) {
                region = when (name) {
                    "CN" -> CHINA_MAINLAND
                    "AS" -> ASIA
                    "NA" -> NORTH_AMERICA
                    "EU" -> EUROPE
                    "JP" -> JAPAN
                    "IN" -> INDIA
                    else -> null
                }
                if (region == null) {
                    BroadcastUtils.logWarning("Region", "Unknown name: $name, ignoring")
                }
            }
            return region
        }

        @JvmStatic
        fun Array<out Region>.toBits(): Int = fold(0, {i, r -> i or r.bits})

        @JvmStatic
        fun fromBits(bits: Int): Array<Region> {
            // An empty mask maps to GLOBAL rather than to an empty array.
            if(bits == 0) {
                return arrayOf(GLOBAL)
            }

            else if((GLOBAL.bits and bits) == GLOBAL.bits) {
                return arrayOf(GLOBAL)
            }

            // Results follow declaration order, not bit order, and include UNKNOWN only when all
            // bits above 5 are set.
            return values()
                .filter{ it != GLOBAL && it != KNOWN}
                .filter { (it.bits and bits) == it.bits }
                .toTypedArray()
        }
    }
}
