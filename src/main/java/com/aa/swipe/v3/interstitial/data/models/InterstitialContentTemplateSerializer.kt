/*
 * Serializes templates as plain strings, writing type and reading through fromTemplate, so unknown
 * strings become custom templates.
 */
package com.aa.swipe.v3.interstitial.data.models

import com.aa.swipe.network.domains.StringEnumSerializer

object InterstitialContentTemplateSerializer : StringEnumSerializer<InterstitialContentTemplate>(
    "InterstitialContentTemplate",
    InterstitialContentTemplate::type,
    InterstitialContentTemplate.Companion::fromTemplate,
)
