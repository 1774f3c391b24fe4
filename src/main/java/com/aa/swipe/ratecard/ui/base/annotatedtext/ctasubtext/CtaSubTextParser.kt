package com.aa.swipe.ratecard.ui.base.annotatedtext.ctasubtext

import subtext.SubTextParser

/**
 * The default CTA sub text parser of every rate card resources set (RateCardResources,
 * EliteRateCardResources, PlatinumRateCardResources). No file held it; nothing in the tree reads
 * the parser's members yet.
 */
class CtaSubTextParser : SubTextParser
