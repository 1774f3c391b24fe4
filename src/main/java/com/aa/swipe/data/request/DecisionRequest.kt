package com.aa.swipe.data.request

/**
 * The legacy body of POST /api/swipe (the RegisterDecisionDTO overload's older form). No file held
 * it and no caller builds one or reads a member of it, so it holds none.
 */
class DecisionRequest
