/*
 * Contract that lets scanning code drive interchangeable overlays over a RecognizerRunnerView: the
 * overlay builds its own view, then receives detections, orientation changes and clear requests.
 */
package app.norlaren.overlay;

import android.view.View;

import com.microblink.blinkcard.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.blinkcard.view.recognition.RecognizerRunnerView;

public interface ScanOverlay {
    // No-op overlay that creates no view.
    public static final ScanOverlay EMPTY = new ScanOverlay() {
        @Override
        public View createView(RecognizerRunnerView recognizerRunnerView, to.b_2 callbacks) {
            // Because this returns null, callers of createView must cope with an overlay that has
            // no view.
            return null;
        }

        @Override
        public void onDetection(DisplayablePointsDetection displayablePointsDetection) {
        }

        @Override
        public void setOrientation(int i) {
        }

        @Override
        public void clear() {
        }
    };

    void clear();

    View createView(RecognizerRunnerView recognizerRunnerView, to.b_2 callbacks);

    void onDetection(DisplayablePointsDetection displayablePointsDetection);

    void setOrientation(int i);
}
