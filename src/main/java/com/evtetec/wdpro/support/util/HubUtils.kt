/*
 * Binds dashboard content to views: loadImage fetches a URL into an ImageView through Picasso, and
 * setupAction makes a view's debounced clicks run a CTA's action with its analytics.
 */
package com.evtetec.wdpro.support.util

import android.view.View
import android.widget.ImageView

import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.views.DebouncedOnClickListener
import com.squareup.picasso.Picasso

fun loadImage(imageUrl: String, imgvw: ImageView, placeholder: Int? = null) {
    // A blank URL leaves the view untouched, placeholder included.
    if (imageUrl.isNotBlank()) {
        val request = Picasso.get().load(imageUrl)
        placeholder?.let { request.placeholder(it) }
        request.into(imgvw)
    }
}

fun setupAction(vw: View,
                cta: CTA,
                actionHandler: ActionHandler) {
    vw.setOnClickListener(object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View?) {
            actionHandler.handleAction(cta.action, cta.analytics)
        }
    })
}
