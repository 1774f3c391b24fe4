package com.aa.swipe.v3.itsamatch.presentation.components

/**
 * Empty marker object.
 */
internal object HeroScopeHolder
