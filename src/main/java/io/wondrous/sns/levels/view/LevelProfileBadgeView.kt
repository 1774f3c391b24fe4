/*
 * Renders a level badge, described by a ProfileBadge, inside a ConstraintLayout. The badge comes
 * either from inline JSON or from JSON downloaded from a URL, and Gson parses it off the main
 * thread. setBadgeSource starts the load, and updateBadge either renders the result at once or
 * keeps it in currentBadge until onFinishInflate runs. showInternal rebuilds every child each
 * time: image views placed by anchor parts and percentage guidelines, a background view holding a
 * LayerDrawable of rounded solid or gradient layers, and the single XML child re-added inside
 * badge.insetBounds. All of these constraints go into one ConstraintSet that is applied at the
 * end.
 */
package io.wondrous.sns.levels.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat

import com.google.gson.GsonBuilder
import com.meetme.util.android.DisplayUtils
import com.meetme.util.androidx.constraintlayout.ConstraintSets
import com.meetme.util.okhttp.loadFromUrl
import io.reactivex.rxkotlin.plusAssign

import components.ComponentLocator

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.levels.view.badge.profile.JsonLevelBadgeSource
import io.wondrous.sns.levels.view.badge.profile.LevelBadgeSource
import io.wondrous.sns.levels.view.badge.profile.LevelProfileBadgeGradientFactory
import io.wondrous.sns.levels.view.badge.profile.ProfileBadge
import io.wondrous.sns.levels.view.badge.profile.RectGsonAdapter
import io.wondrous.sns.levels.view.badge.profile.UrlLevelBadgeSource

import javax.inject.Inject

import kotlin.math.min

import okhttp3.OkHttpClient

/**
 * Dependencies are injected in init, and the view may hold at most one child declared in XML,
 * which must have an ID.
 */
class LevelProfileBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    /**
     * Holds the subscription for loading the source and the one for fetching images. It is cleared
     * when a new source is set, at the start of each render and on detach.
     */
    private val disposables = CompositeDisposable()
    private val gradientFactory = LevelProfileBadgeGradientFactory()
    /**
     * The Rect adapter lets Gson fill the Rect fields of ProfileBadge, such as insetBounds and the
     * foreground insets.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Rect::class.java, RectGsonAdapter())
        .create()
    private val httpClient: OkHttpClient

    private var badgeSource: LevelBadgeSource? = null

    /**
     * Keyed by resolved URL. If two images share a URL, the later ImageView replaces the earlier
     * one here, so only the later one ever receives the bitmap.
     */
    private val imageViews = mutableMapOf<String, ImageView>()

    private var inflated = false
    private var currentBadge: ProfileBadge? = null

    private var childView: View? = null

    /**
     * Injection must run before the next line, because appSpecifics is lateinit and reading it
     * earlier would throw.
     */
    init {
        ComponentLocator.from(context).inject(this)
        httpClient = appSpecifics.createHttpClientBuilder().build()
    }

    /**
     * Every attached child gets a generated ID because ConstraintSet stores constraints by view
     * ID.
     */
    private fun <T : View> attachView(view: T): T {
        view.id = ViewCompat.generateViewId()
        addView(view)
        return view
    }

    private fun createImageView(): ImageView = attachView(ImageView(context))
    private fun createView(): android.view.View = attachView(android.view.View(context))
    private fun createGuideline() = attachView(Guideline(context))

    /**
     * The first "left"/"right" or "top"/"bottom" entry decides the orientation, and numeric parts
     * are skipped. For example, ["40", "top", "left"] gives VERTICAL, and a list with no side
     * anchor falls back to HORIZONTAL.
     */
    private fun resolveAnchorMode(anchors: List<String>): Int {
        // Find the first side anchor, then match vertical / horizontal from that
        anchors.forEach {
            when (it) {
                "left", "right" -> {
                    return ConstraintSet.HORIZONTAL
                }
                "top", "bottom" -> {
                    return ConstraintSet.VERTICAL
                }
            }
        }
        return ConstraintSet.HORIZONTAL
    }

    /**
     * The source is stored because showInternal later reads its resolver. Clearing first cancels
     * any load still running for the previous source. On failure the error is only logged and
     * whatever is already shown stays.
     */
    fun setBadgeSource(badgeSource: LevelBadgeSource) {
        this.badgeSource = badgeSource
        disposables.clear()
        disposables += toObservable(badgeSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateBadge(it)
            }, {
                Log.d(LevelProfileBadgeView::class.java.simpleName, "Failed to load $badgeSource")
            })
    }

    private fun parseSourceJson(json: String) =
        Observable.fromCallable<ProfileBadge> { gson.fromJson(json, ProfileBadge::class.java) }

    /**
     * Before inflation finishes, the badge is only stored; onFinishInflate renders it later.
     */
    private fun updateBadge(badge: ProfileBadge) {
        if (inflated) {
            showInternal(badge)
        } else {
            currentBadge = badge
        }
    }

    /**
     * Clearing here cancels image fetches from a previous render before the views they would fill
     * are removed.
     */
    private fun showInternal(badge: ProfileBadge) {
        disposables.clear()
        // Start loading all images (top layers)
        imageViews.clear()
        // This also removes the XML child, which is re-added further down after the new views.
        removeAllViews()
        // This is set in setBadgeSource before any badge can be delivered, so it is present
        // whenever this runs.
        val badgeSource = this.badgeSource!!

        val constraintSet = ConstraintSet().also { it.clone(this) }
        // Each image turns into a Single of (url, bitmap). Its constraints are added as a side
        // effect while the list is being built.
        val imageObservables = badge.images.map { viewData ->
            val imageView = createImageView()
            // The view stays hidden until its bitmap arrives, so a failed load leaves an empty gap
            // rather than a broken image.
            imageView.visibility = View.INVISIBLE
            val url = badgeSource.resolver.buildUrl(viewData.path)
            imageViews[url] = imageView
            imageLoader.getImageSingle(url).map { url to it }.also {
                constraintSet.constrainWidth(imageView.id, ConstraintSet.WRAP_CONTENT)
                constraintSet.constrainHeight(imageView.id, ConstraintSet.WRAP_CONTENT)
                val imageAnchorMode = resolveAnchorMode(viewData.anchorParts)
                viewData.anchorParts.forEach { part ->
                    when (part) {
                        "top" -> ConstraintSets.connectParentTop(
                            constraintSet,
                            imageView
                        )
                        "left" -> ConstraintSets.connectParentLeft(
                            constraintSet,
                            imageView
                        )
                        "right" -> ConstraintSets.connectParentRight(
                            constraintSet,
                            imageView
                        )
                        "bottom" -> ConstraintSets.connectParentBottom(
                            constraintSet,
                            imageView
                        )
                        else -> {
                            // A numeric part is a percentage. For example, "25" creates a
                            // guideline at 0.25 whose orientation comes from the first side
                            // anchor. The image's left and right edges are both tied to that
                            // guideline, which centres the image on it.
                            val percent = part.toIntOrNull()
                            if (percent != null) {
                                val guideline = createGuideline()
                                constraintSet.create(guideline.id, imageAnchorMode)
                                constraintSet.setGuidelinePercent(guideline.id, percent / 100f)
                                constraintSet.connect(
                                    imageView.id,
                                    ConstraintSet.LEFT,
                                    guideline.id,
                                    ConstraintSet.LEFT
                                )
                                constraintSet.connect(
                                    imageView.id,
                                    ConstraintSet.RIGHT,
                                    guideline.id,
                                    ConstraintSet.RIGHT
                                )
                            }
                        }
                    }
                }
            }
        }

        // An image shows only if every fetch succeeds. If any one fails, onErrorReturn substitutes
        // an empty list and all images stay invisible.
        disposables += Single.zip(imageObservables) {
            // zip passes its results as an untyped array, so each element is cast back to the pair
            // built above.
            it.map { it as Pair<String, Bitmap> }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { emptyList<Pair<String, Bitmap>>() }
            .subscribe { result, _ ->
                result.forEach {
                    val imageView = imageViews[it.first]
                    val bmp = it.second

                    if (imageView != null) {
                        // Setting the bitmap density to the resolver's dpi makes the ImageView
                        // scale the bitmap from that density to the screen's.
                        bmp.density = badgeSource.resolver.dpi
                        imageView.setImageBitmap(bmp)
                        imageView.visibility = View.VISIBLE
                    }
                }
                imageViews.clear()
            }

        // Next, build the background colors
        val foregrounds = mutableListOf<Drawable>()
        // Foregrounds without colors are skipped. Surplus colors or positions are dropped. For
        // example, 3 colors and 2 positions give a 2-stop gradient.
        badge.foregrounds.filter { it.parsedColors.isNotEmpty() }.forEach { foreground ->
            val length = min(foreground.parsedColors.size, foreground.positions.size)
            // The radius is converted from dp and truncated to whole pixels.
            val cornerRadius = DisplayUtils.dpToPx(context, foreground.cornerRadius).toInt().toFloat()
            // A single color is drawn as a flat rounded shape. Only the gradient branch below
            // applies foreground.inset.
            if (length == 1) {
                // The eight values are x/y radius pairs for the four corners; the two nulls mean
                // no inner cut-out.
                foregrounds.add(ShapeDrawable(
                    RoundRectShape(
                        floatArrayOf(
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius, cornerRadius
                        ), null, null
                    )
                ).also {
                    it.paint.color = foreground.parsedColors[0]
                })
            } else {
                PaintDrawable().apply {
                    setShape(
                        RoundRectShape(
                            floatArrayOf(
                                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius, cornerRadius
                            ), null, null
                        )
                    )
                    setShaderFactory(
                        gradientFactory.createShaderFactory(
                            foreground.angleRadians,
                            foreground.parsedColors.copyOf(length),
                            foreground.positions.copyOf(length)
                        )
                    )
                    // The inset Rect is in dp, and each side is converted to pixels for the
                    // InsetDrawable.
                    foreground.inset?.let { rect ->
                        foregrounds.add(
                            InsetDrawable(
                                this,
                                DisplayUtils.dpToPx(
                                    context,
                                    rect.left
                                ).toInt(),
                                DisplayUtils.dpToPx(
                                    context,
                                    rect.top
                                ).toInt(),
                                DisplayUtils.dpToPx(
                                    context,
                                    rect.right
                                ).toInt(),
                                DisplayUtils.dpToPx(
                                    context,
                                    rect.bottom
                                ).toInt(),
                            )
                        )
                    } ?: let {
                        foregrounds.add(this)
                    }
                }
            }
        }

        // Create a layer stack of the background objects and send it to the layout system
        createView().apply {
            // LayerDrawable draws its layers in list order, so the first foreground ends up at the
            // bottom of the stack.
            setBackgroundDrawable(LayerDrawable(foregrounds.toTypedArray()))
            ConstraintSets.connectToParent(constraintSet, this)
        }

        // Manage the child view, if present
        childView?.let { childView ->
            addView(childView)
            // insetBounds is in dp and becomes the child's pixel margins, keeping the child inside
            // the badge frame.
            val rect = badge.insetBounds
            val childId = childView.id
            constraintSet.setMargin(
                childId, ConstraintSet.LEFT,
                DisplayUtils.dpToPx(context, rect.left).toInt()
            )
            constraintSet.setMargin(
                childId, ConstraintSet.TOP,
                DisplayUtils.dpToPx(context, rect.top).toInt()
            )
            constraintSet.setMargin(
                childId, ConstraintSet.RIGHT,
                DisplayUtils.dpToPx(context, rect.right).toInt()
            )
            constraintSet.setMargin(
                childId, ConstraintSet.BOTTOM,
                DisplayUtils.dpToPx(context, rect.bottom).toInt()
            )
            ConstraintSets.connectToParent(constraintSet, childView)
            // The child's height wraps its content, while the margins set above control its inset
            // from each side.
            constraintSet.constrainHeight(childView.id, ConstraintSet.WRAP_CONTENT)
        }

        // Apply to the layout
        constraintSet.constrainWidth(ConstraintSet.PARENT_ID, ConstraintSet.MATCH_CONSTRAINT)
        // The badge fills the width it is given and takes the height its content needs.
        constraintSet.constrainHeight(ConstraintSet.PARENT_ID, ConstraintSet.WRAP_CONTENT)
        // Nothing built above takes effect until this call writes the collected constraints onto
        // the children.
        constraintSet.applyTo(this)
    }

    /**
     * A URL source downloads the body and then parses it; a JSON source is parsed directly. Both
     * are subscribed on the io scheduler by setBadgeSource.
     */
    private fun toObservable(badgeSource: LevelBadgeSource) = when (badgeSource) {
        is UrlLevelBadgeSource -> {
            httpClient.loadFromUrl(badgeSource.url)
                .toObservable()
                .flatMap { parseSourceJson(it) }
        }
        is JsonLevelBadgeSource -> parseSourceJson(badgeSource.json)
    }

    /**
     * Pending loads and image fetches are dropped when the view is detached, and nothing restarts
     * them on reattach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * This is the point where rendering becomes possible. The XML child is captured here, before
     * any render removes it, and then a badge that arrived early is shown.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        inflated = true
        if (childCount > 0) {
            childView = getChildAt(0).also {
                // An ID is required because the child's margins and constraints are keyed by its
                // ID in the ConstraintSet.
                if (it != null && it.id == View.NO_ID) {
                    throw RuntimeException("Child view must have an ID!")
                }
            }
        }
        // Only one XML child is allowed, since only the child at index 0 is kept and re-added on
        // each render.
        if (childCount > 1) {
            throw RuntimeException("Only one child is supported!")
        }

        currentBadge?.let {
            showInternal(it)
        }
    }
}
