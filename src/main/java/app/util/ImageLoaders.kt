package app.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide loads into list rows; a row's earlier load is replaced when it is reused.
 */
class ImageLoaders private constructor() {

    companion object {
        val Instance = ImageLoaders()
    }

    fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** radius is in dp. */
    fun loadRoundedImage(imageView: ImageView, drawable: Drawable, radius: Float) {
        Glide.with(imageView)
            .load(drawable)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius).coerceAtLeast(1)))
            .into(imageView)
    }
}
