/*
 * Shows a single-screen step-by-step permission page with a gradient background, image, title,
 * description, a list of steps and an action button. onCreate reads the feature, success and
 * permission id arguments written by newInstance and passes them to the view model's onLob.
 * onViewCreated binds the views, attaches an adapter over the shared stepByStepList and runs the
 * entry animation. Each content emission then repaints the views, refills the list in place and
 * stores the two CTAs that the click listeners later pass to callAction.
 */
package com.evtetec.wdpro.support.ftue.step_by_step.single

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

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

class StepByStepSingleFragment : StepByStepFragment<StepByStepSingleViewModel>() {

    private lateinit var stepByStep: RecyclerView
    private lateinit var action: Button
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView

    private lateinit var ctaAction: CTA
    private lateinit var ctaDescription: CTA
    /**
     * The adapter is built once over this instance, so it is cleared and refilled rather than
     * replaced.
     */
    private val stepByStepList: ArrayList<StepByStepItemModel> = ArrayList()
    override lateinit var animator: FullStackAnimator

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): StepByStepSingleViewModel {
        return ViewModelProvider(this, viewModelProviderFactory)[StepByStepSingleViewModel::class.java]
    }

    private fun populateStepByStep(stepList: List<StepByStepItemModel>?) {
        // A null step list leaves the previously shown steps on screen.
        stepList?.let {
            stepByStepList.clear()
            stepByStepList.addAll(stepList)
            stepByStep.adapter?.notifyDataSetChanged()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        (viewModel as StepByStepSingleViewModel).content.observe(viewLifecycleOwner) {
            view?.background = createGradientDrawable(it.gradient)
            it.imageDefinition.imageRef?.let { url ->
                ImageUtils.loadImage(image.context, url, image, R.drawable.card_placeholder)
            }
            title.setTextView(it.title)
            description.setTextIconView(it.description.cta.text, it.description.cta.icon)
            this.populateStepByStep(it.steps)
            action.setActionButtonContent(it.action, it.isComplete, ButtonStyle(R.drawable.ic_checkmark))
            ctaAction = it.action.actionIncomplete
            ctaDescription = it.description.cta
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only while attached to an activity; without a feature argument onLob
        // is not called.
        activity?.let {
            val lob = arguments?.getString("feature")
            val success = arguments?.getString("success")
            val permissionId = arguments?.getString("ftue_permission_id")
            lob?.let {
                (viewModel as StepByStepSingleViewModel).onLob(
                    it, success, permissionId
                )
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent drops the root's layout params from a parent, which is why
        // the inflate lint warning is suppressed.
        return inflater.inflate(R.layout.ftue_fragment_step_by_step_single, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stepByStep = view.findViewById(R.id.step_by_step)
        action = view.findViewById(R.id.action)
        image = view.findViewById(R.id.image)
        title = view.findViewById(R.id.title)
        description = view.findViewById(R.id.description)
        stepByStep.layoutManager = LinearLayoutManager(context)
        // The adapter keeps a reference to stepByStepList, so the in-place changes made by
        // populateStepByStep show after notifyDataSetChanged.
        stepByStep.adapter = StepByStepAdapter(stepByStepList, R.layout.ftue_item_step_by_step_single)
        animator = FullStackAnimator(view.context)
        animator.entry(view)

        action.setOnClickListener {
            // Taps before the first content emission do nothing because ctaAction is still unset.
            if (::ctaAction.isInitialized) callAction(ctaAction, true)
        }
        // Only descriptions that carry an icon act as a link
        description.setOnClickListener {
            if (::ctaDescription.isInitialized && ctaDescription.icon != null) {
                callAction(ctaDescription, false)
            }
        }
    }

    companion object {
        fun newInstance(lob: String, successUrl: String?, permissionId: String?): StepByStepSingleFragment {
            return StepByStepSingleFragment().apply {
                arguments = Bundle().apply {
                    putString("feature", lob)
                    // A null success URL is left out of the bundle and reads back as null; the
                    // permission id is put even when null.
                    successUrl?.let { putString("success", successUrl) }
                    putString("ftue_permission_id", permissionId)
                }
            }
        }
    }
}
