package app.database.encryption

import R4.d_2
import android.content.Context

/**
 * Every helper this factory builds is wrapped to recover from an undecryptable database.
 */
class EncryptedOpenHelperFactory(
    private val context: Context,
    private val delegate: d_2.c_2,
) : d_2.c_2 {

    override fun a(configuration: d_2.b_2): d_2 =
        EncryptedDatabaseHelper(context, delegate.a(configuration))
}
