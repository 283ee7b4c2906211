/*
 * Shows a checkout decision-point screen from a view binding and, once the view exists, sets its
 * container's height to 30 dp converted to pixels.
 */
package com.evtetec.tdstoo.ui.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout4.CheckoutFragment
import app.ui.binding.CheckoutDecisionPointBinding
import app.ui.interaction.DeviceUtils2

class DecisionPointFragment : CheckoutFragment() {

    private var binding: CheckoutDecisionPointBinding? = null

    /**
     * Converts 30 dp with DeviceUtils2 and edits the container's existing layout params in place.
     */
    private fun adjustImageHeight() {
        val height = DeviceUtils2.dpToPx(context, 30)
        val layoutParam = binding?.container?.layoutParams?.apply {
            this.height = height
        }
        // Setting the params back is what makes the view lay out again with the new height;
        // changing the field alone does not.
        binding?.container?.setLayoutParams(layoutParam)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CheckoutDecisionPointBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustImageHeight()
    }
}
