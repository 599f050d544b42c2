package app.gif.decode

import android.graphics.ImageDecoder
import android.graphics.Movie
import android.os.Build

import com.tencent.qqmini.sdk.launcher.log.QMLog

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

internal class GifDecodeTask(
    private val file: File,
    private val width: Int,
    private val height: Int,
    private val callback: GifDecodeCallback
) : Runnable {
    override fun run() {
        // API 28 is Android P, the first level with ImageDecoder. Older devices fall back to
        // Movie.
        if (Build.VERSION.SDK_INT >= 28) {
            decodeAfterP(file,width, height, callback)
        } else {
            decodeBeforeP(file, callback)
        }
    }


    /**
     *  android P 之前，用 Movie 解码 gif
     */
    private fun decodeBeforeP(file: File, callback: GifDecodeCallback) {
        val stream: InputStream
        try {
            stream = FileInputStream(file)
            // Movie.decodeStream returns null for data it cannot parse rather than throwing, so
            // null is reported as a failure too. The stream is closed once decoding returns.
            val movie = stream.use { Movie.decodeStream(it) }
            if (movie != null) {
                callback.onDecoded(movie)
            } else {
                callback.onFailed()
            }
        } catch (e: Exception) {
            QMLog.e("GifDecoder", "decodeBeforeP failed=", e)
            callback.onFailed()
        }
    }

    /**
     *  android P 及之后，用 ImageDecoder 解码为 drawable
     */
    private fun decodeAfterP(file: File, width: Int, height:Int, callback: GifDecodeCallback) {
        try {
            val src = ImageDecoder.createSource(file)
            // Any decode error is thrown as an exception. It is logged and turned into onFailed,
            // so callback gets exactly one call per run.
            val drawable = ImageDecoder.decodeDrawable(src, TargetSizeListener(width, height))
            callback.onDecoded(drawable)
        } catch (e: Exception) {
            QMLog.e("GifDecoder", "decodeAfterP failed=", e)
            callback.onFailed()
        }
    }



}
