/*
 * Gives NavController a learn-more action that calls K with one fixed string.
 */
package purchase.privatemode

import androidx.navigation.NavController

fun NavController.openLearnMore() {
    K("private_mode_purchase_learn_more")
}
