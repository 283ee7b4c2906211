/*
 * Shows one first-run step as a half-height card backed by HalfStackViewModel. newInstance packs
 * the lob id and optional success url; onCreate hands them to viewModel.onLob. onViewCreated binds
 * the views, starts the entry animation and wires the listeners. observeLiveData fills the views
 * on each emission and keeps the latest CTAs that the click listeners forward through callAction.
 * Close, and touches on the background outside the card and the image, call dismiss.
 */
package com.evtetec.wdpro.support.ftue.half_stack

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.ftue.FtueFragment
import com.evtetec.wdpro.support.ftue.HalfStackAnimator
import com.evtetec.wdpro.support.ftue.setTextIconView
import com.evtetec.wdpro.support.ftue.setTextView
import com.evtetec.wdpro.support.util.ImageUtils
import javax.inject.Inject

class HalfStackFragment : FtueFragment<HalfStackViewModel>() {

    /**
     * The factory argument is ignored; the injected viewModelProviderFactory is used, with the
     * view model scoped to this fragment.
     */
    override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): HalfStackViewModel =
        ViewModelProvider(this, viewModelProviderFactory).get(HalfStackViewModel::class.java)

    /**
     * Assigned in onViewCreated, so a new animator is built for each view.
     */
    override lateinit var animator: HalfStackAnimator

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private lateinit var background: View
    private lateinit var card: View
    private lateinit var close: TextView
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var action: Button
    private lateinit var ctaAction: CTA
    private lateinit var ctaDescription: CTA

    override fun observeLiveData() {
        super.observeLiveData()
        // ctaAction and ctaDescription are lateinit and assigned only here. A click before the
        // first emission is ignored.
        viewModel.content.observe(viewLifecycleOwner) { model ->

            model.imageDefinition.imageRef?.let { image ->
                ImageUtils.loadImage(this@HalfStackFragment.image.context, image, this@HalfStackFragment.image, R.drawable.card_placeholder)
            }

            title.setTextView(model.title)
            // Resolved on every emission and used to tint the description's icon.
            val color = ContextCompat.getColor(requireContext(), R.color.disney_actionable_blue)
            description.setTextIconView(model.description.cta.text, model.description.cta.icon, color)
            // The action stays enabled until the model reports the step complete.
            action.isEnabled = !model.isComplete
            action.setActionButtonContent(model.action, model.isComplete, ButtonStyle(R.drawable.ic_checkmark_inverted))
            // Only the incomplete CTA is kept; once complete, the button is disabled, so a
            // completed step can't trigger it.
            ctaAction = model.action.actionIncomplete
            ctaDescription = model.description.cta
            close.text = model.close
        }
    }

    companion object {
        /**
         * The "feature" and "success" keys must match those read in onCreate; a null successUrl is
         * simply not stored, so onCreate reads null.
         */
        fun newInstance(lob: String, successUrl: String?): HalfStackFragment {
            val fragment = HalfStackFragment()
            val bundle = Bundle().apply {
                putString("feature", lob)
                successUrl?.let {
                    putString("success", it)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onLob runs only when attached to an activity and a feature id is present; otherwise the
        // view model keeps no doc.
        activity?.let {
            val feature = arguments?.getString("feature")
            val success = arguments?.getString("success")
            feature?.let {
                viewModel.onLob(feature, success)
            }
        }
    }

    /**
     * Inflating with a null root means the layout root's XML layout params are not applied by a
     * parent.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.ftue_fragment_half_stack, null)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        close = view.findViewById(R.id.close)
        action = view.findViewById(R.id.action)
        image = view.findViewById(R.id.image)
        title = view.findViewById(R.id.title)
        description = view.findViewById(R.id.description)
        background = view.findViewById(R.id.background)
        card = view.findViewById(R.id.card)

        animator = HalfStackAnimator(view.context)

        close.setOnClickListener {
            dismiss()
        }

        animator.entry(view)

        action.setOnClickListener {
            // Guards the window before the first content emission.
            if (::ctaAction.isInitialized) callAction(ctaAction)
        }

        description.setOnClickListener {
            // The description forwards its CTA only when that CTA has an icon; a plain text
            // description is not clickable in effect.
            if (::ctaDescription.isInitialized && ctaDescription.icon != null) {
                callAction(ctaDescription)
            }
        }

        // Dismiss when the touch lands outside both the card and the image
        background.setOnTouchListener { _, event ->
            val offset = IntArray(2)
            background.getLocationInWindow(offset)
            val point = event.x.toInt() + offset[0]
            // These coordinates are shifted from the background view into window coordinates so
            // they match the rects below.
            val point1 = event.y.toInt() + offset[1]
            val location = Rect()
            // The card's visible rect is in window coordinates. For example, with the background
            // at window y 200, a touch at event.y 50 gives point1 250; if the card's top is 300,
            // the touch is outside the card and the image is checked next.
            card.getGlobalVisibleRect(location)
            if (!location.contains(point, point1)) {
                // Reuses the same Rect, overwriting the card bounds with the image bounds.
                this.image.getGlobalVisibleRect(location)
                if (!location.contains(point, point1)) {
                    dismiss()
                    // Returning true consumes the touch; touches inside the card or image return
                    // false and are left unconsumed.
                    true
                } else
                    false
            } else
                false
        }
    }
}
