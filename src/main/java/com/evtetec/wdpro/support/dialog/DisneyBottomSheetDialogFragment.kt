/*
 * Shows a given fragment inside a bottom-sheet dialog, below a title and a close button. The
 * companion entry point builds the sheet with its fragment, title and callbacks and shows it.
 * onCreate then applies the style, and onCreateView inflates the layout, wires the title and close
 * button, and adds the hosted fragment through the child fragment manager. onActivityCreated grabs
 * the sheet's behaviour, and onStart expands the sheet and springs it in from below the screen.
 * The hosted fragment and both callbacks live only in constructor fields, so a sheet rebuilt from
 * saved state dismisses itself.
 */
package com.evtetec.wdpro.support.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evtetec.wdpro.support.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Wrapper around [BottomSheetDialogFragment] that hosts a fragment below a title and a close button.
 * The sheet always travels in from the bottom.
 */
class DisneyBottomSheetDialogFragment private constructor(
    private val fragment: Fragment,
    private val title: String?,
    private val titleContentDescription: String?,
    private val dismissCallback: (() -> Unit)? = null,
    private val closeButtonListener: (() -> Unit)? = null
) : BottomSheetDialogFragment() {
    /**
     * The constructor the framework calls when it recreates the sheet after a rotation or a process
     * restore. The hosted fragment and the callbacks cannot be restored, so onCreate closes such a sheet.
     */
    constructor() : this(Fragment(), null, null)

    companion object {
        // Stiffness handed to the entry spring in animateBottomSheet.
        const val STIFFNESS = 287.9f
        fun showAsBottomSheet(
            fragmentManager: FragmentManager,
            fragment: Fragment,
            title: String?,
            titleContentDescription: String?,
            dismissCallback: (() -> Unit)? = null,
            closeButtonListener: (() -> Unit)? = null
        ) {
            // The constructor is private, so this is the only way to supply the fragment and
            // callbacks.
            val dialog = DisneyBottomSheetDialogFragment(
                fragment,
                title,
                titleContentDescription,
                dismissCallback,
                closeButtonListener
            )
            // Every sheet shown this way uses the class's simple name as its fragment tag.
            dialog.show(fragmentManager, DisneyBottomSheetDialogFragment::class.simpleName)
        }
    }

    /**
     * Assigned in onActivityCreated and null before that, hence the safe call in onStart.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var titleTv: TextView? = null
    private var closeButton: AppCompatImageButton? = null

    /** Springs the sheet up from below the screen to its resting position. */
    private fun animateBottomSheet() {
        // Looks up the sheet container inside the dialog; if it is not found, nothing animates.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            // Translation starts at the display height in pixels and the spring pulls it to 0, its
            // layout position; on a 2000-pixel-tall display the sheet starts 2000 px low and
            // settles with a slight bounce.
            SpringAnimation(it, DynamicAnimation.TRANSLATION_Y).apply {
                setSpring(SpringForce(0f).apply {
                    setStiffness(STIFFNESS)
                    setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                })
            }.setStartValue(resources.displayMetrics.heightPixels.toFloat()).start()
        }
    }

    /**
     * Sends a focus event so accessibility services move to the close button; it does nothing
     * before onCreateView has found the button.
     */
    fun focusCloseButton() {
        closeButton?.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The behaviour comes from the parent of this fragment's view, and skipCollapsed lets the
        // sheet go straight from expanded to hidden.
        this.bottomSheetBehavior =
            (view?.parent as View).run { BottomSheetBehavior.from(this) }.apply { skipCollapsed = true }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.disneyBottomSheet)
        // A non-null bundle means the framework recreated the sheet with the no-argument
        // constructor, whose empty fragment and null callbacks are useless, so it closes at once.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.disney_bottom_sheeet_dialog_fragment, container).apply {
            titleTv = findViewById(R.id.title)
            closeButton = findViewById(R.id.close_button)
            // Shows the title given at construction; updateTitle can change it later.
            updateTitle(title, titleContentDescription)
            closeButton?.setOnClickListener {
                // The close listener runs before dismiss, so it fires ahead of the dismiss
                // callback called from onDismiss.
                closeButtonListener?.let { l -> l() }
                dismiss()
            }
        }.also {
            // The commit is asynchronous, so the hosted fragment is attached into
            // fragment_container after this view is returned.
            childFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on any dismissal that reaches onDismiss, including the self-dismiss in onCreate,
        // where the callback is null.
        dismissCallback?.let { d -> d() }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The sheet is expanded before the spring starts, so the animation ends at the fully
        // expanded position.
        bottomSheetBehavior?.apply { state = BottomSheetBehavior.STATE_EXPANDED }
        animateBottomSheet()
    }

    /**
     * Both are safe calls, so a call before onCreateView has no effect, and null values clear the
     * text and the description.
     */
    fun updateTitle(title: String?, titleContentDescription: String?) {
        this.titleTv?.text = title
        this.titleTv?.contentDescription = titleContentDescription
    }
}
