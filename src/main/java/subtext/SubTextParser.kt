package subtext

/**
 * Turns a rate card CTA's sub text into what the button shows. RateCardResources carries one per
 * rate card type (ctaSubTextParser); no file held the type.
 */
interface SubTextParser
