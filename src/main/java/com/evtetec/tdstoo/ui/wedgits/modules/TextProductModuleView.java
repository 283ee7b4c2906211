/*
 * Shows a product's name and price as two text lines, inflating its layout on first bind.
 * bindConfig stores a TextProductConfig, inflates the child views if needed, hides empty lines and
 * shortens the name to the configured length. The config is a small builder whose values are read
 * back through package-level static getters.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetec.tdstoo.utils.Util;

import app.resources.LayoutResources;

import app.ui.binding.TextModuleProductBinding;

public class TextProductModuleView extends LinearLayout {
    
    TextView title;
    TextView subtitle;
    private TextProductConfig config;
    
    /**
     * No constructor inflates anything; title and subtitle stay null until bindConfig runs.
     */
    public TextProductModuleView(Context context) {
        super(context);
    }
    
    public TextProductModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public TextProductModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    private void inflateLayout(Context context) {
        // Inflates only once, and only for the product layout id. A config naming any other layout
        // leaves title null, and updateText would then fail, so configs passed in must use this
        // layout.
        if (title == null && TextProductConfig.getLayoutId(config) == LayoutResources.layout_text_module_product_view) {
            TextModuleProductBinding binding = TextModuleProductBinding.inflate(LayoutInflater.from(context), this, true);
            title = binding.productNameTextView;
            subtitle = binding.productPriceTextView;
        }
    }
    
    private void updateText() {
        String itemTitle = TextProductConfig.getText(config);
        String itemSubtitle = TextProductConfig.getSubtitle(config);
        
        // Visibility is decided on the untrimmed text, so a null or empty value hides its line.
        title.setVisibility(TextUtils.isEmpty(itemTitle) ? View.GONE : View.VISIBLE);
        subtitle.setVisibility(TextUtils.isEmpty(itemSubtitle) ? View.GONE : View.VISIBLE);
        
        int maxLength = TextProductConfig.getMaxLength(config);
        // A maxLength of 0, the default when setTextAndMaxLength was never called, keeps the full
        // title. The subtitle is never shortened.
        itemTitle = maxLength > 0 ? Util.getEllipsizeEndText(itemTitle, maxLength) : itemTitle;
        
        title.setText(itemTitle);
        subtitle.setText(itemSubtitle);
    }
    
    public void bindConfig(TextProductConfig config) {
        this.config = config;
        inflateLayout(getContext());
        updateText();
    }
    
    /**
     * Only layoutId is fixed at construction; the setters return the config so calls can be
     * chained.
     */
    public static class TextProductConfig {
        private final int layoutId;
        private String text;
        private String subtitle;
        private int maxLength;
        
        public TextProductConfig(int layoutId) {
            this.layoutId = layoutId;
        }
        
        static int getLayoutId(TextProductConfig config) {
            return config.layoutId;
        }
        
        static String getSubtitle(TextProductConfig config) {
            return config.subtitle;
        }
        
        static String getText(TextProductConfig config) {
            return config.text;
        }
        
        static int getMaxLength(TextProductConfig config) {
            return config.maxLength;
        }
        
        public TextProductConfig setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
        
        public TextProductConfig setTextAndMaxLength(String text, int maxLength) {
            this.text = text;
            this.maxLength = maxLength;
            return this;
        }
    }
}
