/*
 * Dagger subcomponent whose provision methods hand out the data component, economy manager, image
 * loader and logger to whatever code obtains an instance of it.
 */
package io.wondrous.sns.di

import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.logger.SnsLogger
import dagger.Subcomponent

@Subcomponent
interface GoogleRechargeDeps {

    fun dataComponent(): SnsDataComponent

    fun economyManager(): EconomyManager

    fun imageLoader(): SnsImageLoader

    fun logger(): SnsLogger
}
