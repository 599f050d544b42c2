/*
 * RoundRectDrawable.loadGif supplies the only implementation shown. It posts either success to the
 * main looper and ignores failure.
 */
package app.gif.decode

import android.graphics.Movie
import android.graphics.drawable.Drawable

/**
 * Result of a GifDecodeTask: a Movie before Android P, a Drawable from P on, or a failure.
 */
internal interface GifDecodeCallback {
    fun onDecoded(movie: Movie)

    fun onDecoded(drawable: Drawable)

    fun onFailed()
}
