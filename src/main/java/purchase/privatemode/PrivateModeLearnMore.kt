package purchase.privatemode

import s4.I_2

/**
 * Calls K with the private mode learn-more key.
 */
fun I_2.openLearnMore() {
    K("private_mode_purchase_learn_more")
}
