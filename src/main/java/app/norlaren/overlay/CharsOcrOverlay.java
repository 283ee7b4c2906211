/*
 * Scan overlay that draws OCR characters on an OcrResultCharsView. createView must run first: it
 * builds the view with the runner's context and host orientation, then passes callbacks.m a lambda
 * that forwards each a_2 value through onOcrResult to the view. Detection events are ignored.
 */
package app.norlaren.overlay;

import android.view.View;

import com.microblink.blinkcard.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.blinkcard.view.ocrResult.OcrResultCharsView;
import com.microblink.blinkcard.view.recognition.RecognizerRunnerView;

import zo.a_2;

public class CharsOcrOverlay implements ScanOverlay {
    private OcrResultCharsView charsView;

    private void onOcrResult(a_2 ocrResult) {
        this.charsView.a(ocrResult);
    }

    @Override
    public void onDetection(DisplayablePointsDetection displayablePointsDetection) {
    }

    @Override
    public void setOrientation(int i) {
        // Calling this or clear before createView throws NullPointerException, because charsView
        // is only assigned there.
        this.charsView.setHostActivityOrientation(i);
    }

    @Override
    public View createView(RecognizerRunnerView recognizerRunnerView, to.b_2 callbacks) {
        this.charsView = new OcrResultCharsView(recognizerRunnerView.getContext(), null, recognizerRunnerView.getHostScreenOrientation());
        callbacks.m(ocrResult -> onOcrResult(ocrResult));
        return this.charsView;
    }

    @Override
    public void clear() {
        this.charsView.b();
    }
}
