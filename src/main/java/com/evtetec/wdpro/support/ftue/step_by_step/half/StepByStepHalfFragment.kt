/*
 * Shows a half-height step-by-step screen with an image, title, description, step list, action
 * button and close label, all filled from the view model's content LiveData. newInstance puts the
 * line of business and an optional success URL in the arguments. onCreate reads them back and
 * hands them to viewModel.onLob. onViewCreated binds the views, attaches an adapter over the
 * shared step list, plays the entry animation and wires the clicks. The content observer fills the
 * views and stores the two CTAs that the click handlers read later.
 */
package com.evtetec.wdpro.support.ftue.step_by_step.half

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.ftue.FullStackAnimator
import com.evtetec.wdpro.support.ftue.setTextIconView
import com.evtetec.wdpro.support.ftue.setTextView
import com.evtetec.wdpro.support.ftue.step_by_step.StepByStepAdapter
import com.evtetec.wdpro.support.ftue.step_by_step.StepByStepFragment
import com.evtetec.wdpro.support.ftue.step_by_step.StepByStepItemModel
import com.evtetec.wdpro.support.util.ImageUtils
import javax.inject.Inject

/**
 * Half step by step screen: renders an image, a title, a description, a list of steps,
 * an action button and a close label.
 */
class StepByStepHalfFragment : StepByStepFragment<StepByStepHalfViewModel>() {

    /**
     * Read by getOrCreateViewModel; since it is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var stepByStep: RecyclerView
    /**
     * Created in onViewCreated and run there with entry(view), so a new animator is made each time
     * the view is recreated.
     */
    override lateinit var animator: FullStackAnimator
    private lateinit var close: TextView
    private lateinit var action: Button
    /**
     * Assigned only by the content observer; the action click listener checks isInitialized before
     * using it.
     */
    private lateinit var ctaAction: CTA
    private lateinit var ctaDescription: CTA

    /**
     * The same list instance is passed to the adapter in onViewCreated, so updates must mutate it
     * in place rather than replace the reference.
     */
    private val stepByStepList: MutableList<StepByStepItemModel> = mutableListOf()

    // The injected factory is used rather than the given one.
    override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): StepByStepHalfViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(StepByStepHalfViewModel::class.java)
    }

    /**
     * This method populates the recyclerView with the StepByStep item model; a null list leaves it unchanged.
     * @param stepByStepList the steps to show
     */
    private fun populateStepByStep(stepByStepList: List<StepByStepItemModel>?) {
        stepByStepList?.let {
            // Clear then addAll swaps the whole contents: 3 old steps and 2 new ones leave the
            // adapter showing exactly 2.
            this.stepByStepList.clear()
            this.stepByStepList.addAll(stepByStepList)
            // The safe call skips the refresh when no adapter has been set yet.
            stepByStep.adapter?.notifyDataSetChanged()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed, and each
        // emission rebinds every view.
        viewModel.content.observe(viewLifecycleOwner, Observer {
            it.apply {
                // With no imageRef the image view keeps whatever it showed before.
                imageDefinition.imageRef?.let { url ->
                    ImageUtils.loadImage(image.context, url, image, R.drawable.card_placeholder)
                }

                // The this@ qualifier picks the fragment's view fields over the model's same-named
                // properties inside apply.
                setTextView(this@StepByStepHalfFragment.title, this.title)
                setTextIconView(this@StepByStepHalfFragment.description, this.description.cta.text, this.description.cta.icon)
                populateStepByStep(this.stepByStep)
                setActionButtonContent(this@StepByStepHalfFragment.action, this.action, this.isComplete, ButtonStyle(R.drawable.ic_checkmark_inverted))
                // The incomplete CTA is stored whatever the value of isComplete.
                ctaAction = this.action.actionIncomplete
                ctaDescription = this.description.cta
                this@StepByStepHalfFragment.close.text = this.close
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            val feature = arguments?.getString("feature")
            val successUrl = arguments?.getString("success")

            // The line of business is forwarded only when the feature argument exists; successUrl
            // may still be null.
            feature?.let {
                viewModel.onLob(it, successUrl)
            }
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return LayoutInflater.from(requireContext())
                .inflate(R.layout.ftue_fragment_step_by_step_half, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.stepByStep = view.findViewById(R.id.step_by_step)
        this.close = view.findViewById(R.id.close)
        this.action = view.findViewById(R.id.action)
        this.image = view.findViewById(R.id.image)
        this.title = view.findViewById(R.id.title)
        this.description = view.findViewById(R.id.description)

        this.stepByStep.visibility = View.VISIBLE
        this.stepByStep.layoutManager = LinearLayoutManager(context)
        // The adapter holds stepByStepList, so populateStepByStep updates it by mutating the list
        // and notifying.
        stepByStep.adapter = StepByStepAdapter(stepByStepList, R.layout.ftue_item_step_by_step_half)

        animator = FullStackAnimator(view.context)

        this.close.setOnClickListener { dismiss() }

        animator.entry(view)

        this.action.setOnClickListener {
            // ctaAction is set only by the content observer, so a click before content is ignored.
            if (::ctaAction.isInitialized) callAction(ctaAction, true)
        }

        this.description.setOnClickListener {
            // Description taps act only after content has arrived and only when its CTA has an
            // icon.
            if (::ctaDescription.isInitialized && ctaDescription.icon != null) {
                callAction(ctaDescription, false)
            }
        }
    }

    companion object {

        /**
         * @param lob the line of business
         * @param successUrl the success url, stored only when not null
         */
        fun newInstance(lob: String, successUrl: String?): StepByStepHalfFragment {
            val dialog = StepByStepHalfFragment()
            val bundle = Bundle()
            bundle.putString("feature", lob)
            // Leaving the key out makes getString("success") return null in onCreate.
            if (successUrl != null) {
                bundle.putString("success", successUrl)
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}
