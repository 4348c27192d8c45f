/*
 * Data binding adapters that format a download count and load images through Picasso from bundled
 * assets or a URL.
 */
package com.ellaro.base

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso

@BindingAdapter("downloads")
fun setText(view: TextView, downloads: Int) {
    view.text = downloads.toString() + "+"
}

@BindingAdapter("preview")
fun loadImage(view: ImageView, assetPath: String) {
    // An empty path returns early, so the view keeps whatever image it already shows.
    if (TextUtils.isEmpty(assetPath))
        return
    Picasso.get().load("file:///android_asset/$assetPath").into(view)
}

@BindingAdapter("thumb")
fun loadThumb(view: ImageView, url: String) {
    if (TextUtils.isEmpty(url))
        return
    Picasso.get().load(url).into(view)
}
