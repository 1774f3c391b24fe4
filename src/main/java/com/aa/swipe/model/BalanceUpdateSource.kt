package com.aa.swipe.model

/** Where a [MemberInfo] pushed to MemberBalanceManager.balancesFlow came from (see withSource). */
enum class BalanceUpdateSource { Api, TimerUpdate }
