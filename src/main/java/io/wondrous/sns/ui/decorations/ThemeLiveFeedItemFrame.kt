/*
 * Reads one styled-attribute set at construction into paints, sizes and colors, then uses them to
 * decorate a child view on a canvas: a frame drawn around it and a label drawn along its bottom.
 * The foreground drawable picks the label's form. With a foreground, drawFrame draws it expanded
 * by frameOffset on every side, and drawLabel draws a fixed-width, solid-color label centered on
 * the child. Without one, the label spans the child's full width, uses a horizontal gradient and
 * extends frameOffset below the child. labelRect and backgroundPaint are shared state that a
 * layout method rewrites just before drawLabel paints them.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import io.wondrous.sns.util.ThemeUtils
import com.aa.swipe.R
import kotlin.properties.Delegates

abstract class ThemeLiveFeedItemFrame : DrawDecorationStrategy {

    /**
     * When the enabled attribute is false, both draw methods return at once and nothing is drawn.
     */
    private var enabled: Boolean = true

    private var foreground: Drawable? = null
    private var labelName: String = ""
    /**
     * Delegates.notNull throws if these are read before they are assigned; the constructor assigns
     * all of them, so they are ready once it returns.
     */
    private var frameOffset by Delegates.notNull<Int>()
    private var labelBgStartColor by Delegates.notNull<Int>()
    private var labelBgEndColor by Delegates.notNull<Int>()
    private var labelWidth by Delegates.notNull<Float>()
    private var labelHeight by Delegates.notNull<Float>()
    private var labelCornerRadius by Delegates.notNull<Float>()
    private var textBottomPadding by Delegates.notNull<Float>()

    protected val textPaint: Paint
    protected val backgroundPaint: Paint
    protected val labelRect: RectF
    /**
     * Holds eight values, x/y radius pairs for the top-left, top-right, bottom-right and
     * bottom-left corners, in the order Path.addRoundRect expects.
     */
    protected val cornerRadii: FloatArray


    protected constructor(context: Context, @AttrRes themeResId: Int, @StyleRes defStyleRes: Int) {
        textPaint = Paint().apply {
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
        }
        labelRect = RectF()

        // The TypedArray is read in full and then recycled below; nothing may read from it after
        // that.
        val typedArray =
            context.obtainStyledAttributes(
                ThemeUtils.resolveStyle(context, themeResId, defStyleRes),
                R.styleable.SnsLiveFeedCardDecorationStyle
            )

        enabled = typedArray.getBoolean(R.styleable.SnsLiveFeedCardDecorationStyle_android_enabled, true)
        // A missing label becomes an empty string, so drawText still runs but shows no text.
        labelName = typedArray.getString(R.styleable.SnsLiveFeedCardDecorationStyle_android_label) ?: ""

        // Missing size attributes fall back to 0, which collapses the label to an empty rectangle.
        labelCornerRadius = typedArray.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_radius, 0f)
        labelWidth = typedArray.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_width, 0f)
        labelHeight = typedArray.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_height, 0f)
        foreground = typedArray.getDrawable(R.styleable.SnsLiveFeedCardDecorationStyle_android_foreground)

        // Both gradient ends fall back to colorPrimary, so an unstyled gradient looks like a flat
        // color.
        labelBgStartColor = typedArray.getColor(
            R.styleable.SnsLiveFeedCardDecorationStyle_startColorSurface,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        labelBgEndColor = typedArray.getColor(
            R.styleable.SnsLiveFeedCardDecorationStyle_colorSurface,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        textPaint.color = typedArray.getColor(
            R.styleable.SnsLiveFeedCardDecorationStyle_colorOnSurface,
            ContextCompat.getColor(context, R.color.white)
        )
        textPaint.textSize = typedArray.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_textSize, 0f)
        textPaint.typeface = Typeface.create(
            Typeface.DEFAULT,
            typedArray.getInt(R.styleable.SnsLiveFeedCardDecorationStyle_android_textStyle, Typeface.NORMAL)
        )
        // A null or unknown value falls through to CENTER, the same alignment set when the paint
        // was created.
        val textAlignment = typedArray.getNonResourceString(R.styleable.SnsLiveFeedCardDecorationStyle_android_textAlignment)
        textPaint.textAlign = when (textAlignment) {
            "left" -> Paint.Align.LEFT
            "right" -> Paint.Align.RIGHT
            else -> Paint.Align.CENTER
        }
        textBottomPadding = typedArray.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_paddingBottom, 0f)

        typedArray.recycle()

        // With a foreground frame the label's top corners are rounded, otherwise its bottom corners
        cornerRadii = foreground?.let {
            floatArrayOf(labelCornerRadius, labelCornerRadius, labelCornerRadius, labelCornerRadius, 0f, 0f, 0f, 0f)
        } ?: floatArrayOf(0f, 0f, 0f, 0f, labelCornerRadius, labelCornerRadius, labelCornerRadius, labelCornerRadius)

        // The resource is converted to whole pixels, so frame bounds and label bottoms can use it
        // as an Int.
        frameOffset = context.resources.getDimensionPixelOffset(R.dimen.sns_live_feed_item_frame_offset)
    }

    /**
     * Centers a labelWidth-wide rectangle on the child and places it flush with the child's
     * bottom. For example, left 100, right 300 and labelWidth 120 give a center of 200 and a
     * rectangle from 140 to 260. The sum is halved in integer math before conversion, so an odd
     * sum rounds down.
     */
    protected fun layoutLabel(child: View) {
        backgroundPaint.color = labelBgEndColor
        val labelCenterX = ((child.left + child.right) / 2).toFloat()
        val left = labelCenterX - labelWidth / 2f
        val right = labelCenterX + labelWidth / 2f
        val top = child.bottom - labelHeight
        val bottom = child.bottom.toFloat()
        labelRect.set(left, top, right, bottom)
    }

    /**
     * The gradient runs horizontally from the child's left edge (start color) to its right edge
     * (end color). CLAMP holds the end colors beyond that range. A new shader is built on every
     * call.
     */
    protected fun layoutGradientLabel(child: View) {
        val left = child.left.toFloat()
        val right = child.right.toFloat()
        val top = child.bottom - labelHeight
        val bottom = child.bottom.toFloat() + frameOffset
        backgroundPaint.shader = LinearGradient(
            left,
            top,
            right,
            top,
            labelBgStartColor,
            labelBgEndColor,
            Shader.TileMode.CLAMP
        )
        labelRect.set(left, top, right, bottom)
    }

    override fun drawFrame(child: View, canvas: Canvas) {
        if (!enabled) {
            return
        }
        foreground?.apply {
            // With offset 4, a child at (10, 20, 110, 220) gets bounds (6, 16, 114, 224).
            setBounds(child.left - frameOffset, child.top - frameOffset, child.right + frameOffset, child.bottom + frameOffset)
            draw(canvas)
        }
    }

    override fun drawLabel(child: View, canvas: Canvas) {
        if (!enabled) {
            return
        }

        // foreground is set only in the constructor, so each instance always takes the same one of
        // these two layouts.
        foreground?.apply {
            layoutLabel(child)
        }?: run {
            layoutGradientLabel(child)
        }
        val path = Path()
        path.addRoundRect(labelRect, cornerRadii, Path.Direction.CW)
        canvas.drawPath(path, backgroundPaint)
        val centerX = (child.left + child.right).toFloat() / 2
        // textBottomPadding is measured from the child's bottom edge up to the text baseline.
        val labelY = child.bottom - textBottomPadding
        canvas.drawText(labelName, centerX, labelY, textPaint)
    }

}
