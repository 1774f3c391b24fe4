/*
 * Draws a live bar waveform from recording amplitudes. Each addAmplitude call keeps the raw value,
 * turns it into a spike height and rebuilds the rectangles from the newest heights that fit the
 * screen width. It then requests a redraw, and draw paints those rectangles as rounded bars.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.aa.swipe.R

class WaveForm(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var paint = Paint()
    private var amplitudes = ArrayList<Float>()
    private var spikes = ArrayList<RectF>()

    private var radius = 6f
    private var spikeWidth = 9f
    private var spikeGap = 6f
    private var viewHeight = 300f
    var amplitudeList: MutableList<Int> = mutableListOf()

    private var viewWidth = 0f
    private var maxSpikes = 0

    init {
        paint.color = context.getColor(R.color.disabled)
        viewWidth = resources.displayMetrics.widthPixels.toFloat()
        // Each spike takes 9 px plus a 6 px gap, so a 1080 px wide display fits 72 spikes.
        maxSpikes = ((viewWidth) / (spikeWidth + spikeGap)).toInt()
    }

    fun addAmplitude(amp: Int) {
        amplitudeList.add(amp)
        // Integer division by 45, capped at the 300 px height: 9000 gives 200, 20000 gives 300.
        var normalizedAmp = minOf((amp / 45), viewHeight.toInt()).toFloat()
        // Very small amplitudes are drawn with a minimum spike height
        if (normalizedAmp in 0f..10f) {
            normalizedAmp = 10f
        }
        amplitudes.add(normalizedAmp)
        spikes.clear()
        // Index 0 of this window, its oldest kept value, lands at the right edge and each later
        // one 15 px further left.
        val amps = amplitudes.takeLast(maxSpikes)
        for (i in amps.indices) {
            val left = viewWidth - i * (spikeWidth + spikeGap) - spikeWidth
            // Centres the spike on the 150 px midline, so a height of 200 spans 50 to 250.
            val top = viewHeight / 2 - amps[i] / 2
            val right = left + spikeWidth
            val bottom = top + amps[i]
            spikes.add(RectF(left, top, right, bottom))
        }

        invalidate()
    }

    fun clearWaveForm() {
        spikes.clear()
        amplitudes.clear()
        invalidate()
        amplitudeList.clear()
    }

    @SuppressLint("DrawAllocation")
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        spikes.forEach { rect ->
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    fun getAmplitudeInIntArray():IntArray{
        return amplitudeList.toIntArray()
    }
}
