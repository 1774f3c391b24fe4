package app.holder

import app.repository.CurrentValueSource
import java.util.concurrent.atomic.AtomicInteger

internal class NullableCounter : CurrentValueSource {

    /**
     * -1 marks "no value", so setValue(-1) makes getCurrentValue() return null.
     */
    private val value = AtomicInteger(-1)

    // -1 stands for "no value"
    override fun getCurrentValue(): Int? = value.get().takeIf { it != -1 }

    fun setValue(newValue: Int) = value.set(newValue)
}
