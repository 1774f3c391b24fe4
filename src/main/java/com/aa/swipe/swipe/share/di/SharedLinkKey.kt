/*
 * Dagger qualifier marking the multibound set of shared link handlers.
 */
package com.aa.swipe.swipe.share.di

import javax.inject.Qualifier

@Qualifier
@Retention
annotation class SharedLinkKey
