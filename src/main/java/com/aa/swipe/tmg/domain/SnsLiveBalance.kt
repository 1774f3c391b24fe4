package com.aa.swipe.tmg.domain

import nj.f_2

interface SnsLiveBalance {

    fun forceUpdate()

    fun getBalance(): f_2<Long>
}
