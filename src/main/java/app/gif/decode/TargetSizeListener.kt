/*
 * Shrinks or stretches each image decoded through ImageDecoder to the fixed width and height
 * passed in, ignoring the source's aspect ratio.
 */
package app.gif.decode

import android.graphics.ImageDecoder

/**
 * P 及之后的 ImageDecoder 解码时，按已知的 View 大小设置目标尺寸
 */
internal class TargetSizeListener(private val width: Int, private val height: Int) :
    ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        // The target size is set once the header is read and before pixels are decoded;
        // non-positive sizes throw, and decodeAfterP catches that as a failure.
        decoder.setTargetSize(width, height)
    }
}
