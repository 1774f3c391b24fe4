/*
 * Wires the geocoder places graph with plain calls, with no scoping or caching. The builder only
 * stores the location manager it is given, and build() hands that manager to the component. Each
 * accessor then calls the Module's static providers afresh on every request.
 */
package sns.places.geocoder;

import io.wondrous.sns.location.SnsLocationManager;
import io.wondrous.sns.places.SnsPlacesLocator;
import io.wondrous.sns.places.SnsPlacesUiNavigator;

import dagger.internal.DaggerGenerated;

/**
 * GeocoderPlacesComponent's implementation, written in the shape Dagger generates: the builder's
 * (nullable) location manager and GeocoderPlacesComponent.Module's bindings (unscoped).
 */
@DaggerGenerated
public final class DaggerGeocoderPlacesComponent {
  private DaggerGeocoderPlacesComponent() {
  }

  public static GeocoderPlacesComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements GeocoderPlacesComponent.Builder {
    private SnsLocationManager locationManager;

    /**
     * There is no null check here or in build(): a builder that was never given a manager passes
     * null on to the Module's provider.
     */
    @Override public Builder locationManager(SnsLocationManager value) { this.locationManager = value; return this; }

    @Override
    public GeocoderPlacesComponent build() {
      return new GeocoderPlacesComponentImpl(locationManager);
    }
  }

  private static final class GeocoderPlacesComponentImpl implements GeocoderPlacesComponent {
    private final SnsLocationManager locationManager;

    private GeocoderPlacesComponentImpl(SnsLocationManager locationManager) {
      this.locationManager = locationManager;
    }

    private SnsLocationManager snsLocationManager() {
      // The stored manager goes through the Module's provider instead of being used directly, so
      // locator() receives whatever that provider returns for it.
      return GeocoderPlacesComponent.Module.provideLocationManager(locationManager);
    }

    @Override public SnsPlacesLocator locator() { return GeocoderPlacesComponent.Module.providePlacesLocator(snsLocationManager()); }
    @Override public SnsPlacesUiNavigator navigator() { return GeocoderPlacesComponent.Module.providePlacesUiNavigator(); }
  }
}
