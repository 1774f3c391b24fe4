/*
 * Gives AppBehavior fixed fallback values: each of the three router getters returns
 * RateCardOption.None.INSTANCE and getFeatureToggles returns DockerAppBrand.UNKNOWN, so none of
 * them returns null.
 */
package com.aa.swipe.core.configuration;

import app.ratecard.RateCardOption;

import androidx.annotation.NonNull;

import app.contracts.DockerAppBrand;

public class DefaultConfiguration extends AppBehavior {
        @Override
        @NonNull
        public RateCardOption getPrimaryRouter() {
                return RateCardOption.None.INSTANCE;
        }

        @Override
        @NonNull
        public RateCardOption getSecondaryRouter() {
                return RateCardOption.None.INSTANCE;
        }

        @Override
        @NonNull
        public RateCardOption getTertiaryRouter() {
                return RateCardOption.None.INSTANCE;
        }

        /**
         * Returns the UNKNOWN brand constant rather than any toggle data.
         */
        @Override
        @NonNull
        public DockerAppBrand getFeatureToggles() {
                return DockerAppBrand.UNKNOWN;
        }
}
