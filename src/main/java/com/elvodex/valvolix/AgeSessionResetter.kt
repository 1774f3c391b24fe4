/*
 * Contract with a single reset call, which SessionCacheResetter implements by clearing
 * verification.
 */
package com.elvodex.valvolix

interface AgeSessionResetter {
    fun reset()
}
