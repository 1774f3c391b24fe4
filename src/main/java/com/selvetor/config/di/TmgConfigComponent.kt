/*
 * Builds a singleton Dagger component from TmgConfigModule that serves as the TmgConfigLibrary.
 * Callers supply the config API and logger through the builder.
 */
package com.selvetor.config.di

import com.selvetor.config.TmgConfigLibrary
import io.wondrous.sns.api.tmg.config.TmgConfigApi
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import dagger.BindsInstance
import dagger.Component

@Component(modules = [
    TmgConfigModule::class
])
@Singleton
abstract class TmgConfigComponent internal constructor() : TmgConfigLibrary {

    @Component.Builder
    interface Builder {
        fun build(): TmgConfigComponent
        
        @BindsInstance
        fun configApi(configApi: TmgConfigApi) : Builder
        
        @BindsInstance
        fun logger(logger: SnsLogger) : Builder
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = DaggerTmgConfigComponent.builder()
    }
}
