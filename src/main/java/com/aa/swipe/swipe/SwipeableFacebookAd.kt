/*
 * Declares SwipeableFacebookAd as an empty class without members or supertype.
 */
package com.aa.swipe.swipe

class SwipeableFacebookAd
