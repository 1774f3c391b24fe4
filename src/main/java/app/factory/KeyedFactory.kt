package app.factory

import app.landetec.verification.LandeTecApi

/**
 * Holds a function that creates a [LandeTecApi] for a given string key.
 */
class KeyedFactory(val create: (String) -> LandeTecApi)
