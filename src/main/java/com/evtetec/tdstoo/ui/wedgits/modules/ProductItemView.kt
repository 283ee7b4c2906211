/*
 * Shows a product as an image above a text block inflated from a view-binding layout. Every
 * constructor inflates the binding and keeps its image and text module views. bindProduct then
 * fills them from a ProductViewModel.
 */
package com.evtetec.tdstoo.ui.wedgits.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.evtetec.tdstoo.ui.models.ProductViewModel
import com.evtetec.tdstoo.utils.PicassoHelper
import app.ui.binding.SquareCarouselProductBinding
import resources.R

/**
 * The `ProductItemView` class is a custom view that extends `LinearLayout`.
 * It is used to represent a product.
 */
class ProductItemView : LinearLayout {

   private var imageView: ImageView? = null
   private var textModuleView: TextProductModuleView? = null
   private lateinit var binding: SquareCarouselProductBinding
   private fun inflateBinding(context: Context) {
      val inflater = LayoutInflater.from(context)
      // Passing true for attachToParent adds the inflated layout as a child of this view.
      binding = SquareCarouselProductBinding.inflate(inflater, this, true)
      imageView = binding.productImageView
      textModuleView = binding.textProductModuleView
   }

   constructor(context: Context) : super(context) {
      inflateBinding(context)
   }

   constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
      inflateBinding(context)
   }

   constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr,
   ) {
      inflateBinding(context)
   }

   /**
    * Labels are set first; Picasso then fills the image asynchronously.
    */
   fun bindProduct(productViewModel: ProductViewModel) {
      setLabelsText(productViewModel)
      PicassoHelper.getPicasso()
         .load(productViewModel.imageUrl)
         .into(imageView)
   }

   private fun setLabelsText(productViewModel: ProductViewModel) {
      val textProductConfig =
         TextProductModuleView.TextProductConfig(
            R.layout.layout_text_module_product_view,
         )
      // The name is passed with a limit of 50 and the price is shown through toString; the config
      // uses the product text module layout.
      textProductConfig.setTextAndMaxLength(productViewModel.name, 50)
         .setSubtitle(productViewModel.price.toString())

      textModuleView?.bindConfig(textProductConfig)
   }
}
