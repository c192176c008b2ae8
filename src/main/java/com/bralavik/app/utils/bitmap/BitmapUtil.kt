/*
 * Image helpers that work independently of each other. One re-encodes a file as a rotated JPEG of
 * at most one megabyte and returns it as an in-memory stream. One builds a timestamped file in
 * app-specific external storage. One resolves a content URI to a file path through the MediaStore
 * DATA column.
 */
package com.bralavik.app.utils.bitmap

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

object BitmapUtil {

    const val ONE_KO = 1024  //Byte
    /**
     * 1024 × 1024 = 1,048,576 bytes, the size limit for compressed output.
     */
    const val ONE_MO = ONE_KO * ONE_KO  //octets

    /**
     * Returns null for an empty path or on any exception. Quality steps down by 10 from 50. For
     * example, if 50 gives 1.5 MB and 40 gives 0.9 MB, the quality-40 bytes are returned. If
     * quality 0 is still too large, the next pass uses -10, which compress rejects, and the catch
     * returns null.
     */
    fun compressedImageFile(filePath: String): InputStream? {
        if (filePath.isNotEmpty()) {
            val baos = ByteArrayOutputStream()
            try {
                var quality = 50
                val bitmap = BitmapFactory.decodeFile(filePath)
                val bitmapRotate = ImageResizer.rotateBitmap(bitmap, 90F)
                var length: Int
                // Lower the JPEG quality until the result fits in ONE_MO bytes
                do {
                    // Resetting the buffer makes each pass measure only the current encoding.
                    baos.reset()
                    bitmapRotate.compress(
                            Bitmap.CompressFormat.JPEG, quality, baos
                    )
                    length = baos.size()
                    println("quality: $quality -> length: $length")
                    quality -= 10
                } while (length > ONE_MO)
                val bais = ByteArrayInputStream(baos.toByteArray())
                baos.close()
                return bais
            } catch (ex: Exception) {
                println("Exception when compressing file image: ${ex.message}")
                return null
            }
        } else {
            return null
        }
    }

    fun initPhoto(prefStr: String, context: Context): File? {
        val storageDir = context.getExternalFilesDir(prefStr)
        // Returns null when storage is unavailable, or the directory neither exists nor can be created.
        if (storageDir == null || !storageDir.exists() && !storageDir.mkdirs()) return null //directory not created
        // The name is IMG_ plus year-to-second digits plus .jpg, so two calls within the same
        // second return the same file.
        val sdf = SimpleDateFormat("'IMG_'yyyyMMddHHmmss'.jpg'")
        return File(storageDir.absolutePath, sdf.format(Date()))
    }


    /**
     * Reads the DATA column of the first row. The result is null when the cursor is null or empty,
     * and getColumnIndexOrThrow throws if the column is absent.
     */
    fun getRealPathFromURI(contentURI: Uri?, context: Activity): String? {
        var result: String? = null
        val cursor: Cursor? = context.managedQuery(contentURI, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        if (cursor != null) {
            val idx: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
            if (cursor.moveToFirst()) result = cursor.getString(idx)
        }
        return result
    }
}
