/*
 * Implements LegalConsentsSource, holding a LegalconsentsApi instance as its only state.
 */
package app.legal

import com.e2p.network._openapigen.support._api.LegalconsentsApi

class LegalConsentsRepository(
    private val api: LegalconsentsApi,
) : LegalConsentsSource {


}
