package com.app.swipe.main

import androidx.lifecycle.viewmodel.CreationExtras
import d.j_2

public class ViewModelExtrasSupplierEight(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelOwner: j_2,
) : () -> CreationExtras {
    /**
     * A supplied producer wins; owner defaults are used only when it is null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras
}
