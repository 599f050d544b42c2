/*
 * Paints into its bounds through a rounded-rectangle clip, choosing one source per frame: a
 * decoded animated Drawable, else a decoded Movie, else the bitmap. loadGif hands the current
 * width and height to GifDecodeTask, and the callback posts the result to the main looper, where
 * it is stored and the drawable invalidated. draw animates a Movie itself: it picks the frame from
 * elapsed uptime and invalidates again. An animated Drawable is driven through gifCallback, which
 * relays its redraw and scheduling requests to this drawable's own callback.
 */
package app.gif.decode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import java.io.File

/**
 * Draws a bitmap, then the GIF that loadGif decodes, clipped to a rounded rectangle of width x height. The
 * corners are cornerRadii (x/y pairs, top-left first) when any is set, else radius on all four.
 */
class RoundRectDrawable : Drawable() {

    var width = 0
    var height = 0
    var radius = 0f
    val cornerRadii = FloatArray(8)
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidateSelf()
        }

    private var gifDrawable: Drawable? = null
    private var movie: Movie? = null
    /**
     * Uptime when the Movie arrived; frame times are measured from it.
     */
    private var movieStart = 0L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val clipPath = Path()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val gifCallback = object : Callback {
        override fun invalidateDrawable(who: Drawable) = invalidateSelf()

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            scheduleSelf(what, `when`)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            unscheduleSelf(what)
        }
    }

    /**
     * Decodes the GIF on the calling thread; the result replaces the bitmap on the main thread.
     */
    fun loadGif(file: File) {
        // width and height are read at this call, so later changes do not reach this decode.
        GifDecodeTask(file, width, height, object : GifDecodeCallback {
            override fun onDecoded(movie: Movie) {
                mainHandler.post {
                    this@RoundRectDrawable.movie = movie
                    movieStart = SystemClock.uptimeMillis()
                    invalidateSelf()
                }
            }

            override fun onDecoded(drawable: Drawable) {
                mainHandler.post {
                    // The callback is attached before start, so the first frame requests already
                    // reach the host.
                    drawable.callback = gifCallback
                    gifDrawable = drawable
                    (drawable as? Animatable)?.start()
                    invalidateSelf()
                }
            }

            // On failure nothing is stored, so the bitmap keeps being drawn.
            override fun onFailed() {}
        }).run()
    }

    override fun getIntrinsicWidth() = if (width > 0) width else -1

    override fun getIntrinsicHeight() = if (height > 0) height else -1

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) {
            return
        }
        clipPath.reset()
        val rect = RectF(b)
        // Any nonzero entry selects per-corner radii; e.g. 10,10,10,10,0,0,0,0 rounds only the
        // top-left and top-right corners.
        if (cornerRadii.any { it != 0f }) {
            clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        }
        val save = canvas.save()
        canvas.clipPath(clipPath)
        val gif = gifDrawable
        val mov = movie
        val bmp = bitmap
        // A Movie with zero width or height is skipped, since the scale below divides by them.
        if (gif != null) {
            gif.bounds = b
            gif.draw(canvas)
        } else if (mov != null && mov.width() > 0 && mov.height() > 0) {
            // A zero duration would make the modulo below divide by zero, so 1000 ms is used
            // instead; e.g. 2500 ms elapsed with a 1000 ms loop gives frame time 500.
            val duration = if (mov.duration() > 0) mov.duration() else 1000
            mov.setTime(((SystemClock.uptimeMillis() - movieStart) % duration).toInt())
            canvas.translate(b.left.toFloat(), b.top.toFloat())
            // Stretches without keeping aspect: a 100x50 Movie in 200x200 bounds scales by 2 and
            // 4.
            canvas.scale(b.width().toFloat() / mov.width(), b.height().toFloat() / mov.height())
            mov.draw(canvas, 0f, 0f)
            // Requests the next frame at once; nothing else advances the Movie.
            invalidateSelf()
        } else if (bmp != null) {
            canvas.drawBitmap(bmp, null, b, paint)
        }
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        gifDrawable?.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        gifDrawable?.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
