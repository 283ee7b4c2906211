package app.analytics3;

/**
 * A text change PasteDetectingWatcher passes on: when, the text it reports, the field it came
 * from and the kind of change (1 paste from the clipboard, 2 multi-character input not matching
 * it, 3 space, 4 deletion, 5 capital letter, 0 other or suppressed, -1 multi-character unknown).
 */
final class TextChangeEvent {
    final long uptimeMillis;
    final String text;
    final int sourceId;
    final int changeType;

    TextChangeEvent(long uptimeMillis, String text, int sourceId, int changeType) {
        this.uptimeMillis = uptimeMillis;
        this.text = text;
        this.sourceId = sourceId;
        this.changeType = changeType;
    }
}
