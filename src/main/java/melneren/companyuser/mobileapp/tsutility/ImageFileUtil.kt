package melneren.companyuser.mobileapp.tsutility

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Writes the bitmap as a JPEG file in the cache folder, shrinking it to 3/4 of its width and
 * height until the file fits in maxBytes. Returns null when it cannot be written.
 */
fun Bitmap.toScaleDownedFile(context: Context, maxBytes: Long): File? {
    return try {
        var bitmap = this
        var bytes = bitmap.toJpegBytes()
        while (bytes.size > maxBytes) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width * 3 / 4, bitmap.height * 3 / 4, true)
            bytes = bitmap.toJpegBytes()
        }
        File.createTempFile("photo", ".jpg", context.cacheDir).apply { writeBytes(bytes) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

private fun Bitmap.toJpegBytes(): ByteArray =
    ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

/**
 * The file as a multipart form field with the given name, sent as image/jpeg.
 */
fun File.toImageMultipartBody(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/jpeg".toMediaType()))
