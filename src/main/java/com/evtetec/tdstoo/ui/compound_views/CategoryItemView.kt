/*
 * Renders one browse category tile from a CategoryView model: title and text colour, an
 * accessibility button suffix, an optional image, a tinted background and a click handler.
 * setUpCategoryItem stores the model first, because every later step reads the lateinit
 * categoryView and would throw if it ran earlier. The image goes into a clipped background view or
 * a foreground view, chosen by hasImageBackground. A click hands the category id and its isCLP
 * flag to the caller.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.hide
import app.extensions.show
import app.ui.binding.CategoryItemBinding
import com.evtetec.tdstoo.ui.models.browsescreen.categories.CategoryView
import com.evtetec.tdstoo.utils.PicassoHelper
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

class CategoryItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Set only through setUpCategoryItem; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoryView: CategoryView

    private val binding = CategoryItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val categoryBackground: ConstraintLayout = binding.container
    private val categoryItemView: View = binding.categoryItemView
    private val categoryImage: ImageView = binding.categoryImage
    private val categoryBackgroundImage: ImageView = binding.categoryBackgroundImage
    private val categoryTitle: TextView = binding.categoryTitle

    private fun addAccessibilitySuffix() {
        AccessibilityUtils.addButtonSuffix(categoryItemView, categoryView.title)
    }

    private fun hideImages() {
        categoryImage.hide()
        categoryBackgroundImage.hide()
    }

    private fun loadImage(categoryImageUrl: String, destImageView: ImageView) {
        // With an empty URL the chosen view has already been shown, but nothing is loaded into it.
        if(categoryImageUrl.isEmpty()) return
        PicassoHelper.getPicasso()
            .load(categoryImageUrl)
            .fit()
            .centerCrop()
            .into(destImageView)
    }

    private fun setBackground(backgroundDrawable: GradientDrawable) {
        backgroundDrawable.setColor(categoryView.getBackgroundColor())
    }

    private fun setCategoryItemDetails(categoryItem: CategoryView) {
        categoryView = categoryItem
    }

    private fun setItemClickListener(onClick: (Pair<String, Boolean>) -> Unit) {
        categoryItemView.setOnClickListener {
            onItemClick(this, onClick, it)
        }
    }

    private fun setupBackgroundView(categoryImageUrl: String){
        categoryBackgroundImage.show()
        // Clipping to the outline keeps the loaded picture inside the shape of the view's outline.
        categoryBackgroundImage.clipToOutline = true
        loadImage(categoryImageUrl, categoryBackgroundImage)
    }

    private fun setupImageView(categoryImageUrl: String) {
        categoryImage.show()
        loadImage(categoryImageUrl, categoryImage)
    }

    private fun setupImages() {
        // Both image views are hidden first, so a reused tile whose new model has a null imageUrl
        // shows no leftover image.
        hideImages()
        categoryView.imageUrl?.let {  imagePath ->
            if(categoryView.hasImageBackground()) setupBackgroundView(imagePath)
            else setupImageView(imagePath)
        }
    }

    private fun onItemClick(
        item: CategoryItemView,
        onClick: (Pair<String, Boolean>) -> Unit,
        view: View,
    ) {
        // The model is read from the item when the click happens, so a later setUpCategoryItem on
        // the same view changes what is reported.
        onClick(Pair(item.categoryView.id, item.categoryView.isCLP))
    }

    private fun applyBackground() {
        val background = categoryBackground.background
        // Only a GradientDrawable background is tinted; any other background keeps its own colour.
        if (background is GradientDrawable) setBackground(background)
    }

    private fun bindTitle() {
        categoryTitle.text = categoryView.title
        categoryTitle.setTextColor(categoryView.getTextColor())
    }

    fun setUpCategoryItem(categoryItem: CategoryView, onClick: (Pair<String, Boolean>) -> Unit) {
        setCategoryItemDetails(categoryItem)
        bindTitle()
        addAccessibilitySuffix()
        setupImages()
        applyBackground()
        setItemClickListener(onClick)
    }
}
