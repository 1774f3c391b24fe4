package service

import au.a_2
import com.aa.swipe.network.retrofit.BaseRetrofitService
import retrofit2.Retrofit

class RetrofitServiceProvider<T>(
    private val retrofit: a_2<Retrofit>,
    private val className: Class<T>,
    private val service: (a_2<T>) -> BaseRetrofitService<T>
) : ServiceProvider<T> {

    override fun getService(): BaseRetrofitService<T>? = service(a_2 { getValue() })

    /**
     * Asks Retrofit for a new implementation of className on every call. Nothing is cached here.
     */
    override fun getValue(): T = retrofit.get().create(className)
}
