/*
 * Holds a request ID and an ad unit ID as final strings, filled from a mutable Builder.
 * Builder.build() passes itself to the constructor, which copies both values through the builder's
 * static accessors.
 */
package app.ads.rewarded;

import androidx.annotation.NonNull;

public class RequestOptions {

  @NonNull
  public final String requestId;

  @NonNull
  public final String adUnitId;

  /**
   * Values are read once here, so later changes to the builder do not affect this object.
   */
  public RequestOptions(
      @NonNull Builder builder) {
    this.requestId = Builder.requestIdOf(builder);
    this.adUnitId = Builder.adUnitIdOf(builder);
  }

  @NonNull
  public String getRequestId() {
    return this.requestId;
  }

  @NonNull
  public String getAdUnitId() {
    return this.adUnitId;
  }

  public static final class Builder {

    /**
     * Starts as the empty string; Builder has no setter for it, so only direct field assignment
     * changes it.
     */
    @NonNull
    public String requestId = "";

    @NonNull
    public String adUnitId = "";

    @NonNull
    public RequestOptions.Builder setAdUnitId(@NonNull String adUnitId) {
      this.adUnitId = adUnitId;
      return this;
    }

    @NonNull
    public RequestOptions build() {
      return new RequestOptions(this);
    }

    @NonNull
    public static String requestIdOf(@NonNull RequestOptions.Builder builder) {
      return builder.requestId;
    }

    @NonNull
    public static String adUnitIdOf(@NonNull RequestOptions.Builder builder) {
      return builder.adUnitId;
    }
  }
}
