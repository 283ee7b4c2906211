/*
 * Wraps an inflated CheckBox in a RelativeLayout that forwards text, font, style, checked state
 * and enabled state to it, and speaks its own content description. Layout attributes are applied
 * once from init(). A tap on the wrapper toggles the box through setChecked, which also announces
 * the new state, while a click event on the inner box announces through its accessibility
 * delegate. Checked changes on the inner box go to one optional listener. getContentDescription
 * rebuilds the spoken text on every call from the state, the label, the position and an
 * asterisk-based required marker.
 */
package com.evtetec.wdpro.support.accessibility;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.evtetec.wdpro.support.views.DisneyCheckBoxLinkMovementMethod;

public class DisneyCheckBox extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Escaped because replaceAll takes a regular expression; an unescaped * would throw
     * PatternSyntaxException.
     */
    private static final String ASTERISK_REGEX = "\\*";
    /**
     * Position is spoken only for groups of at least two, so a lone checkbox never says 1 of 1.
     */
    private static final int MIN_NUMBER_TO_ANNOUNCE_POSITION = 2;
    private static final String ASTERISK = "*";
    private static final String EMPTY_STRING = "";

    public static final int NO_POSITION = -1;

    public static final int NO_STYLE = -1;


    /**
     * Zero-based; getContentDescription speaks it plus one, so position 0 of 3 is read as 1 of 3.
     */
    private int componentPosition = NO_POSITION;
    private int totalItems = 0;
    /**
     * When non-null, this replaces the box text as the spoken label; setContentDescription(null)
     * brings back the text fallback.
     */
    private CharSequence contentDescription;
    private CheckBox checkBox;
    private DisneyCheckBoxLinkMovementMethod disneyCheckBoxLinkMovementMethod;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public DisneyCheckBox(Context context) {
        this(context, null);
    }

    public DisneyCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisneyCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    static void announceCheckboxState(DisneyCheckBox disneyCheckBox) {
        disneyCheckBox.announceForAccessibilityCurrentState();
    }

    private void announceForAccessibilityCurrentState() {
        announceForAccessibility(getCheckboxStatus(checkBox.isChecked()));
    }

    private String getCheckboxStatus(boolean checked) {
        return this.getResources().getString(checked
                ? R.string.accessibility_checkbox_checked :
                R.string.accessibility_checkbox_not_checked);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_disney_checkbox, this);

        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        checkBox = findViewById(R.id.cb_accessibility);
        checkBox.setOnCheckedChangeListener(this);
        // On a click event on the inner box the current state is announced first, then the default
        // population runs as usual.
        checkBox.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent accessibilityEvent) {
                if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    announceCheckboxState(DisneyCheckBox.this);
                }
                super.onPopulateAccessibilityEvent(host, accessibilityEvent);
            }
        });

        // The link movement method is installed only when AccessibilityUtil reports voice-over off
        // at construction. Otherwise the field stays null and setMovementMethodListener ignores
        // its listener.
        if (!AccessibilityUtil.getInstance(getContext()).
                isVoiceOverEnabled()) {
            disneyCheckBoxLinkMovementMethod = (DisneyCheckBoxLinkMovementMethod) DisneyCheckBoxLinkMovementMethod.getInstance();
            checkBox.setMovementMethod(disneyCheckBoxLinkMovementMethod);
        }
        // Attributes are read only after checkBox is found because every setter below writes to
        // it.
        initializeAttrs(attrs);
    }


    private void initializeAttrs(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DisneyCheckBox);
        setPosition(attributes.getInt(R.styleable.DisneyCheckBox_position, NO_POSITION));
        setTotalItems(attributes.getInt(R.styleable.DisneyCheckBox_totalItems, 0));
        // Uses the silent setter so inflation announces nothing. checkedChangeListener is still
        // null here, so onCheckedChanged forwards nothing.
        setCheckedWithOutTalk(attributes.getBoolean(R.styleable.DisneyCheckBox_checked, false));
        String textAttr = attributes.getString(R.styleable.DisneyCheckBox_text);
        if (!TextUtils.isEmpty(textAttr)) {
            setText(textAttr);
        }
        int textStyle = attributes.getResourceId(R.styleable.DisneyCheckBox_textStyle, NO_STYLE);
        if (textStyle != NO_STYLE) {
            setTextStyle(textStyle);
        }
        // Falls back to a default font resource, so a typeface is set even without the font
        // attribute.
        int textTypeface = attributes.getResourceId(R.styleable.DisneyCheckBox_font, R.font.twdc_font_roman);
        setTypeface(textTypeface);
        String htmlTextAttr = attributes.getString(R.styleable.DisneyCheckBox_spannedText);
        if (!TextUtils.isEmpty(htmlTextAttr)) {
            // Runs after the plain text, so when both text attributes are present the spanned one
            // replaces it.
            setSpannedText(ViewUtil.getHtmlText(htmlTextAttr));
        }
        String contentDescriptionAttr = attributes.getString(R.styleable.DisneyCheckBox_contentDescription);
        if (!TextUtils.isEmpty(contentDescriptionAttr)) {
            contentDescription = contentDescriptionAttr;
        }
        String htmlContentDescriptionAttr = attributes.getString(R.styleable.DisneyCheckBox_spannedContentDescription);
        if (!TextUtils.isEmpty(htmlContentDescriptionAttr)) {
            // Read second, so spannedContentDescription wins over contentDescription when both are
            // given.
            contentDescription = ViewUtil.getHtmlText(htmlContentDescriptionAttr);
        }
        int resource = attributes.getResourceId(R.styleable.DisneyCheckBox_drawableLeft,
                R.drawable.selector_chkbox);

        checkBox.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), resource, null), null, null, null);
        // Defaults to true. With onClickEnabled false the wrapper gets no click listener here, and
        // taps on the wrapper itself do not toggle through onClick.
        if (attributes.getBoolean(R.styleable.DisneyCheckBox_onClickEnabled, true)) {
            setOnClickListener(this);
        }
        setEnabled(attributes.getBoolean(R.styleable.DisneyCheckBox_android_enabled, true));
        attributes.recycle();
    }

    @Override
    public CharSequence getContentDescription() {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        CharSequence text = contentDescription != null ? contentDescription : getText();

        String accessibilityText = ViewUtil.getHyperlinkAnnouncementAccessibility(checkBox.getContext(), text);
        // Any asterisk in the text marks the box as required. The asterisks are then stripped from
        // the spoken label, and the required phrase is added at the end instead.
        boolean isRequired = accessibilityText.contains(ASTERISK);
        // Example: checked, text "Accept terms*", position 0 and total 3 give the checked string,
        // the label separator, Accept terms, the label separator, the checkbox word, then 1, the
        // of-suffix and 3 joined by word separators, then the label separator and the required
        // phrase.
        builder.append(getCheckboxStatus(checkBox.isChecked()));

        builder.appendWithSeparator((Spannable) ViewUtil.getHtmlText(accessibilityText.replaceAll(ASTERISK_REGEX,
                EMPTY_STRING)));
        builder.appendWithSeparator(R.string.accessibility_checkbox);
        if (componentPosition != NO_POSITION && totalItems >= MIN_NUMBER_TO_ANNOUNCE_POSITION) {
            builder.appendPosition(componentPosition + 1, totalItems);
        }
        if (isRequired) {
            builder.appendWithSeparator(R.string.accessibility_required_for_asterisk);
        }
        // Returned as a String, so any spans collected in the builder are dropped.
        return builder.toString();
    }

    @Deprecated
    public void updateContentDescription() {

    }

    public int getNumberOfItems() {
        return totalItems;
    }

    public int getPosition() {
        return componentPosition;
    }

    public CharSequence getText() {
        return checkBox.getText();
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        // Toggling through setChecked announces the new state; the inner box's own click path
        // announces through its delegate instead.
        setChecked(!checkBox.isChecked());
    }

    public void setCheckBoxWidth(int width) {
        ViewGroup.LayoutParams layoutParams = checkBox.getLayoutParams();
        layoutParams.width = width;
        checkBox.setLayoutParams(layoutParams);
    }

    public void setChecked(boolean isChecked) {
        // Announces after setting, even when the value was already the same.
        setCheckedWithOutTalk(isChecked);
        announceForAccessibilityCurrentState();
    }

    public void setCheckedWithOutTalk(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    @Override
    public void setContentDescription(CharSequence charSequence) {
        this.contentDescription = charSequence;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        checkBox.setEnabled(enabled);
    }

    public void setMovementMethodListener(DisneyCheckBoxLinkMovementMethod.OnLinkMovementMethodListener listener) {
        if (disneyCheckBoxLinkMovementMethod != null) {
            disneyCheckBoxLinkMovementMethod.setMovementMethodListener(listener);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setPosition(int i) {
        this.componentPosition = i;
    }

    public void setSpannedText(Spanned text) {
        checkBox.setText(text);
        // Underlines are removed again after each set because the new text replaces any earlier
        // styling.
        DisneyFonts.removeUnderlines(checkBox);
    }

    public void setText(CharSequence text) {
        checkBox.setText(text);
        DisneyFonts.removeUnderlines(checkBox);
    }

    public void setTextStyle(int resId) {
        ViewUtil.setTextAppearance(checkBox, resId);
    }

    public void setTotalItems(int i) {
        this.totalItems = i;
    }

    public void setTypeface(int textTypeface) {
        checkBox.setTypeface(DisneyFonts.getTypeface(getContext(),
                textTypeface));
    }


}
