/*
 * Signals missing required information and puts the trigger name into the exception message.
 */
package io.wondrous.sns.data.exception

class SnsRoadblockException(val triggerName: String) :
        SnsException("Required information is missing, triggerName=$triggerName")
