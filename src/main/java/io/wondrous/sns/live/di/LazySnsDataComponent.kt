/*
 * Dagger component, in LazyScope, that provides SnsDataComponent bindings built on
 * TmgDataComponent and ParseDataComponent plus a supplied ChannelTokenManager; callers reach it
 * through builder().
 */
package io.wondrous.sns.live.di

import com.meetme.broadcast.data.tokens.ChannelTokenManager
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.data.di.TmgDataComponent
import io.wondrous.sns.data.parse.di.ParseDataComponent
import dagger.BindsInstance
import dagger.Component

@LazyScope
@Component(dependencies = [TmgDataComponent::class, ParseDataComponent::class])
interface LazySnsDataComponent : SnsDataComponent {

    @Component.Builder
    interface Builder {
        fun build(): LazySnsDataComponent

        @BindsInstance
        fun tokenManager(tokenManager: ChannelTokenManager): Builder

        /**
         * Both dependency components must be set before build(), because Dagger's generated
         * builder rejects a missing dependency.
         */
        fun tmg(tmgDataComponent: TmgDataComponent): Builder
        fun parse(parseDataComponent: ParseDataComponent): Builder
    }

    companion object {

        @JvmStatic
        fun builder(): Builder {
            return DaggerLazySnsDataComponent.builder()
        }
    }
}
