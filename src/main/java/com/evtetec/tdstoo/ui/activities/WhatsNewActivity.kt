/*
 * Shows a what's-new screen built from a remote messages config: a title, a subtitle and a header
 * image, followed by an animated welcome once the image has loaded. The config is copied into a
 * field in onCreate, and the views are filled from it on every onResume, so the copy has to happen
 * first. Tapping continue records the message id and the current time through the view model. A
 * successful dismiss state then triggers the view model's dismiss, and a successful messages
 * result decides which screen replaces this one.
 */
package com.evtetec.tdstoo.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModelProvider

import app.resources.DimenIds as ResourceDimens
import res.ResourceIds

import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.remoteconfigurationmessages.MessagesConfig
import com.evtetec.tdstoo.network.models.remoteconfigurationmessages.SavedMessages
import com.evtetec.tdstoo.utils.DateUtils
import com.evtetec.tdstoo.utils.PicassoHelper
import com.squareup.picasso.Callback

import app.ui.binding.WhatsNewBinding

import app.ui.interaction.DeviceUtils2
import helpers.Scene7Url

import viewmodels.WhatsNewViewModel

import state.Resource

import javax.inject.Inject

class WhatsNewActivity : BaseActivity(), MotionLayout.TransitionListener {
    private lateinit var binding: WhatsNewBinding
    /**
     * Snapshot of the view model's config, taken in onCreate. When it is null, the title and
     * subtitle are cleared and no header image or animation starts.
     */
    private var messagesConfig: MessagesConfig? = null

    @Inject
    lateinit var factory: WhatsNewViewModel.Factory

    /**
     * Lazy so that the factory is read only after injection in onCreate. Touching it earlier would
     * fail on the uninitialized lateinit factory.
     */
    private val viewModel: WhatsNewViewModel by lazy {
        ViewModelProvider(this, factory).get(WhatsNewViewModel::class.java)
    }

    private fun openNextScreen(savedMessages: SavedMessages) {
        // A non-empty message list leads to the main screen, while an empty list starts a new
        // instance of this activity. In both cases this instance finishes, so it leaves the back
        // stack.
        val intent = if (savedMessages.messages.isNotEmpty()) {
            MainActivity.Navigator.intentFor(this)
        } else {
            Intent(this, WhatsNewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        startActivity(intent)
        finish()
    }

    /**
     * Target pixel width for the header image: a fixed dimension on tablets, and the full screen
     * width otherwise.
     */
    private val imageWidth
        get() = if (DeviceUtils2.isTablet()) {
            resources.getDimensionPixelOffset(ResourceDimens.dimen_650)
        } else {
            DeviceUtils2.screenWidth(this)!!.toInt()
        }

    override fun createContentView(): View {
        binding = WhatsNewBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun loadMessagesConfig() {
        messagesConfig = viewModel.messagesConfig
    }

    private fun startWelcomeTransition() {
        // The 300 ms delay lets the loaded image show before the animation starts. The listener is
        // set right away, so it is already in place when the middle transition completes.
        binding.motionLayout.postDelayed({ playMiddleTransition() }, 300)
        binding.motionLayout.setTransitionListener(this)
    }

    private fun playMiddleTransition() {
        binding.motionLayout.transitionToState(ResourceIds.middle_welcome_transition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before observeViewModel, which is the first use of the lazy
        // viewModel and its factory.
        AndroidApplication.applicationComponent.inject(this)
        observeViewModel()
        loadMessagesConfig()
    }

    private fun observeViewModel() {
        observeDismissState()
        observeMessages()
    }

    private fun observeDismissState() = viewModel.dismissState.observe(this) {
        when (it) {
            is Resource.Success -> dismissWhatsNew()
            else -> Unit
        }
    }

    private fun observeMessages() = viewModel.messages.observe(this) {
        when (it) {
            is Resource.Success -> openNextScreen(it.data)
            else -> Unit
        }
    }

    private fun loadImage(url: String, destImageView: ImageView) {
        val width = imageWidth
        // A height of 0 with resize keeps the image's aspect ratio at the chosen width. The
        // welcome animation starts only from onSuccess, so a failed load just logs and leaves the
        // layout in its start state.
        PicassoHelper.getPicasso().load(url).resize(width, 0).into(
                destImageView,
                object : Callback {
                    override fun onError(e: Exception) {
                        Log.e("WhatsNewImage", e.message.toString())
                    }
                    override fun onSuccess() = startWelcomeTransition()
                })
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to the screen reloads the image and replays the
        // welcome animation.
        showTitle()
        showSubtitle()
        setupContinueButton()
        loadHeaderImage()
    }

    private fun dismissWhatsNew() = viewModel.dismiss()
    private fun setupContinueButton() =
            binding.continueButton.setOnClickListener(::onContinueClicked)

    private fun onContinueClicked(view: View) {
        val config = viewModel.messagesConfig
        // Reads the config from the view model again rather than from the field, so a null config
        // passes a null message id.
        viewModel.markDismissed(config?.messageId, DateUtils.getCurrentDateTime())
    }

    private fun loadHeaderImage() {
        // Tablets use the tablet image when one is configured, otherwise the default one.
        var scene7Id = messagesConfig?.tabletScene7Id
        // Falls back to the phone image id on phones, or when the tablet id is null or empty. If
        // both ids are null, no image loads.
        if (!DeviceUtils2.isTablet() || scene7Id.isNullOrEmpty()) {
            scene7Id = messagesConfig?.scene7Id
        }

        if (scene7Id != null) {
            val url = Scene7Url(scene7Id).transparentImageUrl
            loadImage(url, binding.imageViewWhatsNew)
        }
    }

    private fun showSubtitle() {
        var subtitle = messagesConfig?.tabletSubtitle
        if (!DeviceUtils2.isTablet() || subtitle.isNullOrEmpty()) {
            subtitle = messagesConfig?.subtitle
        }

        binding.subtitleView.text = subtitle
    }

    private fun showTitle() {
        binding.titleView.text = messagesConfig?.title
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit

    /**
     * Fires once the middle state is reached and chains on to the end state, which completes the
     * two-step welcome.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) =
            motionLayout.transitionToState(ResourceIds.end_welcome_transition)

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) = Unit
}
