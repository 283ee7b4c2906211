/*
 * Text view that routes all text through an injected GlueTextUtil before display. setText ignores
 * calls until injection is done. For that reason the constructors that receive attributes inject
 * first, then read android:text themselves and set it again.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.evtetec.wdpro.commons.utils.GlueTextUtil
import com.evtetec.wdpro.support.SupportComponentProvider
import javax.inject.Inject

class GlueTextView : AppCompatTextView {

    @Inject
    lateinit var glueTextUtil: GlueTextUtil

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
        setAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
        setAttributes(context, attrs)
    }
    
    private fun init() {
        (context?.applicationContext as SupportComponentProvider).supportComponent.inject(this)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?) {
        // Only the android:text attribute is read; when it is absent, getText yields null, which
        // setText passes on as null.
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        setText(array.getText(0))
        array.recycle()
    }

    // Text set before injection (e.g. during super construction) is ignored
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (::glueTextUtil.isInitialized) super.setText(text?.let { glueTextUtil.getString(it.toString()) }, type)
    }
}
