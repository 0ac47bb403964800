/*
 * Glide loaders for ImageView. Each one starts a request tied to the view through
 * Glide.with(this), and they differ only in their options: grey placeholder, original size, circle
 * crop, rounded corners or blur. The blur is a custom BitmapTransformation whose cache key and
 * equality both depend only on the radius, so Glide caches each radius separately.
 */
package com.midevan.modcommon.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import java.security.MessageDigest

/**
 * This is a getter, so every request gets its own drawable instead of sharing one.
 */
private val placeholder get() = ColorDrawable(Color.parseColor("#FFEEEEEE"))

/** Loads a URL, a drawable id or a file; null clears the view. */
fun ImageView.load(url: Any?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadDefault(url: String?) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun ImageView.loadOriginal(url: String?) {
    // SIZE_ORIGINAL decodes the image at its own pixel size instead of the view's size.
    Glide.with(this).load(url).override(Target.SIZE_ORIGINAL).into(this)
}

fun ImageView.loadHeadPic(url: String?) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).transform(CircleCrop()).into(this)
}

fun ImageView.loadRadius(url: Any?, radius: Float) {
    // The float radius is cut to whole pixels and kept at least 1, so 0.6 becomes 1 and 8.9
    // becomes 8. CenterCrop runs first, so the corners round the cropped image.
    Glide.with(this).load(url).transform(CenterCrop(), RoundedCorners(radius.toInt().coerceAtLeast(1))).into(this)
}

fun ImageView.loadBlur(url: String?, radius: Int = 10) {
    Glide.with(this).load(url).transform(CenterCrop(), BlurTransformation(radius)).into(this)
}

/** A cheap blur: the bitmap is shrunk by [radius] and scaled back up with filtering. */
private class BlurTransformation(private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A radius of 0 or less acts as 1, which leaves the image unblurred. With radius 10, a
        // 400x300 bitmap shrinks to 40x30 before it is scaled back up.
        val factor = radius.coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(
            toTransform, (toTransform.width / factor).coerceAtLeast(1), (toTransform.height / factor).coerceAtLeast(1), true
        )
        // Scaling back to the input's own size keeps the output the same dimensions as the bitmap
        // that came in.
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur$radius".toByteArray())
    }

    /**
     * Glide compares transformations to reuse results, so two blurs with the same radius count as
     * the same.
     */
    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

    override fun hashCode() = radius
}
