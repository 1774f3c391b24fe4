/*
 * Contract for supplying a raw service value and its wrapper.
 */
package service

import com.aa.swipe.network.retrofit.BaseRetrofitService

interface ServiceProvider<T : Any> {
    fun getService(): BaseRetrofitService<T>?
    fun getValue(): T
}
