/*
 * Wraps an inflated CheckBox in a RelativeLayout so the whole row acts as one accessible checkbox.
 * The constructors lead into init, which inflates the layout and finds the inner box. init then
 * hooks the box's checked-change and accessibility callbacks and applies the XML attributes
 * through initializeAttrs. Check changes on the inner box are passed on to one client listener,
 * while clicks on the wrapper toggle the box and speak the new state. getContentDescription
 * rebuilds the spoken text on each call from the checked state, the label or stored description,
 * the item position and a required marker taken from asterisks in the text.
 */
package com.evtetec.wdpro.paymentsui.view.input;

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

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.evtetec.wdpro.support.views.DisneyCheckBoxLinkMovementMethod;

public class DpayHyperionCheckBox extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private static final String EMPTY_STRING = "";
    public static final int NO_POSITION = -1;
    public static final int NO_STYLE = -1;
    /**
     * Position is read out only when the group holds at least this many items, so a lone checkbox
     * never says "1 of 1".
     */
    private static final int MIN_NUMBER_TO_ANNOUNCE_POSITION = 2;
    /**
     * Regex form for replaceAll, where a bare asterisk would be an invalid pattern; ASTERISK is
     * the literal used by contains.
     */
    private static final String ASTERISK_REGEX = "\\*";
    private static final String ASTERISK = "*";

    /**
     * Base spoken text; when null, getContentDescription falls back to the visible checkbox label.
     */
    private CharSequence contentDescription;

    /**
     * Zero-based; NO_POSITION suppresses the position phrase.
     */
    private int componentPosition = NO_POSITION;
    private int totalItems = 0;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private CheckBox checkBox;
    /**
     * Stays null when init finds voice-over enabled, which makes setMovementMethodListener do
     * nothing.
     */
    private DisneyCheckBoxLinkMovementMethod disneyCheckBoxLinkMovementMethod;

    public DpayHyperionCheckBox(final Context context) {
        this(context, null);
    }

    public DpayHyperionCheckBox(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpayHyperionCheckBox(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    static void announceCheckedState(DpayHyperionCheckBox thisCheckbox) {
        thisCheckbox.announceForAccessibilityCurrentState();
    }

    private void announceForAccessibilityCurrentState() {
        announceForAccessibility(getCheckboxStatus(checkBox.isChecked()));
    }

    private String getCheckboxStatus(boolean checked) {
        return getResources().getString(checked ? R.string.accessibility_checkbox_checked : R.string.accessibility_checkbox_not_checked);
    }

    private void init(final AttributeSet attrs) {
        inflate(getContext(), R.layout.view_disney_checkbox, this);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        checkBox = (CheckBox) findViewById(R.id.cb_accessibility);
        checkBox.setOnCheckedChangeListener(this);

        // When the inner box itself populates a click event, its state is spoken too, not only for
        // wrapper clicks routed through setChecked.
        checkBox.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    announceCheckedState(DpayHyperionCheckBox.this);
                }
                super.onPopulateAccessibilityEvent(host, event);
            }
        });

        // The link movement method, and with it link handling inside the label, is installed only
        // when voice-over reports off.
        if (!AccessibilityUtil.getInstance(getContext()).isVoiceOverEnabled()) {
            disneyCheckBoxLinkMovementMethod = (DisneyCheckBoxLinkMovementMethod) DisneyCheckBoxLinkMovementMethod.getInstance();
            checkBox.setMovementMethod(disneyCheckBoxLinkMovementMethod);
        }
        initializeAttrs(attrs);
    }

    private void initializeAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DisneyCheckBox);
        setPosition(typedArray.getInt(R.styleable.DisneyCheckBox_position, NO_POSITION));
        setTotalItems(typedArray.getInt(R.styleable.DisneyCheckBox_totalItems, 0));
        // Initial state from XML is applied silently, so inflation makes no announcement.
        setCheckedWithOutTalk(typedArray.getBoolean(R.styleable.DisneyCheckBox_checked, false));
        String text = typedArray.getString(R.styleable.DisneyCheckBox_text);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        int textStyle = typedArray.getResourceId(R.styleable.DisneyCheckBox_textStyle, NO_STYLE);
        if (textStyle != NO_STYLE) {
            setTextStyle(textStyle);
        }
        // The font falls back to inspire_medium when the attribute is absent.
        setTypeface(typedArray.getResourceId(R.styleable.DisneyCheckBox_font, R.font.inspire_medium));

        CharSequence spannedText = typedArray.getString(R.styleable.DisneyCheckBox_spannedText);
        if (!TextUtils.isEmpty(spannedText)) {
            setSpannedText(ViewUtil.getHtmlText(spannedText.toString()));
        }

        String contentDescription = typedArray.getString(R.styleable.DisneyCheckBox_contentDescription);
        if (!TextUtils.isEmpty(contentDescription)) {
            this.contentDescription = contentDescription;
        }

        // This is read after the plain description, so an HTML description wins when both
        // attributes are set.
        CharSequence spannedContentDescription = typedArray.getString(R.styleable.DisneyCheckBox_spannedContentDescription);
        if (!TextUtils.isEmpty(spannedContentDescription)) {
            this.contentDescription = ViewUtil.getHtmlText(spannedContentDescription.toString());
        }

        int drawableRes = typedArray.getResourceId(R.styleable.DisneyCheckBox_drawableLeft, R.drawable.selector_chkbox_hyperion);
        checkBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableRes), null, null, null);


        // Defaults to true, so a tap anywhere on the wrapper toggles the box through onClick.
        if (typedArray.getBoolean(R.styleable.DisneyCheckBox_onClickEnabled, true)) {
            setOnClickListener(this);
        }

        setEnabled(typedArray.getBoolean(R.styleable.DisneyCheckBox_android_enabled, true));


        // Recycled only after every attribute has been read; the array must not be used
        // afterwards.
        typedArray.recycle();
    }

    /**
     * Unlike setEnabled, this also changes clickability on both views and dims the inner box to
     * 70% opacity when disabled; enabling restores full opacity.
     */
    public void enableCheckBox(Boolean enabled) {
        setEnabled(enabled);
        setClickable(enabled);
        checkBox.setEnabled(enabled);
        checkBox.setClickable(enabled);
        if (enabled) { 
        	checkBox.setAlpha(1.0f);
        } else {
        	checkBox.setAlpha(0.7f);
        }        
    }

    @Override
    public CharSequence getContentDescription() {
        ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(getContext());
        CharSequence baseContentDescription = contentDescription != null ? contentDescription : getText();
        String accessibilityText = ViewUtil.getHyperlinkAnnouncementAccessibility(checkBox.getContext(), baseContentDescription);
        // Any asterisk marks the item as required. Asterisks are stripped before the text is read,
        // and the spoken required phrase is appended at the end instead.
        boolean isRequired = accessibilityText.contains(ASTERISK);

        // Order of the spoken text: state, label, the word for checkbox, position, then required.
        descriptionBuilder.append(getCheckboxStatus(checkBox.isChecked()));
        descriptionBuilder.appendWithSeparator((Spannable) ViewUtil.getHtmlText(accessibilityText.replaceAll(ASTERISK_REGEX, EMPTY_STRING)));
        descriptionBuilder.appendWithSeparator(R.string.accessibility_checkbox);

        // Example: position 0 with totalItems 3 is read as 1 of 3; totalItems 1 or NO_POSITION
        // adds nothing.
        if (componentPosition != NO_POSITION && totalItems >= MIN_NUMBER_TO_ANNOUNCE_POSITION) {
            descriptionBuilder.appendPosition(componentPosition + 1, totalItems);
        }
        if (isRequired) {
            descriptionBuilder.appendWithSeparator(R.string.accessibility_required_for_asterisk);
        }
        return descriptionBuilder.toString();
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
    public void onClick(View v) {
        // Toggles through setChecked, so wrapper clicks are announced.
        setChecked(!checkBox.isChecked());
    }

    public void setCheckBoxWidth(int width) {
        ViewGroup.LayoutParams params = checkBox.getLayoutParams();
        params.width = width;
        checkBox.setLayoutParams(params);
    }

    public void setChecked(boolean checked) {
        setCheckedWithOutTalk(checked);
        // Announces after the change, so the spoken status reflects the new value;
        // setCheckedWithOutTalk skips this step.
        announceForAccessibilityCurrentState();
    }

    public void setCheckedWithOutTalk(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void setContentDescription(final CharSequence contentDescription) {
        // Super is not called; the value is used only by the overridden getContentDescription.
        this.contentDescription = contentDescription;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the inner box in step, but clickability and alpha are left unchanged;
        // enableCheckBox handles those.
        checkBox.setEnabled(enabled);
    }

    public void setMovementMethodListener(DisneyCheckBoxLinkMovementMethod.OnLinkMovementMethodListener movementMethodListener) {
        if (disneyCheckBoxLinkMovementMethod != null) {
            disneyCheckBoxLinkMovementMethod.setMovementMethodListener(movementMethodListener);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setPosition(int position) {
        this.componentPosition = position;
    }

    public void setSpannedText(final Spanned spannedText) {
        checkBox.setText(spannedText);
        DisneyFonts.removeUnderlines(checkBox);
    }

    public void setText(final CharSequence text) {
        checkBox.setText(text);
        DisneyFonts.removeUnderlines(checkBox);
    }

    public void setTextStyle(final int textStyle) {
        ViewUtil.setTextAppearance(checkBox, textStyle);
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTypeface(int fontResource) {
        checkBox.setTypeface(DisneyFonts.getTypeface(getContext(), fontResource));
    }

    @Deprecated
    public void updateContentDescription() {
    }
}
