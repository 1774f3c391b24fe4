package app.showcase

/**
 * The component's [ShowcasePromotionProvider]; the interface declares no members.
 */
class ShowcasePromotionProviderImpl : ShowcasePromotionProvider
