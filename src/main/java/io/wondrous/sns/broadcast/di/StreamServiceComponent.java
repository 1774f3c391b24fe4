/*
 * Dagger component built over StreamServiceModule, with a StreamingServiceProviderFactory and a
 * debugging flag bound through its builder. Both bound values may be null, and the component
 * exposes the resulting StreamingServiceProviderFactory.
 */
package io.wondrous.sns.broadcast.di;

import androidx.annotation.Nullable;

import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.di.FromBuilder;

import modules.StreamServiceModule;

import dagger.BindsInstance;
import dagger.Component;

@Component(
    modules = {
        StreamServiceModule.class
    }
)
public interface StreamServiceComponent {

    static Builder builder() {
        // Returns the builder of the Dagger-generated implementation of this interface.
        return DaggerStreamServiceComponent.builder();
    }

    StreamingServiceProviderFactory streamingServiceProviderFactory();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder serviceProviderFactory(@FromBuilder @Nullable StreamingServiceProviderFactory factory);
        @BindsInstance
        Builder isDebugging(@FromBuilder @Nullable Boolean isDebugging);

        StreamServiceComponent build();
    }
}
