/*
 * Turns the inherited float label field into a picker that takes no typing: the edit text gets no
 * input type, and a finger-up touch or a focus gain opens a dialog that loadContent builds from
 * the given entries. A dialog click stores the row index, the entry and its text, then notifies
 * the registered listeners; setSelectedEntry sets the same three values by equality but does not
 * notify. loadContent must run before the dialog can open and before setSelectedEntry, which reads
 * the entries array. Optional per-entry accessibility strings replace the spoken value for the
 * current pick, and focus is announced again after the dialog closes.
 */
package com.evtetec.wdpro.support.input;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A float label field whose edit text takes no typed input; an ontouch
 * listener is added so this view can be clicked and a dialog will be shown
 * with a defined array of options
 */
public class PickerTextField<T> extends AbstractFloatLabelTextField {

	/**
	 * Callback for picks; clear also fires it, passing null.
	 */
	public interface OnSelectionChangeListener<T> {

		void onSelectionChanged(final T entry);
	}

	/**
	 * Copy of the optional accessibility objects; their toString values, in the same order as
	 * entries, fill accessibilityText.
	 */
	protected T[] accesibility;

	private String[] accessibilityText;

	private OnFocusChangeListener editTextOnFocusChangeListener;

	protected T[] entries;

	private String[] entriesText;

	/**
	 * Set on the first focus change in either direction; until then no error is shown while the
	 * field lacks focus.
	 */
	private boolean hadFirstFocus;

	private T selectedEntry;

	/**
	 * Index of the current pick in entries; it starts at 0 and clear does not reset it.
	 */
	private int selectedNum;

	private final List<OnSelectionChangeListener> selectionChangeListeners = new ArrayList<OnSelectionChangeListener>();

	private AlertDialog titleDialog;

	public PickerTextField(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Edit mode skips the input type and listener setup; TYPE_NULL keeps the edit text from
		// taking typed input.
		if (!isInEditMode()) {
			editText.setInputType(InputType.TYPE_NULL);
			enablePicker(context);
		}
		setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
	}

	/**
	 * Loads the content to be on the choice list
	 * 
	 * @param entries
	 * @param title
	 * @param context
	 */
	public void loadContent(final T[] entries, final String title, final Context context) {
		// With null descriptions, accessibilityText keeps whatever an earlier call loaded.
		loadContent(entries, null, title, context);
	}

	/**
	 * Loads the content to be on the choice list
	 * 
	 * @param entries
	 * @param accesibility
	 * @param title
	 * @param context
	 */
	public void loadContent(final T[] entries, final T[] accesibility, final String title, final Context context) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		// Entries are loaded before the adapter is built so that entriesText exists; both text
		// arrays are passed to the adapter.
		loadEntries(entries);
		loadAccesibilityDescriptions(accesibility);

		final AccessibilityArrayAdapter<String> accessibilityArrayAdapter = new AccessibilityArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_1, entriesText, accessibilityText);
		builder.setAdapter(accessibilityArrayAdapter, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// which is a row position and indexes both entriesText and the array passed to
				// this call, so text and entry stay in step.
				selectedNum = which;
				editText.setText(entriesText[which]);
				selectedEntry = entries[which];
				notifySelectionChanged();
				dialog.dismiss();
			}
		});

		titleDialog = builder.create();

		titleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(final DialogInterface arg0) {
				// Waits for the accessibility_delay_to_focus resource before announcing focus, so
				// the event is sent after the dialog has closed.
				postDelayed(new Runnable() {

					@Override
					public void run() {
						sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					}
				}, getContext().getResources().getInteger(R.integer.accessibility_delay_to_focus));
			}

		});

	}

	private void clearSelectedEntry() {
		selectedEntry = null;
	}

	/**
	 * Basically disables the cursor to retrieve a non editable field and use it
	 * as a button to open the picker
	 */
	private void enablePicker(final Context context) {
		editText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				// Only the finger-up action opens the dialog; returning false lets the edit text
				// still handle the touch as usual.
				if (MotionEvent.ACTION_UP == event.getAction()) {
					if (null != titleDialog && !titleDialog.isShowing()) {
						final InputMethodManager imm = (InputMethodManager) context
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
						titleDialog.show();
						// The dialog is shown before focus is requested, so the focus listener
						// sees isShowing true and does not show it a second time.
						editText.requestFocus();
					}
				}
				return false;
			}
		});

		editText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				// Any focus change, gain or loss, marks the field as visited for
				// shouldDisplayErrorWhenHasNoFocus.
				hadFirstFocus = true;
				updateBackground();
				if (hasFocus) {
					if (null != titleDialog && !titleDialog.isShowing()) {
						final InputMethodManager imm = (InputMethodManager) context
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
						titleDialog.show();
						editText.requestFocus();
					}
				}
				displayValidationStatus();
				// The outside listener runs last, after the picker's own handling.
				if (null != editTextOnFocusChangeListener) {
					editTextOnFocusChangeListener.onFocusChange(v, hasFocus);
				}

			}
		});
	}

	private void loadAccesibilityDescriptions(final T[] accesibility) {

		if (null != accesibility) {
			// Each element must be non-null, since its toString fills accessibilityText.
			this.accesibility = accesibility.clone();
			final int length = accesibility.length;
			accessibilityText = new String[length];
			for (int i = 0; i < length; i++) {
				accessibilityText[i] = accesibility[i].toString();
			}
		}
	}

	private void loadEntries(final T[] entries) {
		// Throws NullPointerException if entries or any element is null; the cloned array keeps
		// later changes to the caller's array out of this.entries.
		this.entries = entries.clone();
		final int length = entries.length;
		entriesText = new String[length];
		for (int i = 0; i < length; i++) {
			entriesText[i] = entries[i].toString();
		}
	}

	private void notifySelectionChanged() {
		if (null != selectionChangeListeners) {
			for (final OnSelectionChangeListener entry : selectionChangeListeners) {
				entry.onSelectionChanged(selectedEntry);
			}
		}
	}

	public void addOnEntryChangeListener(OnSelectionChangeListener onEntryChangeListener) {
		if (null != selectionChangeListeners) {
			selectionChangeListeners.add(onEntryChangeListener);
		}
	}

	@Override
	protected void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder accessibilityText) {
		super.appendAccessibilityTextBeforeRequired(accessibilityText);
		accessibilityText.appendWithSeparator(R.string.accessibility_picker_text_field);
	}

	@Override
	public void clear() {
		// The entry is set to null and listeners are told with null, but selectedNum stays as it
		// was.
		super.clear();
		clearSelectedEntry();
		notifySelectionChanged();
	}

	@Override
	protected String getContentDescriptionForEditText() {
		// The description for the current pick is used only when the field shows a pick, descriptions
		// are loaded for its index and the entry text at that index is non-empty.
		if (editText.length() != 0 && null != accessibilityText && selectedNum < accessibilityText.length
				&& selectedNum < entriesText.length && !entriesText[selectedNum].isEmpty()) {
			return accessibilityText[selectedNum];
		}
		return super.getContentDescriptionForEditText();
	}

	@Override
	protected int getEditTextImportantForAccessibilityOnFocus() {
		return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
	}

	public T getSelectedEntry() {
		return selectedEntry;
	}

	@Override
	protected void initializeAccessibility() {
	}

	public void removeOnEntryChangeListener(OnSelectionChangeListener onEntryChangeListener) {
		if (null != selectionChangeListeners) {
			selectionChangeListeners.remove(onEntryChangeListener);
		}
	}

	public void setEditTextOnFocusChangeListener(final OnFocusChangeListener editTextOnFocusChangeListener) {
		this.editTextOnFocusChangeListener = editTextOnFocusChangeListener;
	}

	public void setSelectedEntry(final T selectedEntry) {
		// Needs loadContent first, since entries is null until then. The first equal entry wins:
		// with entries {"A","B"}, passing "B" sets selectedNum to 1 and the text to "B". With no
		// equal entry the current pick is left unchanged, and listeners are not notified in either
		// case.
		int length = entries.length;
		for (int i = 0; i < length; i++) {
			if (entries[i].equals(selectedEntry)) {
				selectedNum = i;
				editText.setText(entriesText[i]);
				this.selectedEntry = entries[i];
				break;
			}
		}
	}

	@Override
	protected boolean shouldDisplayErrorWhenHasNoFocus() {
		return hadFirstFocus;
	}

}
