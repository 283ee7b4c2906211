/*
 * Shows a first-run screen with a header image, a title, a tappable description, a list of
 * permission rows and one action button. newInstance stores the feature, success URL and
 * ignoreOptionals flag as arguments. onCreate hands them to the view model, and onViewCreated
 * binds views, the adapter and the entry animation. Each content emission redraws the screen,
 * refills multiPermission for the adapter and stores the CTAs that the click listeners use. A row
 * click records lastPosition, which buildStepByStepIntent reads later to name the chosen
 * permission.
 */
package com.evtetec.wdpro.support.ftue.full_stack.multi

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.ftue.ActionModel
import com.evtetec.wdpro.support.ftue.FtueFragment
import com.evtetec.wdpro.support.ftue.FullStackAnimator
import com.evtetec.wdpro.support.ftue.setTextIconView
import com.evtetec.wdpro.support.ftue.setTextView
import com.evtetec.wdpro.support.util.ImageUtils
import javax.inject.Inject

class FullStackMultiFragment : FtueFragment<MultiViewModel>() {

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, so its root layout params from XML are not
        // applied.
        return inflater.inflate(R.layout.ftue_fragment_full_multi, null)
    }

    private lateinit var title: TextView
    private lateinit var image: ImageView
    private lateinit var ctaAction: CTA
    private lateinit var ctaDescription: CTA
    private lateinit var action: Button
    private lateinit var description: TextView
    private lateinit var permissions: RecyclerView
    val multiPermission = mutableListOf<MultiPermissionItemModel>()
    override lateinit var animator: FullStackAnimator

    /**
     * Adapter position of the last clicked permission row, read by buildStepByStepIntent; it stays
     * -1 until a row with a CTA is clicked.
     */
    private var lastPosition = -1

    override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): MultiViewModel {
        // Scopes MultiViewModel to this fragment through the injected viewModelProviderFactory.
        return ViewModelProvider(this, viewModelProviderFactory)[MultiViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action = view.findViewById(R.id.action)
        image = view.findViewById(R.id.image)
        title = view.findViewById(R.id.title)
        description = view.findViewById(R.id.description)
        permissions = view.findViewById(R.id.permissions)

        permissions.layoutManager = LinearLayoutManager(requireContext())
        permissions.adapter = PermissionAdapter()
        animator = FullStackAnimator(view.context)
        animator.entry(view)

        action.setOnClickListener {
            // The CTAs are assigned only when content first arrives, so taps before that do
            // nothing.
            if (::ctaAction.isInitialized) {
                super.callAction(ctaAction, false)
                viewModel.onActionClicked()
            }
        }

        description.setOnClickListener {
            if (::ctaDescription.isInitialized) {
                super.callAction(ctaDescription, false)
            }
        }
    }

    protected override fun observeLiveData() {
        super.observeLiveData()
        viewModel.content.observe(viewLifecycleOwner) {
            // The gradient from each emission replaces the whole root background.
            view?.background = createGradientDrawable(it.gradient)
            val imageRef = it.imageDefinition.imageRef
            if (imageRef != null) {
                ImageUtils.loadImage(image.context, imageRef, image, R.drawable.card_placeholder)
            }
            setTextView(title, it.title)
            setTextIconView(description, it.description.cta.text, it.description.cta.icon)
            // The list is refilled in place because the adapter reads this same instance;
            // notifyDataSetChanged then rebinds every row.
            multiPermission.clear()
            multiPermission.addAll(it.multiPermission)
            permissions.adapter?.notifyDataSetChanged()
            // The button is enabled once everything is complete or all required items are done,
            // even if optional ones remain.
            action.isEnabled = it.isComplete || it.areRequiredCompleted
            action.setActionButtonContent(
                    action = ActionModel(it.action, it.action),
                    isComplete = it.isComplete,
                    buttonStyle =  ButtonStyle())
            ctaAction = it.action
            ctaDescription = it.description.cta
        }
    }

    protected override fun buildStepByStepIntent(): Intent {
        val intent = super.buildStepByStepIntent()
        // Adds the id of the last clicked row.
        intent.putExtra("ftue_permission_id", multiPermission[lastPosition].id)
        return intent
    }

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are forwarded only while attached to an activity and when "feature" is
        // present. ignoreOptionals falls back to true both when the key is missing and when
        // arguments are null.
        if (activity != null) {
            arguments?.getString("feature")?.let { lob ->
                val success = arguments?.getString("success")
                val ignoreOptionals = arguments?.getBoolean("ignoreOptionals", true) ?: true
                viewModel.onLob(lob, success, ignoreOptionals)
            }
        }
    }


    inner class PermissionAdapter : RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>() {

        inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val checkbox: ImageView = itemView.findViewById(R.id.checkbox)
            val title: TextView = itemView.findViewById(R.id.title)
            var description: TextView = itemView.findViewById(R.id.description)
            var ctaAction: CTA? = null

            init {
                // The listener is set once per holder but reads ctaAction at click time, so
                // rebinding to another item updates what a click does.
                itemView.setOnClickListener {
                    ctaAction?.let { cta ->
                        lastPosition = permissions.getChildAdapterPosition(itemView)
                        callAction(cta)
                        val action = cta.action
                        // A deep link that isLocationCheckBox accepts also tells the view model
                        // that location was requested.
                        if (action is Action.DeepLink && isLocationCheckBox(action.url)) {
                            viewModel.setLocationRequested()
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.ftue_item_full_multi_permission, parent, false)
            return PermissionViewHolder(view)
        }

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            val item = multiPermission[position]
            // Rows always carry the actionIncomplete CTA, whatever the completion state.
            holder.ctaAction = item.action.actionIncomplete

            holder.checkbox.background = getCheckboxImage(item.isComplete)
            setTextIconView(holder.title, item.title.cta.text, item.title.cta.icon)
            setTextView(holder.description, item.description)
        }

        private fun getCheckboxImage(isChecked: Boolean) : Drawable? {
            return if(isChecked){
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkbox_selected)
            } else{
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkbox_default)
            }
        }

        override fun getItemCount() = multiPermission.size
    }

    companion object {
        /**
         * successUrl is stored only when non-null, so onCreate then reads "success" as null.
         */
        fun newInstance(lob: String, successUrl: String?, ignoreOptionals: Boolean = true) = FullStackMultiFragment().apply {
            arguments = Bundle().apply {
                putString("feature", lob)
                if (successUrl != null) {
                    putString("success", successUrl)
                }
                putBoolean("ignoreOptionals", ignoreOptionals)
            }
        }
    }
}
