/*
 * Dagger component that assembles the geocoder places feature from one optional location manager
 * passed to its builder. The module turns that FromBuilder-tagged instance into a non-null
 * SnsLocationManager and feeds it to GeocoderPlacesLocator, while the UI navigator needs no
 * inputs.
 */
package sns.places.geocoder

import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.location.NoopLocationManager
import io.wondrous.sns.location.SnsLocationManager
import io.wondrous.sns.places.SnsPlacesComponent
import io.wondrous.sns.places.SnsPlacesLocator
import io.wondrous.sns.places.SnsPlacesUiNavigator
import dagger.BindsInstance
import dagger.Component
import dagger.Provides

@Component(modules = [GeocoderPlacesComponent.Module::class])
interface GeocoderPlacesComponent : SnsPlacesComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun locationManager(@FromBuilder locationManager: SnsLocationManager?): Builder

        fun build(): GeocoderPlacesComponent
    }

    @dagger.Module
    object Module {

        @JvmStatic
        @Provides
        fun provideLocationManager(@FromBuilder locationManager: SnsLocationManager?): SnsLocationManager {
            // A null builder value resolves to NoopLocationManager, so the locator always receives
            // an instance.
            return locationManager ?: NoopLocationManager
        }

        @JvmStatic
        @Provides
        fun providePlacesLocator(
                locationManager: SnsLocationManager
        ): SnsPlacesLocator {
            return GeocoderPlacesLocator(locationManager)
        }

        @JvmStatic
        @Provides
        fun providePlacesUiNavigator(): SnsPlacesUiNavigator {
            return GeocoderPlacesUiNavigator()
        }
    }

    companion object {

        @JvmStatic
        fun builder(): Builder {
            return DaggerGeocoderPlacesComponent.builder()
        }
    }
}
