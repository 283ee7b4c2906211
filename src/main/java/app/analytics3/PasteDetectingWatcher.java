/*
 * Classifies each text edit and notifies Observers with a TextChangeEvent carrying the uptime, the
 * sourceId and a change code. Insertions longer than one character are compared with the text of
 * the first clipboard item, giving 1 for a match and 2 otherwise. Shorter edits give 3, 4, 5 or 0
 * by the rules in onTextChanged, and a suppressed watcher always reports 0. Only onTextChanged
 * does any work.
 */
package app.analytics3;

import apistats.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

class PasteDetectingWatcher extends Observable implements TextWatcher {
    private final Context context;
    private boolean suppressed;
    private int lastLength = 0;
    private boolean pasteMatched = false;
    private boolean pasteMismatched = false;
    private final int sourceId;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    PasteDetectingWatcher(Context context, int sourceId, boolean suppressed) {
        this.context = context;
        this.sourceId = sourceId;
        this.suppressed = suppressed;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String insertedText;
        int changeType;
        try {
            this.pasteMatched = false;
            this.pasteMismatched = false;
            // Deletions (count 0) and negative starts give an empty inserted text.
            if (count <= 0 || start < 0) {
                insertedText = "";
            } else {
                try {
                    // The end is clamped to the text length, and a start at or past the end yields
                    // "".
                    insertedText = start < charSequence.length() ? charSequence.subSequence(start, Math.min(start + count, charSequence.length())).toString() : "";
                } catch (Exception ignored) {
                    insertedText = "";
                }
            }
            if (count > 1) {
                CharSequence clipText = null;
                ClipboardManager clipboardManager = (ClipboardManager) this.context.getSystemService(StringDecoder.decodeString(""));
                if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip != null && primaryClip.getItemCount() > 0) {
                        clipText = primaryClip.getItemAt(0).getText();
                    }
                }
                // A missing clipboard, or text that differs from the first clip item, counts as a
                // mismatch; the -1 below is always replaced, because exactly one flag is set here.
                if (clipText == null || !insertedText.equals(clipText.toString())) {
                    this.pasteMismatched = true;
                } else {
                    this.pasteMatched = true;
                }
                changeType = -1;
            } else {
                // Checks run in order: a single space gives 3, any replaced or deleted text
                // (before >= 1) gives 4, a single uppercase letter gives 5, and anything else
                // gives 0; e.g. typing "A" gives 5, but replacing a selection with "A" gives 4.
                changeType = count == 1 && " ".equals(insertedText) ? 3 : before >= 1 ? 4 : (count != 1 || insertedText.length() <= 0 || !Character.isUpperCase(insertedText.charAt(0))) ? 0 : 5;
            }
            if (this.pasteMatched) {
                changeType = 1;
            }
            if (this.pasteMismatched) {
                changeType = 2;
            }
            // Applied last, so suppression overrides every other code.
            if (this.suppressed) {
                changeType = 0;
            }
            setChanged();
            long uptimeMillis = SystemClock.uptimeMillis();
            notifyObservers(new TextChangeEvent(uptimeMillis, "", this.sourceId, changeType));
            this.lastLength = charSequence.length();
        } catch (Exception ignored) {
        }
    }
}
