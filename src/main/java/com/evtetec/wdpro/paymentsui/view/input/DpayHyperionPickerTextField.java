/*
 * Shows a read-only field whose value is chosen from a dialog list of generic entries, each shown
 * by its toString text. loadContent copies the entries, builds their texts and optional per-entry
 * accessibility texts, and creates the dialog; a click there records the index, text and entry,
 * then tells every listener. Touch or focus opens the dialog once it exists. A focus change also
 * drives error display: when the dialog isn't opened, the validation status is shown in the
 * payment error colour, and errors while unfocused appear only after a first focus change.
 * setSelectedEntry selects by equality without notifying listeners.
 */
package com.evtetec.wdpro.paymentsui.view.input;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.AccessibilityArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> The type of data to be stored in the Picker
 */
public class DpayHyperionPickerTextField<T> extends DpayHyperionAbstractFloatLabelTextField {

    /**
     * True by default, so clear() empties the field until setClearButtonEnable(false) is called.
     */
    private boolean clearButtonEnabled = true;

    public interface OnSelectionChangeListener<T> {
        public void onSelectionChanged(T entry);
    }

    private final List<OnSelectionChangeListener> selectionChangeListeners = new ArrayList<>();

    /**
     * Shallow copy of the last loaded content; setSelectedEntry searches it, so it is null until
     * loadContent runs.
     */
    protected T[] entries;

    /**
     * Copy of the accessibility content, made only when one is given.
     */
    protected T[] accesibility;

    /**
     * Spoken text per entry, in the same order as entries; a load without accessibility content
     * leaves it as it was.
     */
    private String[] accessibilityText;

    /**
     * Display text for each entry, index-aligned with entries and the dialog rows.
     */
    private String[] entriesText;

    private T selectedEntry;
    /**
     * Index of the last chosen entry; 0 until a choice is made and not reset by clear().
     */
    private int selectedNum;

    private AlertDialog titleDialog;
    /**
     * Set on the first focus change of either kind and never cleared; it gates error display while
     * unfocused.
     */
    private boolean hadFirstFocus;

    private View.OnFocusChangeListener editTextOnFocusChangeListener;

    @Override
    protected void appendAccessibilityTextBeforeValue(final ContentDescriptionBuilder builder) {
        super.appendAccessibilityTextBeforeRequired(builder);
        builder.appendWithSeparator(R.string.accessibility_picker_text_field);
    }

    public DpayHyperionPickerTextField(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            editText.setInputType(InputType.TYPE_NULL);

            enablePicker(context);
        }

        setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        isEmptyAllowed = false;
        errorBackgroundId = R.drawable.dpay_hyperion_input_box_default;

        //Set the Image down arrow.
        final ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.gray_down_arrow));
        //Set background to transparent.
        imageView.setBackgroundResource(android.R.color.transparent);
        //Set the alignment of the imageview down arrow.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, editTextLayout.getId());
        params.setMargins(0, 0, 35, 0);
        imageView.setLayoutParams(params);
        editTextLayout.addView(imageView);
    }

    /** With the clear button disabled the field keeps its entry: clear() leaves it as it is. */
    public void setClearButtonEnable(boolean enabled) {
        clearButtonEnabled = enabled;
    }

    @Override
    public void clear() {
        if (!clearButtonEnabled) {
            return;
        }
        super.clear();
        // The superclass clears the text first; then the selection is dropped and listeners get
        // null.
        clearSelectedEntry();
        notifySelectionChanged();
    }

    @Override
    protected String getContentDescriptionForEditText() {
        // Uses the loaded description only when descriptions exist, the field shows an entry within
        // the loaded entries, and its text isn't empty. This requires entriesText to have been loaded.
        if(accessibilityText != null && accessibilityText.length != 0 && editText.length() != 0
                && selectedNum < entriesText.length && !entriesText[selectedNum].isEmpty()){
            return accessibilityText[selectedNum];
        } else{
            return super.getContentDescriptionForEditText();
        }
    }

    @Override
    protected int getEditTextImportantForAccessibilityOnFocus() {
        return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    @Override
    protected void initializeAccessibility() {
    }

    private void clearSelectedEntry() {
        selectedEntry = null;
    }

    public void loadContent(final T[] content, final String title, final Context context) {
        // Passes null accessibility content, which leaves accessibilityText untouched.
        loadContent(content, null, title, context);
    }

    public void loadContent(final T[] content, final T[] accessibilityContent, final String title, final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // Entries and descriptions are loaded before the adapter is built because the adapter
        // takes entriesText and accessibilityText.
        loadEntries(content);
        loadAccesibilityDescriptions(accessibilityContent);

        builder.setAdapter(new AccessibilityArrayAdapter<>(getContext(),android.R.layout.simple_list_item_1, entriesText,
                accessibilityText),
          new AlertDialog.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int item) {
                //Show the selected item in the field.
                selectedNum = item;
                // The text comes from entriesText and the entry from the caller's content array at
                // the same index; both hold the same objects, since entries is a shallow copy.
                editText.setText(entriesText[item]);
                selectedEntry = content[item];
                // Listeners run after the field state is updated, so they can read
                // getSelectedEntry().
                notifySelectionChanged();
                dialog.dismiss();
            }
        });

        titleDialog = builder.create();
        titleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // After the dialog closes, waits the configured delay, then sends a focused event
                // from this view.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }, getContext().getResources().getInteger(R.integer.accessibility_delay_to_focus));
            }
        });
    }

    private void loadAccesibilityDescriptions(T[] content) {
        // Null leaves the accessibility arrays untouched; otherwise every element must be non-null
        // for toString.
        if(content != null) {
            accesibility = content.clone();
            accessibilityText = new String[content.length];
            for (int i = 0; i < content.length; i++) {
                accessibilityText[i] = content[i].toString();
            }
        }
    }

    private void loadEntries(T[] content) {
        // content must be non-null with no null elements; an empty array gives a dialog with no
        // rows.
        entries = content.clone();
        entriesText = new String[content.length];
        for (int i = 0; i < content.length; i++) {
            entriesText[i] = content[i].toString();
        }
    }

    private void notifySelectionChanged() {
        if (selectionChangeListeners != null) {
            for (final OnSelectionChangeListener listener : selectionChangeListeners) {
                listener.onSelectionChanged(selectedEntry);
            }
        }
    }

    public void addOnEntryChangeListener(final OnSelectionChangeListener listener) {
        if (selectionChangeListeners != null) {
            selectionChangeListeners.add(listener);
        }
    }

    public void removeOnEntryChangeListener(final OnSelectionChangeListener listener) {
        if (selectionChangeListeners != null) {
            selectionChangeListeners.remove(listener);
        }
    }

    public T getSelectedEntry() {
        return selectedEntry;
    }

    public void setSelectedEntry(final T entry) {
        // Linear search by equals over the loaded entries; the first match wins, no match changes
        // nothing, and no listener is told. Needs loadContent first, since entries is null until
        // then.
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].equals(entry)) {
                selectedNum = i;
                editText.setText(entriesText[i]);
                selectedEntry = entries[i];
                break;
            }
        }

    }

    public void setEditTextOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        editTextOnFocusChangeListener = onFocusChangeListener;
    }

    @Override
    protected boolean shouldDisplayErrorWhenHasNoFocus() {
        // Keeps a field the user has never focused from showing an error.
        return hadFirstFocus;
    }

    private void enablePicker(Context context) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger lift, and only when a dialog exists and isn't already open,
                // so a touch that also moves focus here doesn't open it twice.
                if (MotionEvent.ACTION_UP == event.getAction() && titleDialog != null && !titleDialog.isShowing()) {
                    //Dismiss the keyboard and let the user choose the item from the dialog.
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    titleDialog.show();
                    editText.requestFocus();
                }
                // Returning false keeps the default touch handling, such as taking focus.
                return false;
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Set before the branch so the error display below already counts this focus
                // change.
                hadFirstFocus = true;
                updateBackground();
                if (hasFocus && titleDialog != null && !titleDialog.isShowing()) {
                    //Dismiss the keyboard and let the user choose the item from the dialog.
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    titleDialog.show();
                    editText.requestFocus();
                } else {
                    // Reached on focus loss, or on gain when no dialog exists or it is already
                    // open; shows the validation status in the payment error colour.
                    validationColor = context.getColor(R.color.payment_error);
                    displayValidationStatus();
                }

                // The caller's listener runs last, after the dialog or error display.
                if(editTextOnFocusChangeListener != null){
                    editTextOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }
}
