package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2

/**
 * Both calls share the /api/usermachines path; only the second takes a body, and its result type
 * carries Unit.
 */
interface UsermachinesApi {

    @f_2("/api/usermachines")
    @KotlinxSerializationApi
    suspend fun getUsermachines(): w_2<UserMachinesUserMachinesGetCollectionResponse>

    @o_2("/api/usermachines")
    @KotlinxSerializationApi
    suspend fun postUsermachines(
        @a_2
        request: UserMachinesApiRequest,
    ): w_2<Unit>
}
