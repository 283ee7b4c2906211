@file:JvmName("ImageDownloaderUtilKt")

package com.evtetec.wdpro.paymentsui.utils

import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso

fun ImageView.getIcon(url: String?) {
    // The view is shown even when url is null or blank; nothing is loaded then.
    visibility = View.VISIBLE

    if (!url.isNullOrBlank()) {
        Picasso.get().load(url).into(this)
    }
}

// Callers also use the plain-function form, with the view as first argument.
@JvmName("getIconInto")
fun getIcon(imageView: ImageView, url: String?) = imageView.getIcon(url)
