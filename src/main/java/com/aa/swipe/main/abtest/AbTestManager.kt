package com.aa.swipe.main.abtest

import com.aa.swipe.model.ABTestItem
import com.aa.swipe.network.domains.dalromex.model.ABTestResponseItem
import com.aa.swipe.util.Constants

object AbTestManager {
    val testMap = mutableMapOf<String, String>()

    /**
     * Reads the user id at call time, e.g. user 7 and test 409 give "7_409".
     */
    fun buildKey(key: Int): String = "${Constants.prefsUserId}_$key"

    /**
     * A null or empty list leaves the map unchanged. Entries are overwritten and never removed.
     */
    fun loadTests(list: List<ABTestItem>?) {
        list?.takeIf {
            it.isNotEmpty()
        }?.forEach { item ->
            testMap[buildKey(item.testId)] = item.cohortName
        }
    }

    /**
     * The DalroMex form: each test the user is in stores its variant under the key of the ABTest
     * of that name (or under the test's name when no ABTest has it). Entries are never removed.
     */
    fun setTests(list: List<ABTestResponseItem>) {
        list.filter { it.isInTest }.forEach { item ->
            val key = ABTest.entries.firstOrNull { it.name.equals(item.name, ignoreCase = true) }
                ?.let { buildKey(it.id) } ?: "${Constants.prefsUserId}_${item.name}"
            testMap[key] = item.variantName
        }
    }
}
