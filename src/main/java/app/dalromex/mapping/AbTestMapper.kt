/*
 * Copies the four fields of a generated experiments response item, unchanged and one for one, into
 * the app's AB test model.
 */
package app.dalromex.mapping

import com.aa.swipe.network.domains.dalromex.model.ABTestResponseItem
import com.e2p.network._openapigen.experiments._api.DalroMexGetResponseItem

fun DalroMexGetResponseItem.toAbTestResponseItem(): ABTestResponseItem = ABTestResponseItem(
    name = name,
    isInTest = isInTest,
    variantName = variantName,
    log = log
)
