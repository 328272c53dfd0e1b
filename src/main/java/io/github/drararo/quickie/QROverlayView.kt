/*
 * Dims the camera preview except for a rounded square in the middle, marks that square's corners
 * with short strokes, places a title above it and a row of two text buttons at the bottom. The
 * mask colour, corner colour and thickness, and corner radius come from the ScanOverlay
 * attributes, falling back to the defaults in init. onSizeChanged recomputes the square, the mask
 * path and the title's offset on every resize, and onDraw only paints them.
 */
package io.github.drararo.quickie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.min

/**
 * The viewfinder over the camera preview: the preview is dimmed outside a square frame marked by
 * its corners, with the hint above it and the photo and torch buttons below it.
 */
class QROverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Round caps soften the ends of the corner strokes.
     */
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Read once in init; the mask hole and the corner strokes both use the same frame.
     */
    private val radius: Float
    private val frame = RectF()
    private val maskPath = Path()

    /**
     * Public so CodeScanView can set its text.
     */
    val titleView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }
    /**
     * Created during field initialisation, before init adds them to the button row.
     */
    val photoButton = button(R.string.quickie_photo)
    val torchButton = button(R.string.quickie_flash)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ScanOverlay, defStyleAttr, 0)
        // Fallback mask colour is a translucent black when the attribute is not set.
        maskPaint.color = attributes.getColor(R.styleable.ScanOverlay_overlay_mask_color, Color.argb(0x99, 0, 0, 0))
        cornerPaint.color = attributes.getColor(R.styleable.ScanOverlay_viewfinder_corner_color, Color.WHITE)
        cornerPaint.strokeWidth = attributes.getDimension(R.styleable.ScanOverlay_viewfinder_corner_thickness, dp(4f))
        radius = attributes.getDimension(R.styleable.ScanOverlay_viewfinder_radius, dp(12f))
        // Recycled only after every attribute has been read.
        attributes.recycle()
        // FrameLayout skips onDraw by default; without this the mask and corners are never
        // painted.
        setWillNotDraw(false)
        // Pinned to the top here and moved down in onSizeChanged through translationY.
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        val buttons = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(photoButton)
            addView(torchButton)
        }
        addView(buttons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun button(label: Int) = TextView(context).apply {
        setText(label)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        val pad = dp(16f).toInt()
        setPadding(pad, pad, pad, pad)
    }

    /**
     * Converts density-independent pixels to pixels for this screen.
     */
    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a 1080x1920 view gives side 756 and a frame from (162, 582) to (918, 1338).
        val side = min(w, h) * 0.7f
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        // Places the title 48dp above the frame; since the title sits at the top of the view,
        // translationY is measured from y 0.
        titleView.translationY = frame.top - dp(48f)
        maskPath.reset()
        // With EVEN_ODD, the area inside both the full rect and the rounded frame is left
        // unfilled, which cuts the hole in the mask.
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        maskPath.addRoundRect(frame, radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // A ViewGroup paints its own onDraw before its children, so the title and buttons appear
        // over the mask.
        super.onDraw(canvas)
        canvas.drawPath(maskPath, maskPaint)
        // Each stroke is one sixth of the frame's width, so 126 pixels for a 756-pixel frame.
        val len = frame.width() / 6
        with(frame) {
            // Each corner gets two strokes that run from the corner point along its two edges.
            canvas.drawLine(left, top, left + len, top, cornerPaint)
            canvas.drawLine(left, top, left, top + len, cornerPaint)
            canvas.drawLine(right, top, right - len, top, cornerPaint)
            canvas.drawLine(right, top, right, top + len, cornerPaint)
            canvas.drawLine(left, bottom, left + len, bottom, cornerPaint)
            canvas.drawLine(left, bottom, left, bottom - len, cornerPaint)
            canvas.drawLine(right, bottom, right - len, bottom, cornerPaint)
            canvas.drawLine(right, bottom, right, bottom - len, cornerPaint)
        }
    }
}
