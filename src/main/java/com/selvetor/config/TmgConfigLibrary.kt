/*
 * Declares the entry point that hands out the config service.
 */
package com.selvetor.config

interface TmgConfigLibrary {
    fun service(): TmgConfigService
}
