package modules;

import androidx.annotation.Nullable;

import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.di.FromBuilder;

import dagger.Module;
import dagger.Provides;

/**
 * StreamServiceComponent's binding: the factory the builder was given, or else the Agora-backed
 * factory with the builder's debugging flag (off when none was given).
 */
@Module
public abstract class StreamServiceModule {

    @Provides
    public static StreamingServiceProviderFactory provideStreamingServiceProviderFactory(
            @FromBuilder @Nullable StreamingServiceProviderFactory factory,
            @FromBuilder @Nullable Boolean isDebugging) {
        if (factory != null) {
            return factory;
        }
        return new StreamingServiceProviderFactory(Boolean.TRUE.equals(isDebugging));
    }
}
