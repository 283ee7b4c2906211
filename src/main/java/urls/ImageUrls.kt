package urls

import app.ui.interaction.ProductImageUrl

/** A product image link or bare image name as the image server's JPEG URL for this device. */
fun resolveImageUrl(imageUrl: String): String = ProductImageUrl(imageUrl).getJpegUrl()
