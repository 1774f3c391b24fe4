package app.imageloader.keys

import F5.r_2
import q5.H_2

/**
 * Uses the string form of the data as its key.
 */
public class StringKeyer : ImageKeyer<H_2> {
    /**
     * Never null: every value gets a key, and equal strings share it.
     */
    override fun key(data: H_2, options: r_2): String = data.toString()
}
