/*
 * Holds two mutable flags in one lazily created, process-wide instance, which callers fetch
 * through getInstance and then read or set directly.
 */
package app.swipe.updates

data class SwiperUpdates(var updateUsers: Boolean = false, var updateSelf: Boolean = false) {

    companion object {
        @Volatile
        private var INSTANCE: SwiperUpdates? = null

        @JvmStatic
        @JvmOverloads
        fun getInstance(): SwiperUpdates {
            var tmp = INSTANCE
            if (tmp != null) {
                return tmp
            }
            // Rechecks under the lock so that threads racing past the first null check create only
            // one instance.
            synchronized(this) {
                tmp = INSTANCE
                if (tmp == null) {
                    tmp = SwiperUpdates()
                    INSTANCE = tmp
                }
            }
            return tmp!!
        }
    }
}
