package billing.types

/**
 * The card network of a stored payment method; mirrors the generated CardProviderTypeResponse by
 * value.
 */
enum class CardProviderType(val value: Int) {
    NotApplicable(0),
    Visa(1),
    MasterCard(2),
    Discover(3),
    AmericanExpress(4),
    DinersClub(5),
    JCB(6),
    PayPal(7),
    Switch(8),
    Elo(9),
    PayWithAmazon(10),
    ApplePay(11),
    Hipercard(12),
    Naranja(13),
    Shopping(14),
    Cabal(15),
    Argencard(16),
    Cencosud(17),
    BlackhawkGiftCard(18),
    Debito(19);

    companion object {
        /** The entry with this code, or null when there is none. */
        fun fromValue(value: Int): CardProviderType? = entries.firstOrNull { it.value == value }
    }
}
