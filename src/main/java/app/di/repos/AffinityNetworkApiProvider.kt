/*
 * Builds the Retrofit implementation of AffinityNetworkApi from a supplied Retrofit instance.
 */
package app.di.repos

import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import retrofit2.Retrofit

object AffinityNetworkApiProvider {
    fun createAffinityNetworkApi(retrofit: Retrofit): AffinityNetworkApi = retrofit.create(
        AffinityNetworkApi::class.java
    )
}
