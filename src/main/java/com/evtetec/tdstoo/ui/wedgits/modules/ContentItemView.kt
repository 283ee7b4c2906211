/*
 * Lays out one content item: each bind clears its children, adds either a video player or an image
 * as the media view, then adds a text module and a logo image. It positions them by cloning its
 * current constraints into a ConstraintSet, editing the set and applying it back. The bound
 * ContentViewModel, the media view id and the initialLayoutApplied flag are shared by the layout
 * helpers, and bind must run before any of them because the model, text module and logo view are
 * lateinit. After the media constraints, the text, link and urgency label go to a ModuleConfig,
 * the logo is placed, and the text module is bound with a callback that forwards events to the
 * builder's listener. For video, a muted, looping ExoPlayer is created on bind, released on detach
 * and rebuilt on reattach.
 */
package com.evtetec.tdstoo.ui.wedgits.modules

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.evtetec.tdstoo.ui.models.ContentViewModel
import com.evtetec.tdstoo.utils.PicassoHelper
import app.ui.interaction.DeviceUtils2
import helpers.LogoConstraint
import app.ui.interaction.LogoPositionUtils
import resources.R

/**
 * The `ContentItemView` class is a custom view that extends `ConstraintLayout`.
 * It is used to represent a single item in the content view.
 */
class ContentItemView @JvmOverloads constructor(
   private val context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

   /**
    * Id of the media view, player or image, added by the latest bind; the text alignment and logo
    * helpers pass it on. It is NO_ID until the first bind.
    */
   private var mediaViewId: Int = View.NO_ID
   private lateinit var textModuleView: TextModuleView
   private lateinit var contentViewModel: ContentViewModel
   private lateinit var logoImageView: ImageView
   private var aspectRatio: String? = null
   private var layoutType: Int? = null
   /**
    * Reset by bind and set once the media constraints are applied, so each bind applies them
    * exactly once. onAttachedToWindow also reads it to tell whether any bind has happened.
    */
   private var initialLayoutApplied = false
   /**
    * Assigned by addChildViews only for image content; the helpers that read it through ?.let skip
    * their work while it is null.
    */
   private var backgroundImageView: ImageView? = null
   private var playerView: PlayerView? = null
   /**
    * Player owned by this view: created in initPlayer, released and cleared by bind and by
    * onDetachedFromWindow.
    */
   private var exoPlayer: ExoPlayer? = null

   /**
    * Rebuilds the view from scratch: old children are dropped and any player is released before
    * the new model is read, so nothing from an earlier item carries over. The builder's
    * contentViewModel must be a ContentViewModel, or the cast throws.
    */
   fun bind(builder: ModuleItemBuilder) {
      removeAllViews()
      exoPlayer?.release()
      exoPlayer = null

      contentViewModel = builder.contentViewModel as ContentViewModel
      aspectRatio = contentViewModel.aspectRatio
      layoutType = contentViewModel.layoutType
      // Cleared so that bindItem applies the media constraints to the newly created children.
      initialLayoutApplied = false
      // Children must exist before bindItem, since the constraint helpers address them by id.
      addChildViews()
      bindItem(builder)
   }

   private fun applyTopBottomConstraints(constraintSet: ConstraintSet, contentViewId: Int) {
      constraintSet.connect(contentViewId, TOP, PARENT_ID, TOP)
      constraintSet.connect(contentViewId, BOTTOM, PARENT_ID, BOTTOM)
   }

   /**
    * Chooses the vertical constraints by the value passed (callers pass the builder's style).
    * Value 2 runs from the parent top to the text module's top, and 4 runs from the text module's
    * bottom to the parent bottom. Any other value stretches the view between the parent's top and
    * bottom.
    */
   private fun applyTextPositionConstraints(
      constraintSet: ConstraintSet,
      contentViewId: Int,
      textPosition: Int,
   ) {
      when (textPosition) {
         2 -> applyTextBelowImageConstraints(constraintSet, contentViewId)
         4 -> applyTextBelowLogoConstraints(constraintSet, contentViewId)
         else -> applyTopBottomConstraints(constraintSet, contentViewId)
      }
   }

   private fun applyTextBelowLogoConstraints(constraintSet: ConstraintSet, contentViewId: Int) {
      constraintSet.connect(
         contentViewId,
         TOP,
         textModuleView.id,
         BOTTOM,
      )
      constraintSet.connect(
         contentViewId,
         BOTTOM,
         PARENT_ID,
         BOTTOM,
      )
   }

   /**
    * Hands the title and subtitle with the model's text color, the link with its target data,
    * style and color, and the urgency label to the ModuleConfig. The builder's columns, rows, gap
    * and marginTop are forwarded alongside them unchanged.
    */
   private fun bindTextContent(builder: ModuleConfig, itemViewBuilder: ModuleItemBuilder) {
      builder.setTitle(
         contentViewModel.title,
         contentViewModel.textColor,
         itemViewBuilder.columns,
      )
      builder.setSubtitle(
         contentViewModel.subtitle,
         contentViewModel.textColor,
         itemViewBuilder.rows,
      )
      builder.setLink(
         contentViewModel.linkText,
         contentViewModel.linkTargetType,
         contentViewModel.linkTarget,
         contentViewModel.extraTargets,
         contentViewModel.linkStyle,
         contentViewModel.linkColor,
         itemViewBuilder.gap,
      )
      builder.setUrgencyLabel(contentViewModel.urgencyLabelText, urgencyLabelColor)
      builder.setMargin(itemViewBuilder.marginTop)
   }

   /**
    * Tablets and phones use separate label colors; DeviceUtils2.isTablet() is checked on every
    * read, so the result is not cached.
    */
   private val urgencyLabelColor: String?
      get() {
         return if (DeviceUtils2.isTablet()) {
            contentViewModel.urgencyLabelTabletColor
         } else {
            contentViewModel.urgencyLabelMobileColor
         }
      }

   /**
    * Style 1 gives the ModuleConfig the text position and the clickable and dimmed flags. Style 2
    * calls alignTo on the media view id with BOTTOM, TOP, and style 4 with TOP, BOTTOM plus the
    * dimmed flag. Any other style adds nothing.
    */
   private fun applyLayoutConstraints(builder: ModuleConfig, itemViewBuilder: ModuleItemBuilder) {
      when (itemViewBuilder.style) {
         1 -> applyTextPositionBuilder(builder, itemViewBuilder)
         2 -> applyBottomAlignment(builder)
         4 -> applyTopAlignment(builder, itemViewBuilder)
         else -> {}
      }
   }

   private fun applyTextPositionBuilder(
      builder: ModuleConfig,
      itemViewBuilder: ModuleItemBuilder,
   ) {
      builder.setTextPosition(contentViewModel.textPosition)
         .setClickable(itemViewBuilder.clickable)
         .setDimmed(itemViewBuilder.dimmed)
   }

   /**
    * Text content and style-specific layout are added only for enabled items. The logo step still
    * runs and the text module is still bound in every case, so a disabled item keeps its logo
    * handling and listener wiring.
    */
   private fun buildContentModules(itemViewBuilder: ModuleItemBuilder) {
      // A fresh ModuleConfig is built on each call, so settings from an earlier bind are not
      // reused.
      val builder = ModuleConfig(this, itemViewBuilder.position)
      if (itemViewBuilder.enabled) {
         bindTextContent(builder, itemViewBuilder)
         applyLayoutConstraints(builder, itemViewBuilder)
      }
      applyLogoConstraints(itemViewBuilder, builder)
      textModuleView.bind(builder, itemViewBuilder.contentViewModel) { navigationInfo, model ->
         itemViewBuilder.listener?.onEvent(navigationInfo, model)
      }
   }

   private fun applyBottomAlignment(builder: ModuleConfig) {
      builder.alignTo(mediaViewId, BOTTOM, TOP)
   }

   private fun applyTopAlignment(builder: ModuleConfig, itemViewBuilder: ModuleItemBuilder) {
      builder.alignTo(mediaViewId, TOP, BOTTOM)
         .setDimmed(itemViewBuilder.dimmed)
   }

   /**
    * Pins the start and end edges to the parent, so a MATCH_CONSTRAINT width spans the full parent
    * width.
    */
   private fun applyHorizontalMargins(constraintSet: ConstraintSet, contentViewId: Int) {
      constraintSet.connect(
         contentViewId,
         START,
         PARENT_ID,
         START,
      )
      constraintSet.connect(
         contentViewId,
         END,
         PARENT_ID,
         END,
      )
   }

   private fun applyTextBelowImageConstraints(constraintSet: ConstraintSet, contentViewId: Int) {
      constraintSet.connect(
         contentViewId,
         TOP,
         PARENT_ID,
         TOP,
      )
      constraintSet.connect(
         contentViewId,
         BOTTOM,
         textModuleView.id,
         TOP,
      )
   }

   /**
    * Width comes from the builder's imageWidth and height starts as MATCH_CONSTRAINT. A set aspect
    * ratio such as "16:9" is applied as "W,16:9"; with no ratio, the height is fixed at the
    * dimen_200 pixel size. The set is cloned from the live layout, so the other children's
    * constraints survive applyTo.
    */
   private fun applyImageConstraints(builder: ModuleItemBuilder) {
      backgroundImageView?.let { imageView ->
         ConstraintSet().apply {
            clone(this@ContentItemView)
            constrainWidth(imageView.id, builder.imageWidth)
            constrainHeight(imageView.id, MATCH_CONSTRAINT)
            if (!aspectRatio.isNullOrEmpty()) {
               setDimensionRatio(imageView.id, "W,$aspectRatio")
            } else {
               constrainHeight(
                  imageView.id,
                  context.resources.getDimensionPixelSize(R.dimen.dimen_200),
               )
            }
            applyHorizontalMargins(this, imageView.id)
            applyTextPositionConstraints(this, imageView.id, builder.style)
         }.also { constraintSet ->
            constraintSet.applyTo(this@ContentItemView)
         }
      }
   }

   /**
    * Runs only when the model reports a logo. A logo not placed with the text, or placed with it
    * while isBottomOrTopTextPosition is true, is positioned directly through the constraint set.
    * Otherwise only its id goes to the ModuleConfig and the set is discarded.
    */
   private fun applyLogoConstraints(
      itemViewBuilder: ModuleItemBuilder,
      builder: ModuleConfig,
   ) {
      if (!contentViewModel.isLogoPresent) return
      // Gives the logo a wrap-content size; that size only takes effect if applyLogoPlacement
      // applies this set.
      val constraintSet = getInitialConstraintSet()
      loadLogo()

      val logoPosition = LogoPositionUtils.parseLogoPosition(contentViewModel.logoPosition)

      // Without a logo position, style 1 skips the check and goes straight to the text position
      val shouldAddToBuilder = (logoPosition == null && itemViewBuilder.style == 1) ||
         LogoPositionUtils.isLogoWithText(
            logoPosition,
            contentViewModel.textPosition,
            itemViewBuilder.clickable,
            itemViewBuilder.dimmed,
         )

      when {
         !shouldAddToBuilder -> {
            // A missing logo position falls back to "mc".
            applyLogoPlacement(itemViewBuilder, constraintSet, logoPosition ?: "mc")
         }

         !contentViewModel.isBottomOrTopTextPosition -> {
            builder.setLogoViewId(logoImageView.id)
         }

         else -> {
            applyLogoPlacement(itemViewBuilder, constraintSet, logoPosition ?: "mc")
         }
      }
   }

   /**
    * Builds a LogoConstraint from the orientation that LogoPositionUtils derives from the
    * clickable and dimmed flags and the position, together with the media view id and the top
    * margin. LogoPositionUtils then writes it into the set, and the set is applied to this view.
    */
   private fun applyLogoPlacement(
      itemViewBuilder: ModuleItemBuilder,
      constraintSet: ConstraintSet,
      pos: String,
   ) {
      val orientation = LogoPositionUtils.getOrientation(itemViewBuilder.clickable, itemViewBuilder.dimmed, pos)
      val logoConstraintBuilder = LogoConstraint.LogoConstraintBuilder(
         constraintSet,
         orientation,
         logoImageView.id,
      )
      logoConstraintBuilder.setMediaViewId(mediaViewId)
      logoConstraintBuilder.setMargin(itemViewBuilder.marginTop)
      LogoPositionUtils.applyConstraints(logoConstraintBuilder.build())
      constraintSet.applyTo(this)
   }

   private fun loadLogo() {
      logoImageView.apply {
         scaleType = ImageView.ScaleType.CENTER_INSIDE
         // Picasso fills the logo asynchronously; the view is laid out before the image arrives.
         PicassoHelper.getPicasso().load(contentViewModel.logoUrlImage)
            .into(this)
      }
   }

   /**
    * Mirrors applyImageConstraints, except that the width is MATCH_CONSTRAINT, so the player spans
    * from parent start to parent end.
    */
   private fun applyPlayerConstraints(builder: ModuleItemBuilder) {
      playerView?.let { playerView ->
         ConstraintSet().apply {
            clone(this@ContentItemView)
            constrainWidth(playerView.id, MATCH_CONSTRAINT)
            constrainHeight(playerView.id, MATCH_CONSTRAINT)
            if (!aspectRatio.isNullOrEmpty()) {
               setDimensionRatio(playerView.id, "W,$aspectRatio")
            } else {
               constrainHeight(
                  playerView.id,
                  context.resources.getDimensionPixelSize(R.dimen.dimen_200),
               )
            }
            applyHorizontalMargins(this, playerView.id)
            applyTextPositionConstraints(this, playerView.id, builder.style)
         }.also { constraintSet ->
            constraintSet.applyTo(this@ContentItemView)
         }
      }
   }

   /**
    * Paints the image view with the model's background color. Only when maxLines is 0 does it also
    * force the image visible and give the text module top and bottom margins equal to marginTop.
    */
   private fun setBackgroundColor(builder: ModuleItemBuilder) {
      backgroundImageView?.let { imageView ->
         val color = (contentViewModel.backgroundColor)
         imageView.background = ColorDrawable(color)
         if (builder.maxLines == 0) {
            ConstraintSet().apply {
               clone(this@ContentItemView)
               setVisibility(imageView.id, VISIBLE)
               setMargin(textModuleView.id, TOP, builder.marginTop)
               setMargin(textModuleView.id, BOTTOM, builder.marginTop)
            }.also { constraintSet ->
               constraintSet.applyTo(this@ContentItemView)
            }
         }
      }
   }

   private fun setImageProperties(itemViewBuilder: ModuleItemBuilder) {
      backgroundImageView?.let { imageView ->
         imageView.apply {
            scaleType = itemViewBuilder.scaleType
            adjustViewBounds = itemViewBuilder.visible
         }
      }
   }

   /**
    * Adds the media view first and records its id in mediaViewId, then adds the text module and
    * the logo, each with a newly generated id.
    */
   private fun addChildViews() {
      if (isVideoContent()) {
         val playerView = createPlayerView()
         mediaViewId = playerView.id
         addView(playerView)
         this.playerView = playerView
      } else {
         val imageView = createImageView()
         mediaViewId = imageView.id
         addView(imageView)
         backgroundImageView = imageView
      }
      val textModuleView = createTextModuleView()
      addView(textModuleView)
      this.textModuleView = textModuleView

      val logoImageView = createImageView()
      addView(logoImageView)
      this.logoImageView = logoImageView
   }

   /**
    * A non-empty image URL is loaded by Picasso, fitted and center-cropped into the image view. An
    * empty URL falls back to the background color.
    */
   private fun setMainBackground(itemViewBuilder: ModuleItemBuilder) {
      val imageUrl = contentViewModel.imageUrl!!

      val imageUrlNullable: String? = imageUrl.takeIf { it.isNotEmpty() }
      if (imageUrlNullable != null) {
         PicassoHelper.getPicasso()
            .load(imageUrl)
            .fit()
            .centerCrop()
            .into(backgroundImageView)
      } else setBackgroundColor(itemViewBuilder)
   }

   private fun createImageView(): ImageView {
      return ImageView(context).apply {
         // generateViewId returns an id that does not collide with ids from resources, so the
         // constraint calls address exactly this child.
         id = View.generateViewId()
      }
   }

   private fun createPlayerView(): PlayerView {
      return PlayerView(context).apply {
         id = View.generateViewId()
      }
   }

   private fun createTextModuleView(): TextModuleView {
      return TextModuleView(context).apply {
         id = View.generateViewId()
      }
   }

   private fun isVideoContent(): Boolean = contentViewModel.isVideo

   /**
    * The player is muted, loops its single item and starts as soon as it is ready. The source is
    * set in a posted runnable, so it is prepared after this call returns; if the player was
    * released in the meantime, exoPlayer is null and nothing is set.
    */
   private fun initPlayer() {
      // Guard so one player is kept per bind. A new player is only built after a bind or a detach
      // has released the old one.
      if (exoPlayer != null) return
      val player = ExoPlayer.Builder(context).build().apply {
         repeatMode = Player.REPEAT_MODE_ONE
         playWhenReady = true
         volume = 0f
      }
      exoPlayer = player

      playerView?.apply {
         this.player = player
         useController = false
         resizeMode = getVideoResizeMode()
      }

      post { setVideoSource() }
   }

   /**
    * Layout types 7 and 8 fill the frame; other types keep the width fixed and size the height to
    * the video.
    */
   private fun getVideoResizeMode(): Int {
      return when {
         isSpecialLayoutType() -> AspectRatioFrameLayout.RESIZE_MODE_FILL
         else -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
      }
   }

   private fun isSpecialLayoutType(): Boolean {
      return layoutType == 7 ||
         layoutType == 8
   }

   /**
    * An empty URL leaves the player without a media item.
    */
   private fun setVideoSource() {
      val videoUrl = contentViewModel.videoUrl!!.takeIf { it.isNotEmpty() }

      videoUrl?.let { url ->
         exoPlayer?.apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
         }
      }
   }

   private fun bindItem(builder: ModuleItemBuilder) {
      if (isVideoContent()) {
         bindVideoItem(builder)
      } else {
         bindImageItem(builder)
      }
   }

   /**
    * Video path: create the player, apply the media constraints once per bind, then add text and
    * logo through buildContentModules.
    */
   private fun bindVideoItem(builder: ModuleItemBuilder) {
      initPlayer()
      if (!initialLayoutApplied) {
         applyPlayerConstraints(builder)
         initialLayoutApplied = true
      }
      buildContentModules(builder)
   }

   /**
    * Image path: scale type and adjustViewBounds first, constraints once per bind, then text and
    * logo, and the image or color fill last.
    */
   private fun bindImageItem(builder: ModuleItemBuilder) {
      setImageProperties(builder)
      if (!initialLayoutApplied) {
         applyImageConstraints(builder)
         initialLayoutApplied = true
      }
      buildContentModules(builder)
      setMainBackground(builder)
   }

   private fun getInitialConstraintSet(): ConstraintSet {
      return ConstraintSet().apply {
         clone(this@ContentItemView)
         constrainWidth(logoImageView.id, WRAP_CONTENT)
         constrainHeight(logoImageView.id, WRAP_CONTENT)
      }
   }

   /**
    * Rebuilds the player when a bound video item is reattached after onDetachedFromWindow released
    * it. initialLayoutApplied is checked first, so before any bind the lateinit model is never
    * read.
    */
   override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      if (initialLayoutApplied && exoPlayer == null && isVideoContent()) {
         initPlayer()
      }
   }

   /**
    * The player is released before super, so playback stops as the view leaves the window.
    */
   override fun onDetachedFromWindow() {
      exoPlayer?.apply {
         release()
         exoPlayer = null
      }
      super.onDetachedFromWindow()
   }
}
