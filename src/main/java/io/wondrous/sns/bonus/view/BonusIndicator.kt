/*
 * Draws a curved progress shape with milestone marker lines and four milestone labels. Everything
 * depends on sizes computed in onSizeChanged: computeMilestonePoints sets the shape box, the arc
 * and the milestone points, and the path, both shaders and the label positions are then built from
 * them in that order. Each frame, onDraw paints the labels and mirrors the canvas when reverseDraw
 * is set. It then fills the shape from the progress drawable, covers the unfilled upper part with
 * a background-coloured band whose offset follows progress, and draws the milestone lines clipped
 * to the shape. A band of textAreaHeight pixels above the shape is kept for the top label.
 */
package io.wondrous.sns.bonus.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import com.aa.swipe.R
import kotlin.math.cos
import kotlin.math.sqrt

@SuppressLint("ViewConstructor")
class BonusIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : View(context, attrs, defStyleAttr) {

    /**
     * Outline built by buildShapePath from the current size; the background, overlay and line
     * passes all fill this same path, so all three cover the same area.
     */
    private lateinit var shapePath: Path
    private lateinit var overlayPaint: Paint
    /**
     * Its shader is a one-pixel-wide bitmap of the progress drawable, clamped horizontally so that
     * column stretches across the whole shape.
     */
    private val backgroundPaint: Paint = Paint()
    /**
     * Receives a shader holding the milestone lines; it is only drawn through shapePath, so the
     * lines show only inside the shape.
     */
    private val progressPaint: Paint = Paint()

    private val shapeBackgroundColor: Int
    private val milestoneLineColor: Int
    private val milestoneLineStrokeWidth: Float
    /**
     * Gap between a milestone point and its label, also added below the tallest label to form
     * textAreaHeight.
     */
    private var textPadding: Float = 0.toFloat()

    /**
     * Height kept free above the shape for the top label: the largest text paint's height plus
     * textPadding, truncated to Int. Every y coordinate of the shape, points and shaders is
     * shifted down by it.
     */
    private val textAreaHeight: Int
    private val progressDrawable: Drawable?

    private var indicatorWidth: Float = 0.toFloat()
    /**
     * Height of the shape itself, the view height minus textAreaHeight; the shape's width is
     * derived from it, so the shape keeps a fixed aspect whatever the view width.
     */
    private var indicatorHeight: Float = 0.toFloat()

    /**
     * Circle used to place milestones and to tilt the overlay: radius 0.66 of indicatorHeight,
     * centre placed so the circle's rightmost point is at x = indicatorWidth, vertically centred
     * on the shape. Example: view height 200 and textAreaHeight 20 give indicatorHeight 180, width
     * about 64.4, radius 118.8 and centre (-54.4, 110).
     */
    private var arcRadius: Float = 0.toFloat()
    private var arcCenterX: Float = 0.toFloat()
    private var arcCenterY: Float = 0.toFloat()

    /**
     * Three points: index 0 the lower marker, 1 the arc's rightmost point, 2 the arc point at 23
     * degrees; null until the first size change.
     */
    private var milestonePoints: List<PointF>? = null
    /**
     * Baselines for the four labels in order, the last one above the shape; null when no texts are
     * set or before layout.
     */
    private var milestoneTextPositions: List<PointF>? = null
    @FloatRange(from = 0.0, to = 1.0)
    var progress: Float = 0f
        set(@FloatRange(from = 0.0, to = 1.0) progress) {
            // Redraws only on an actual change; the value is not clamped, so callers keep it
            // within 0 to 1.
            if (field != progress) {
                field = progress
                invalidate()
            }
        }

    /**
     * Its local matrix is rewritten every frame by drawOverlayShape to move the cover band with
     * progress.
     */
    private lateinit var overlayShader: BitmapShader
    private val shaderMatrix = Matrix()
    /**
     * Four paints from smallest to largest text size, matched by index to the labels; the last one
     * also sizes textAreaHeight.
     */
    private val textPaints: List<Paint>

    /**
     * When true, the shape is mirrored horizontally about the view centre and labels are placed
     * from the right edge.
     */
    private val reverseDraw: Boolean

    /**
     * Setting recomputes label positions; before layout there are no points, so positions stay
     * null until onSizeChanged calls updateTextPositions again.
     */
    var milestoneTexts: List<String>? = null
        set(value) {
            field = value
            updateTextPositions(field)
            invalidate()
        }

    init {
        // Each styled attribute falls back to a dimension or colour resource when absent; the
        // progress drawable has no fallback and may be null.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.SnsBonusIndicator, 0, 0)
        val resources = context.resources

        milestoneLineStrokeWidth = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsMilestoneLineStrokeWidth, resources.getDimension(R.dimen.sns_streamer_bonus_milestone_line_width))
        milestoneLineColor = typedArray.getColor(R.styleable.SnsBonusIndicator_snsMilestoneLineColor, ContextCompat.getColor(context, R.color.sns_streamer_bonus_milestone_line_color))
        reverseDraw = typedArray.getBoolean(R.styleable.SnsBonusIndicator_snsReverseDraw, false)
        shapeBackgroundColor = typedArray.getColor(R.styleable.SnsBonusIndicator_snsShapeBackgroundColor, ContextCompat.getColor(context, R.color.sns_streamer_bonus_shape_background_color))
        progressDrawable = typedArray.getDrawable(R.styleable.SnsBonusIndicator_snsShapeProgressDrawable)

        textPadding = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsMilestoneTextPadding, resources.getDimension(R.dimen.sns_streamer_bonus_milestone_text_padding))

        val textColor = typedArray.getColor(R.styleable.SnsBonusIndicator_snsMilestoneTextColor, ContextCompat.getColor(context, R.color.sns_streamer_bonus_milestone_text_color))
        val minMilestoneTextSize = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsMinMilestoneTextSize, resources.getDimension(R.dimen.sns_streamer_bonus_indicator_min_milestone_text_size))
        val secondMilestoneTextSize = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsSecondMilestoneTextSize, resources.getDimension(R.dimen.sns_streamer_bonus_indicator_second_milestone_text_size))
        val thirdMilestoneTextSize = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsThirdMilestoneTextSize, resources.getDimension(R.dimen.sns_streamer_bonus_indicator_third_milestone_text_size))
        val maxMilestoneTextSize = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsMaxMilestoneTextSize, resources.getDimension(R.dimen.sns_streamer_bonus_indicator_max_milestone_text_size))

        textPaints = listOf(
            createTextPaint(minMilestoneTextSize, textColor),
            createTextPaint(secondMilestoneTextSize, textColor),
            createTextPaint(thirdMilestoneTextSize, textColor),
            createTextPaint(maxMilestoneTextSize, textColor)
        )

        // Recycled only after every attribute is read; no attribute reads may follow.
        typedArray.recycle()

        // Uses the largest paint so the top label fits above the shape.
        textAreaHeight = (textPaints.last().textHeight + textPadding).toInt()
    }

    /**
     * Builds a bold, anti-aliased label paint; the four paints share the colour and differ only in
     * size.
     */
    private fun createTextPaint(textSize: Float, textColor: Int) = Paint().apply {
        color = textColor
        this.textSize = textSize
        isAntiAlias = true
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    /**
     * Positions the cover band for the current progress and paints it over the filled shape. The
     * band's lower edge sits (1 - progress) * indicatorHeight below the shape top, so progress 0
     * covers the whole shape and 1 uncovers it. Above half progress the band is also rotated by up
     * to 47 degrees around the arc point at that angle.
     */
    private fun drawOverlayShape(canvas: Canvas) {

        // setScale replaces the whole matrix, dropping the previous frame's translate and rotate
        // so they never add up.
        shaderMatrix.setScale(1f, 1f, 0f, indicatorHeight + textAreaHeight)
        shaderMatrix.postTranslate(0f, (1 - progress) * indicatorHeight)
        if (progress <= 0.5f) {
            shaderMatrix.postRotate(0f)
        } else {
            // Maps progress 0.5..1 to 0..47 degrees; for example progress 0.75 gives 23.5.
            val angle = 47 * (progress - 0.5f) * 2.0f
            val cosDegrees = (cos(Math.toRadians(angle.toDouble())) * arcRadius).toFloat()
            // Vertical distance from the arc centre to the arc point, taken from the radius and
            // horizontal offset; for these angles it equals the radius times the sine.
            val sinDegrees = sqrt((arcRadius * arcRadius - cosDegrees * cosDegrees).toDouble()).toFloat()
            // Rotating by 360 - angle is the same turn as -angle, pivoting on the arc point above
            // the centre line.
            shaderMatrix.postRotate(360 - angle, arcCenterX + cosDegrees, arcCenterY - sinDegrees)
        }
        overlayShader.setLocalMatrix(shaderMatrix)
        canvas.drawPath(shapePath, overlayPaint)
    }

    private fun drawMilestoneTexts(canvas: Canvas) {
        val texts = milestoneTexts ?: return
        val textPositions = milestoneTextPositions ?: return

        val size = textPositions.size
        // Loops over the positions, so texts needs at least as many entries; paint i gives label i
        // its size.
        for (i in 0 until size) {
            canvas.drawText(texts[i], textPositions[i].x, textPositions[i].y, textPaints[i])
        }
    }

    private fun buildMilestoneLineShader() {
        val milestones = milestonePoints ?: return

        val linePaint = Paint().apply {
            color = milestoneLineColor
            isAntiAlias = true
            strokeWidth = milestoneLineStrokeWidth
        }

        val bitmap = Bitmap.createBitmap(indicatorWidth.toInt(), indicatorHeight.toInt() + textAreaHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawLine(0f, milestones[0].y, milestones[0].x, milestones[0].y, linePaint)
        canvas.drawLine(0f, milestones[1].y, milestones[1].x, milestones[1].y, linePaint)
        canvas.drawLine(arcCenterX, arcCenterY, milestones[2].x, milestones[2].y, linePaint)

        progressPaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * Computes label baselines. Labels 0 to 2 sit at their point's height, textPadding to its
     * right; with reverseDraw they are mirrored against the view width and their own width is
     * subtracted, so they end textPadding left of the mirrored point. The last label goes above
     * the shape.
     */
    private fun updateTextPositions(texts: List<String>?) {
        if (texts == null) {
            milestoneTextPositions = null
            return
        }
        // Before the first size change there are no points, so the positions are left as they
        // were.
        val milestones = milestonePoints ?: return
        val numbers: MutableList<PointF> = ArrayList()

        for (i in 0..2) {
            val text = texts[i]
            val point = milestones[i]
            val paint = textPaints[i]
            if (reverseDraw) {
                val textWidth = paint.measureText(text)
                // The shape is mirrored about the view centre, so a point drawn at x appears at
                // width - x.
                val offsetX = width - point.x - textPadding - textWidth
                numbers.add(PointF(offsetX, point.y))
            } else {
                numbers.add(PointF(point.x + textPadding, point.y))
            }

        }

        val lastText: String = texts.last()
        val lastPaint: Paint = textPaints.last()
        val lastTextWidth = lastPaint.measureText(lastText)
        // Centres the top label over the shape box when it fits, e.g. box 64 and text 40 give 12;
        // a wider label keeps the negative offset unhalved and starts left of the box.
        var lastOffsetX = indicatorWidth - lastTextWidth
        if (lastOffsetX > 0) {
            lastOffsetX /= 2
        }
        if (reverseDraw) {
            // Shifts into the mirrored box, which takes the rightmost indicatorWidth pixels of the
            // view.
            numbers.add(PointF(width - indicatorWidth + lastOffsetX, lastPaint.textHeight.toFloat()))
        } else {
            numbers.add(PointF(lastOffsetX, lastPaint.textHeight.toFloat())) // Reach the top of the shape
        }
        milestoneTextPositions = numbers
    }

    /**
     * Cover bitmap: one column in the background colour for its top textAreaHeight rows,
     * transparent below. Vertical CLAMP repeats the coloured top row upward and the transparent
     * bottom row downward, so after translation everything above the band's lower edge is covered.
     */
    private fun initOverlayShader() {
        val linePaint = Paint().apply {
            color = shapeBackgroundColor
            strokeWidth = 2f
        }
        val bitmap = Bitmap.createBitmap(1, indicatorHeight.toInt() + textAreaHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawLine(0f, 0f, 0f, textAreaHeight.toFloat(), linePaint)

        // Created here so overlayShader exists before drawOverlayShape first sets its matrix.
        overlayPaint = Paint().apply {
            isAntiAlias = true
            overlayShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shader = overlayShader
        }
    }

    /**
     * Draws the progress drawable into a one-pixel column below the text band; the clamped shader
     * stretches that column sideways, so only the drawable's vertical variation shows in the fill.
     */
    private fun initBackgroundShader() {
        val bitmap = Bitmap.createBitmap(1, indicatorHeight.toInt() + textAreaHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        progressDrawable?.setBounds(0, textAreaHeight, canvas.width, canvas.height)
        progressDrawable?.draw(canvas)

        backgroundPaint.apply {
            isAntiAlias = true
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }

    /**
     * Derives all geometry from the view height alone: shape height, width, arc and the three
     * milestone points.
     */
    private fun computeMilestonePoints() {
        indicatorHeight = (height - textAreaHeight).toFloat()
        indicatorWidth = 0.3579f * indicatorHeight
        arcRadius = 0.66f * indicatorHeight
        arcCenterX = indicatorWidth - arcRadius
        arcCenterY = indicatorHeight / 2 + textAreaHeight

        // Arc point at 23 degrees above the centre line; its x is also used for milestone 0.
        val cosDegreesSecondMilestone = (cos(Math.toRadians(23.0)) * arcRadius).toFloat()
        val sinDegreesSecondMilestone = sqrt((arcRadius * arcRadius - cosDegreesSecondMilestone * cosDegreesSecondMilestone).toDouble()).toFloat()

        val secondMilestone = PointF(arcCenterX + cosDegreesSecondMilestone, arcCenterY - sinDegreesSecondMilestone)
        val thirdMilestone = PointF(indicatorWidth, indicatorHeight / 2 + textAreaHeight)

        // Order matters: line drawing and labels read index 0 as the lower marker at three
        // quarters of the shape height, 1 as the arc's rightmost point and 2 as the 23-degree arc
        // point.
        milestonePoints = listOf(
            PointF(secondMilestone.x, indicatorHeight - indicatorHeight / 4 + textAreaHeight), // Composing Point for Milestone between 1 and 2
            thirdMilestone,
            secondMilestone)

    }

    /**
     * Closed outline of two quadratic curves joined by a short bottom edge, with x scaled by
     * indicatorWidth and y by indicatorHeight and then shifted down by textAreaHeight; its top
     * ends at the bottom of the text band.
     */
    private fun buildShapePath() {
        shapePath = Path().apply {
            moveTo(0.04605f * indicatorWidth, 0.1416f * indicatorHeight + textAreaHeight) //top
            quadTo(1.1f * indicatorWidth, 0.6f * indicatorHeight + textAreaHeight, 0f, indicatorHeight + textAreaHeight) //right
            lineTo(0.1845f * indicatorWidth, 0.9941f * indicatorHeight + textAreaHeight) //bottom
            quadTo(1.6f * indicatorWidth, 0.55f * indicatorHeight + textAreaHeight, 0.4177f * indicatorWidth, textAreaHeight.toFloat()) //left
            close()
        }
    }

    /**
     * Layer order: labels, then optional mirroring, background fill, cover band and milestone
     * lines.
     */
    override fun onDraw(canvas: Canvas) {
        // Drawn before the mirroring scale so label text is never flipped.
        drawMilestoneTexts(canvas)
        if (reverseDraw) {
            canvas.scale(-1f, 1f, (width / 2).toFloat(), (height / 2).toFloat())
        }
        canvas.drawPath(shapePath, backgroundPaint)
        drawOverlayShape(canvas)
        canvas.drawPath(shapePath, progressPaint)
    }

    /**
     * Rebuilds the geometry and cached bitmaps on each resize. computeMilestonePoints must run
     * first because every later step reads its sizes, and the lateinit path and overlay that
     * onDraw uses are created here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeMilestonePoints()
        buildShapePath()
        initBackgroundShader()
        initOverlayShader()
        buildMilestoneLineShader()
        updateTextPositions(milestoneTexts)
    }

    companion object
}

/**
 * Full line height from ascent to descent, truncated to whole pixels.
 */
internal val Paint.textHeight: Int
    get() = (fontMetrics.descent - fontMetrics.ascent).toInt()
