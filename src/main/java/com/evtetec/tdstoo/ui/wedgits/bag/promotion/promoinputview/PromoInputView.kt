/*
 * Collapsible promo-code entry: tapping the title row switches between a collapsed state, which
 * hides the keyboard and the input, and an expanded state that fades the input in. init wires the
 * title tap, the text watcher, the IME action and the see-all accessibility once. bind later sets
 * the starting state and the apply and see-all callbacks from a PromoConfig. The apply button is
 * enabled only while the field has text, the keyboard's Done key triggers apply, and validate asks
 * the form validator built around this view.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.promotion.promoinputview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.ui.binding.PromoInputBinding
import app.extensions.animateAlphaAppear
import app.extensions.hide
import app.extensions.show
import keyboard.hideKeyboard
import promo.PromoConfig
import app.resources.DrawableResources
import app.resources.StringResources
import validation.FormValidator
import validation.ValidationRule

class PromoInputView(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = PromoInputBinding.inflate(LayoutInflater.from(context), this)
    /**
     * validate runs apply and then isValid on this validator and returns the isValid result.
     */
    private var validator: FormValidator = FormValidator(context, this)

    /**
     * Drives toggle: true means the next toggle collapses, false means it expands; toggle then
     * stores the opposite value.
     */
    private var isCollapsed = false

    companion object {
        private fun onToggleClicked(promoInputView: PromoInputView, view: View?) = promoInputView.toggle()

        private fun onApplyClicked(onApplyPromoClick: () -> Unit, view: View?) = onApplyPromoClick()

        private fun onSeeAllClicked(onSeeAllClick: () -> Unit, view: View?) = onSeeAllClick()

        /**
         * Only the Done action is consumed and turned into an apply-button click, which reuses the
         * listener set by bind; any other action returns false and is left to the editor.
         */
        private fun onEditorAction(promoInputView: PromoInputView, view: TextView?, i: Int, event: KeyEvent?): Boolean {
            val handled = i == EditorInfo.IME_ACTION_DONE
            if (handled) promoInputView.binding.applyButton.performClick()
            return handled
        }
    }

    init {
        binding.titleContainer.setOnClickListener { view -> onToggleClicked(this, view) }
        setupTextWatcher()
        configureEditText()
        setupAccessibility()
    }

    private fun expand() {
        binding.promoIcon.setBackgroundResource(DrawableResources.minus_button)
        binding.inputContainer.show()
        binding.inputContainer.animateAlphaAppear()
    }

    private fun collapse() {
        // The keyboard is hidden before the input, so it does not stay open over a collapsed
        // field.
        hideKeyboard()
        binding.promoIcon.setBackgroundResource(DrawableResources.plus_button)
        binding.inputContainer.hide()
    }

    /**
     * Example: with isCollapsed true, collapse runs and the flag becomes false, so the next tap
     * expands and sets it back to true.
     */
    private fun toggle() = if (isCollapsed) collapse().also { isCollapsed = false } else expand().also { isCollapsed = true }

    private fun configureEditText() {
        // Both steps are skipped when inputEditText is null, and then the Done key does not reach
        // onEditorAction.
        binding.promoInput.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.promoInput.inputEditText?.setOnEditorActionListener { view, i, event ->
            onEditorAction(
                this, view, i, event
            )
        }
    }

    private fun setupAccessibility() {
        binding.seeAllLink.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        val role = context.getString(StringResources.accessibility_link_suffix)
        val contentDescription = context.getString(StringResources.see_all_promos)
        val accessibilityUtilsDelegateParams =
            AccessibilityUtils.Builder(binding.seeAllLink, contentDescription).withRole(role)
                .withCustomEvent(object : AccessibilityUtils.OnAccessibilityClickedListener {
                        override fun onAccessibilityClicked() {
                            binding.seeAllLink.performClick()
                        }
                    }).build()

        AccessibilityUtils.addAccessibilityDelegateParameters(accessibilityUtilsDelegateParams)
    }

    private fun setApplyListener(onApplyPromoClick: () -> Unit) {
        binding.applyButton.setOnClickListener { view -> onApplyClicked(onApplyPromoClick, view) }
    }

    private fun setSeeAllListener(onSeeAllClick: () -> Unit) {
        binding.seeAllLink.setOnClickListener { view -> onSeeAllClicked(onSeeAllClick, view) }
    }

    private fun setupTextWatcher() {
        with(binding.promoInput) {
            setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                // Validators set through setValidators are kept across edits.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null or empty text disables apply and any other text enables it, which also
                    // undoes disableApply on the next edit.
                    binding.applyButton.isEnabled = !s.isNullOrEmpty()
                }
            })
        }
    }

    /**
     * bind passes the flag straight to toggle, so true collapses the input and false expands it.
     * The apply callback receives this view, so the caller can read getText or call validate. A
     * later bind replaces both listeners.
     */
    fun bind(promoConfig: PromoConfig, isCollapsed: Boolean) {
        this.isCollapsed = isCollapsed
        toggle()
        setApplyListener { promoConfig.onApplyPromoClick(this) }
        setSeeAllListener { promoConfig.onSeeAllClick() }
    }

    fun validate(): Boolean = validator.run {
        apply()
        isValid()
    }

    /**
     * This lasts only until the text next changes, because the text watcher recomputes the enabled
     * state.
     */
    fun disableApply() {
        binding.applyButton.isEnabled = false
    }

    fun getText() = binding.promoInput.text

    /**
     * Existing rules are cleared first, and entries that are not ValidationRule are dropped, so an
     * empty or unmatched list leaves the input with no rules.
     */
    fun setValidators(validators: List<*>) {
        binding.promoInput.run {
            clearValidators()
            addValidators(validators.filterIsInstance<ValidationRule>())
        }
    }

}
