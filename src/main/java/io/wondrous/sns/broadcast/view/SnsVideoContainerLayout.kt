/*
 * Hosts video views in a ConstraintLayout, tracks whichever SurfaceView child is added while
 * attached, applies the requested z-order flags to it and moves it to the first child slot. An
 * optional drawable from the snsVideoFrame attribute is read at construction and becomes an extra
 * child view after inflation, and videoFrameAlpha sets that view's alpha. The surface reference
 * lives only between attach and detach. The reordering flag stops the remove-and-add step from
 * recursing through the hierarchy listener.
 */
package io.wondrous.sns.broadcast.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.aa.swipe.R
import app.ui.res.ViewUtils

open class SnsVideoContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Setting the same value again does nothing. A change is applied at once if a SurfaceView is
     * tracked, and otherwise when one is added.
     */
    var zOrderMediaOverlay: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateSurfaceOrder(value)
            }
        }

    /**
     * The value reaches the frame view only after onFinishInflate has created it. Before that, or
     * when there is no frame drawable, the value is only stored.
     */
    var videoFrameAlpha = 0f
        set(value) {
            field = value
            frameView?.alpha = value
        }

    private var frameView: View? = null
    private var frameDrawable: Drawable? = null
    private var surfaceView: SurfaceView? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SnsVideoContainerLayout).run {
            // This is null when the attribute is absent, and then no frame view is ever created.
            frameDrawable = getDrawable(R.styleable.SnsVideoContainerLayout_snsVideoFrame)
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Track the SurfaceView child so its z-order can be applied when it is added
        ViewUtils.setOnHierarchyChangeListener(this, object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                if (child is SurfaceView) {
                    surfaceView = child
                    updateSurfaceOrder(zOrderMediaOverlay)
                }
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                if (child == surfaceView) {
                    surfaceView = null
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        ViewUtils.setOnHierarchyChangeListener(this, null)
        surfaceView = null
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (frameView == null) {
            frameDrawable?.let { frame ->
                val view = View(context).apply {
                    id = ViewCompat.generateViewId()
                    background = frame
                }
                frameView = view
                addView(view)
            }
        }
    }

    private var reorderingSurface = false

    private fun updateSurfaceOrder(zOrderMediaOverlay: Boolean) {
        // The SurfaceView is re-added at index 0 after its z-order changes; the flag guards against
        // re-entering from the hierarchy listener while it is removed and added again
        if (reorderingSurface) {
            return
        }
        surfaceView?.run {
            setZOrderOnTop(false)
            setZOrderOnTop(zOrderMediaOverlay)
            setZOrderMediaOverlay(zOrderMediaOverlay)
            reorderingSurface = true
            // Removing the view fires onChildViewRemoved, which clears surfaceView. The re-add at
            // index 0 then sets it back, and the nested updateSurfaceOrder call returns early
            // because the flag is set.
            removeView(this)
            addView(this, 0)
            reorderingSurface = false
        }
    }
}
