package com.aa.swipe.swipe

/** The live module's swipe manager; the build without the live module has none (SwipeServiceModule provides null). */
interface SwipeManager
