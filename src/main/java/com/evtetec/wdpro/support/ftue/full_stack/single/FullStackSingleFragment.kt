/*
 * Shows one full-stack onboarding screen for the feature passed in as the "feature" argument, with
 * an image, a title, a description and one or two action buttons. newInstance packs the feature
 * and an optional success URL into arguments, onCreate hands them to the view model's onLob, and
 * onViewCreated binds the views and click listeners. Each content emission in observeLiveData
 * redraws the screen and stores the CTAs that the listeners later read.
 */
package com.evtetec.wdpro.support.ftue.full_stack.single

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.ftue.FtueFragment
import com.evtetec.wdpro.support.ftue.FullStackAnimator
import com.evtetec.wdpro.support.ftue.setTextIconView
import com.evtetec.wdpro.support.ftue.setTextView
import com.evtetec.wdpro.support.util.ImageUtils
import javax.inject.Inject

class FullStackSingleFragment : FtueFragment<SingleViewModel>() {
    override lateinit var animator: FullStackAnimator
    private lateinit var action: Button
    private lateinit var action2: Button
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private lateinit var ctaAction: CTA
    private var ctaAction2: CTA? = null
    private lateinit var ctaDescription: CTA

    /**
     * Builds the view model from the injected viewModelProviderFactory field rather than the
     * factory argument, scoped to this fragment's own store.
     */
    override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): SingleViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(SingleViewModel::class.java)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // view fields bound in onViewCreated are not touched after that.
        viewModel.content.observe(this.viewLifecycleOwner, Observer { fullStackModel ->
            view?.background = createGradientDrawable(fullStackModel.gradient)

            fullStackModel.imageDefinition.imageRef?.let {
                ImageUtils.loadImage(image.context, it, image, R.drawable.card_placeholder)
            }

            title.setTextView(fullStackModel.title)
            description.setTextIconView(
                    fullStackModel.description.cta.text,
                    fullStackModel.description.cta.icon,
                    null,
                    fullStackModel.description.descriptionRichText)

            action.setActionButtonContent(fullStackModel.action, fullStackModel.isComplete, ButtonStyle(R.drawable.ic_checkmark))
            // The click handler reads this lateinit, so a tap on action before the first content
            // emission is ignored.
            ctaAction = fullStackModel.action.actionIncomplete
            // The second button is shown and ctaAction2 is set only when action2 is present; until
            // then its click listener finds ctaAction2 null and does nothing.
            fullStackModel.action2?.let {
                action2.visibility = View.VISIBLE
                action2.setActionButtonContent(it, fullStackModel.isComplete, ButtonStyle(R.drawable.ic_checkmark))
                ctaAction2 = it.actionIncomplete
            }
            // The description click listener reads this and acts only when this CTA has an icon.
            ctaDescription = fullStackModel.description.cta
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "feature" argument, onLob is never called.
        if (activity != null) {
            val feature = arguments?.getString("feature")
            val successUrl = arguments?.getString("success")
            feature?.let{ viewModel.onLob(it, successUrl) }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ftue_fragment_full_single, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action = view.findViewById(R.id.action)
        action2 = view.findViewById(R.id.action2)
        image = view.findViewById(R.id.image)
        title = view.findViewById(R.id.title)
        description = view.findViewById(R.id.description)

        animator = FullStackAnimator(view.context)
        animator.entry(view)
        // A click runs the stored CTA and then notifies the view model, in that order.
        action.setOnClickListener {
            if (::ctaAction.isInitialized) {
                callAction(ctaAction)
                viewModel.onActionClicked()
            }
        }
        // These clicks only report the CTA's dynamicAnalytics and notify the view model; the CTA
        // is not passed to callAction.
        action2.setOnClickListener {
            ctaAction2?.let {
                viewModel.trackAction(it.dynamicAnalytics)
                viewModel.onAction2Clicked()
            }
        }
        description.setOnClickListener {
            if (::ctaDescription.isInitialized && ctaDescription.icon != null) {
                callAction(ctaDescription)
            }
        }
    }

    companion object {
        /**
         * The keys must match those read in onCreate; a null successUrl leaves "success" unset, so
         * onCreate reads null and passes it on to onLob.
         */
        fun newInstance(lob: String, successUrl: String?): FullStackSingleFragment {
            val args = Bundle()
            val fragment = FullStackSingleFragment()
            args.putString("feature", lob)
            successUrl?.let{ args.putString("success", it) }
            fragment.arguments = args
            return fragment
        }
    }
}
