package com.meetme.util.android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Identifies a possible direction orientation for a drawable.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Drawables$DrawableDirection {}
