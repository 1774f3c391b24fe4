package com.e2p.network._openapigen.generics

/** An enum that travels as its [value] (the wire code), not its name. */
interface IntEnum {
    val value: Int
}
