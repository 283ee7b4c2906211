/*
 * Shows a product's image and name from an OcApiProductDetail. bind sets the name text, reuses the
 * name as the image's content description and loads the image URL. Each setter skips empty values,
 * so rebinding with an empty name or URL keeps whatever was shown before.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.editProduct

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import app.ui.binding.ProductImageNameBinding
import app.extensions.loadImage

class ProductImageAndNameView(context: Context) : ConstraintLayout(context) {
    /**
     * Inflated and attached to this view at construction.
     */
    val binding = ProductImageNameBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(productDetail: OcApiProductDetail) {
        setProductName(productDetail.getName())
        bindProductImageAndName(productDetail)
    }

    private fun bindProductImageAndName(productDetail: OcApiProductDetail) {
        productDetail.run {
            setImageDescription(getName())
            setProductImage(getImageUrl())
        }
    }

    private fun setProductName(productName: String) {
        if (productName.isNotEmpty()) {
            binding.productName.text = productName
        }
    }

    private fun setImageDescription(imageName: String) {
        if (imageName.isNotEmpty()) {
            binding.productImage.contentDescription = imageName
        }
    }

    private fun setProductImage(imageUrl: String) {
        if (imageUrl.isNotEmpty()) {
            binding.productImage.loadImage(imageUrl)
        }
    }
}
