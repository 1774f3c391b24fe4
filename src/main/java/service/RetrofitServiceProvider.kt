/*
 * Creates a Retrofit service of type T on demand and hands a Provider of it to the given factory.
 */
package service

import javax.inject.Provider
import com.aa.swipe.network.retrofit.BaseRetrofitService
import retrofit2.Retrofit

class RetrofitServiceProvider<T : Any>(
    private val retrofit: Provider<Retrofit>,
    private val className: Class<T>,
    private val service: (Provider<T>) -> BaseRetrofitService<T>
) : ServiceProvider<T> {

    /**
     * Each get() on the passed Provider calls getValue again, which runs retrofit.create anew.
     */
    override fun getService(): BaseRetrofitService<T>? = service(Provider { getValue() })

    override fun getValue(): T = retrofit.get().create(className)
}
