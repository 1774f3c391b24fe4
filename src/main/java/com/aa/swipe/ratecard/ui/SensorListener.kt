package com.aa.swipe.ratecard.ui

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Reports how far the device is tilted sideways (roll, in degrees) so the rate card's CTA shimmer
 * follows the device. Only one callback is registered at a time; a new registration replaces the
 * previous one. Changes under a degree are not reported. No file held it; written from its callers
 * (RateCardViewModel, AppModule.provideSensorListener).
 */
class SensorListener(private val sensorManager: SensorManager) {
    private var listener: SensorEventListener? = null

    fun registerListener(callback: SensorCallback) {
        unregisterListener()
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR) ?: return
        val rotationMatrix = FloatArray(9)
        val orientation = FloatArray(3)
        val eventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                SensorManager.getOrientation(rotationMatrix, orientation)
                val roll = Math.toDegrees(orientation[2].toDouble()).toFloat()
                if (kotlin.math.abs(roll - callback.deviceRotation) >= 1f) {
                    callback.onRotationChanged(roll)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        listener = eventListener
        sensorManager.registerListener(eventListener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun unregisterListener() {
        listener?.let { sensorManager.unregisterListener(it) }
        listener = null
    }
}

/** Receives the device rotation; deviceRotation is the last value the receiver holds. */
interface SensorCallback {
    fun onRotationChanged(rotation: Float)

    val deviceRotation: Float
}
