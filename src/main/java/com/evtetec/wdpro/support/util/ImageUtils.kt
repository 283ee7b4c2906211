/*
 * Loads remote images, GIFs and Lottie animations into views, choosing the loader from whether the
 * URL is blank or from an ImageDefinition's type. Static images go through Picasso, GIFs through
 * Glide and Lottie compositions through LottieCompositionFactory. When there is no URL, a supplied
 * bitmap or a placeholder is shown instead. Placeholder precedence is the same everywhere: a
 * Drawable wins over a resource id, and loadPlaceHolderOrDefaultImage falls back to
 * card_placeholder when neither is given. After a GIF finishes, loadGif hands its fallback URL to
 * loadImageAsync, which prefetches the image before binding it to the view.
 */
package com.evtetec.wdpro.support.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Patterns
import android.view.Gravity
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.bumptech.glide.Glide
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as GlideTarget
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable

object ImageUtils {
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int? = null,
        drawablePlaceHolder: Drawable? = null,
        fitCenterCropRight: Boolean = false,
        imageBitmap: Bitmap? = null
    ) {
        if (imageUrl.isNotBlank()) {
            val requestCreator = Picasso.get()
                .load(imageUrl)
            // A Drawable placeholder takes precedence. The resource id is applied only when
            // drawablePlaceHolder is null, because placeholder(Drawable) returns a non-null
            // builder, which stops the elvis.
            drawablePlaceHolder?.let {
                requestCreator.placeholder(it)
            } ?: placeholder?.let {
                requestCreator.placeholder(it)
            }
            if (fitCenterCropRight) {
                // fit() delays the request until the ImageView has been measured. The image is
                // then scaled to fill the view and cropped so that its end edge (right in
                // left-to-right layouts) is kept.
                requestCreator.fit().centerCrop(Gravity.END)
            }
            requestCreator.into(imgvw)
        } else {
            // With a blank URL nothing is requested: a bitmap passed in is shown directly, and
            // otherwise the placeholder chain runs.
            imageBitmap?.let {
                imgvw.setImageBitmap(it)
            } ?: loadPlaceHolderOrDefaultImage(imgvw, placeholder, drawablePlaceHolder)
        }
    }

    @JvmStatic
    fun loadImage(
        context: Context,
        imgvw: LottieAnimationView,
        imageDefinition: ImageDefinition?,
        defaultPlaceholder: Int? = null,
        drawablePlaceHolder: Drawable? = null,
        imageCallback: ImageCallback? = null,
        fitCenterCropRight: Boolean = false
    ) {
        // A placeholder id from the definition overrides defaultPlaceholder. It feeds the static
        // and GIF paths, while the animation path uses only drawablePlaceHolder.
        val placeHolderDrawable = imageDefinition?.placeHolderDrawable ?: defaultPlaceholder

        // Every when branch yields Unit, so the elvis chain below runs only when the definition or
        // its imageRef is null. Types other than STATIC, ANIMATION and GIF load nothing at all.
        imageDefinition?.imageRef?.let {
            when (imageDefinition.imageType) {
                ImageType.STATIC -> {
                    loadImage(
                        context, imageDefinition.imageRef!!, imgvw,
                        placeHolderDrawable, drawablePlaceHolder, fitCenterCropRight
                    )
                }
                ImageType.ANIMATION -> loadAnimation(
                    context,
                    imageDefinition.imageRef!!, imgvw, drawablePlaceHolder
                )
                ImageType.GIF -> loadGif(
                    context, imageDefinition.imageRef!!, imageDefinition
                        .imageFallback, imgvw, placeHolderDrawable, imageDefinition.loops, imageCallback
                )
                else -> Unit
            }
        } ?: imageDefinition?.imageBitmapData()?.run {
            // The empty URL routes into the bitmap branch of the first loadImage, which shows
            // imageDefinition.imageBitmap or, if that is null, the placeholder.
            loadImage(context, "", imgvw, placeHolderDrawable, drawablePlaceHolder, fitCenterCropRight, imageDefinition.imageBitmap)
        } ?: loadPlaceHolderOrDefaultImage(imgvw, placeHolderDrawable, drawablePlaceHolder)
    }

    /**
     * returns true if the input is Hexadecimal else returns false
     */
    @JvmStatic
    fun isIconHex(peptasiaString: String): Boolean {
        // Parsing in base 16 accepts an optional sign, so "ff" and "-1" return true. "", "0x1f" or
        // a value too large for a Long throw NumberFormatException and return false.
        try {
            java.lang.Long.parseLong(peptasiaString, 16)
            return true
        } catch (e: NumberFormatException) {
            return false
        }
    }

    private fun loadAnimation(
        context: Context, animationURL: String, imageView: LottieAnimationView, drawablePlaceHolder: Drawable? = null
    ) {

        // The placeholder stays on screen until the composition arrives; a null placeholder clears
        // the view.
        imageView.setImageDrawable(drawablePlaceHolder)
        val compositionTask: LottieTask<LottieComposition>
        // A string matching Android's web URL pattern is fetched over the network; anything else
        // is treated as a path in the app's assets.
        if (Patterns.WEB_URL.matcher(animationURL).matches()) {
            compositionTask = LottieCompositionFactory.fromUrl(context, animationURL)
        } else {
            compositionTask = LottieCompositionFactory.fromAsset(context, animationURL)
        }
        // Only a success listener is attached; the composition replaces the placeholder drawable
        // once it is loaded.
        compositionTask.addListener { imageView.setComposition(it) }
    }

    private fun loadGif(
        context: Context,
        animationUrl: String,
        imageUrl: String?,
        imgvw: ImageView,
        placeholder: Int? = null,
        loops: Int = 0,
        imageCallback: ImageCallback? = null
    ) {
        val requestBuilder = Glide.with(context).load(animationUrl)
        // Only a resource-id placeholder is applied on this path.
        placeholder?.let { requestBuilder.placeholder(it) }
        requestBuilder.listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: GlideTarget<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {

                // Returning false still lets Glide put the resource into the view. Loop count, the
                // end callback and onSuccess apply only when the result is a GifDrawable.
                if (resource is GifDrawable) {
                    resource.setLoopCount(loops)
                    resource.start()
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            // loadImageAsync works asynchronously, so the GIF drawable set just
                            // below stays on screen until the fallback's fetch succeeds and
                            // replaces it. With no fallback URL, the GIF remains.
                            imageUrl?.let {
                                loadImageAsync(context, it, imgvw, placeholder)
                            } //Once the GIF has finished playing, the fallback image URL is loaded
                            imgvw.setImageDrawable(resource)
                        }
                    })
                    imageCallback?.onSuccess()
                }
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: GlideTarget<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Failures are only reported, and the exception may be null; returning false keeps
                // Glide's default failure handling on the target.
                imageCallback?.onError(e)
                return false
            }
        }).into(imgvw)
    }

    @JvmStatic
    fun loadImageAsync(
        context: Context, imageUrl: String, imgvw: ImageView, placeholder: Int? = null, imageCallback: ImageCallback? = null
    ) {
        if (imageUrl.isNotBlank()) {
            // fetch downloads the image into Picasso's cache without a target. Only on success is
            // a second request for the same URL bound to the view, so the view changes only once
            // the image is available.
            Picasso.get()
                .load(imageUrl)
                .fetch(object : Callback {
                    override fun onSuccess() {
                        Picasso.get()
                            .load(imageUrl)
                            .into(imgvw)
                        // This fires right after the bind is issued, not after the image is drawn.
                        imageCallback?.onSuccess()
                    }

                    override fun onError(e: Exception?) {
                        imageCallback?.onError(e)
                    }

                })
        } else {
            // A blank URL shows the placeholder and never invokes imageCallback.
            loadPlaceHolderOrDefaultImage(imgvw, placeholder, null)
        }
    }

    @JvmStatic
    fun loadImageWithCustomTarget(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int? = null,
        drawablePlaceHolder: Drawable? = null,
        target: Target
    ) {
        if (imageUrl.isNotBlank()) {
            val requestCreator = Picasso.get()
                .load(imageUrl)
            drawablePlaceHolder?.let {
                requestCreator.placeholder(it)
            } ?: placeholder?.let {
                requestCreator.placeholder(it)
            }
            // The caller's Target receives the result. imgvw is used only by the blank-URL
            // fallback.
            requestCreator.into(target)
        } else {
            loadPlaceHolderOrDefaultImage(imgvw, placeholder, drawablePlaceHolder)
        }
    }

    private fun loadPlaceHolderOrDefaultImage(
        imgView: ImageView, placeholder: Int?, peptasiaDrawable: Drawable? = null
    ) {

        // With a null path, Picasso makes no request; it only cancels any pending load on the view
        // and shows the placeholder.
        val requestCreator = Picasso.get()
            .load(null as String?)
        // Precedence is the drawable, then the resource id, then card_placeholder.
        peptasiaDrawable?.let {
            requestCreator.placeholder(it)
        } ?: requestCreator.placeholder(placeholder ?: R.drawable.card_placeholder)

        requestCreator.into(imgView)
    }
}

/** [ImageUtils.loadImage] on this context. */
fun Context.loadImage(imageUrl: String, imgvw: ImageView, placeholder: Int? = null, drawablePlaceHolder: Drawable? = null) =
    ImageUtils.loadImage(this, imageUrl, imgvw, placeholder, drawablePlaceHolder)

/** [ImageUtils.loadImageAsync] on this context. */
fun Context.loadImageAsync(imageUrl: String, imgvw: ImageView, placeholder: Int? = null) =
    ImageUtils.loadImageAsync(this, imageUrl, imgvw, placeholder)
