/*
 * Compresses the bitmap to JPEG at quality 100 into an in-memory stream and returns the encoded
 * bytes, closing the stream afterwards.
 */
package unnamed

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

/**
 * Отдает битовые данные полученного изображения:
 */
fun Bitmap.toJpegBytes(): ByteArray {
    return ByteArrayOutputStream().use {
        this.compress(Bitmap.CompressFormat.JPEG, 100, it)
        return it.toByteArray()
    }
}
