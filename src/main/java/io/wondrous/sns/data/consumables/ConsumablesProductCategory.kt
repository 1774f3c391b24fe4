package io.wondrous.sns.data.consumables

/** The kind of a consumables product; every product the server lists is an item. */
enum class ConsumablesProductCategory { ITEM }
