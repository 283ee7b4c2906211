/*
 * Scan overlay built around an OcrResultDotsView. createView builds the view from the runner's
 * context and its host and initial orientations, passes it to recognizerRunnerView.i, and gives
 * callbacks.m a lambda that forwards each a_2 value through onOcrResult to the view. Every other
 * method uses dotsView, so createView has to run first.
 */
package app.norlaren.overlay;

import android.view.View;

import com.microblink.blinkcard.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.blinkcard.view.ocrResult.OcrResultDotsView;
import com.microblink.blinkcard.view.recognition.RecognizerRunnerView;

import zo.a_2;

public class DotsOcrOverlay implements ScanOverlay {
    private OcrResultDotsView dotsView;

    private void onOcrResult(a_2 ocrResult) {
        this.dotsView.d(ocrResult);
    }

    @Override
    public void onDetection(DisplayablePointsDetection displayablePointsDetection) {
        // Only detections whose c() equals vo.b_2.OCR_RESULT reach the view; every other kind is
        // dropped without any effect.
        if (displayablePointsDetection.c() == vo.b_2.OCR_RESULT) {
            this.dotsView.c(displayablePointsDetection);
        }
    }

    @Override
    public void setOrientation(int i) {
        this.dotsView.setHostActivityOrientation(i);
    }

    @Override
    public View createView(RecognizerRunnerView recognizerRunnerView, to.b_2 callbacks) {
        OcrResultDotsView ocrResultDotsView = new OcrResultDotsView(recognizerRunnerView.getContext(), recognizerRunnerView.getHostScreenOrientation(), recognizerRunnerView.getInitialOrientation());
        this.dotsView = ocrResultDotsView;
        recognizerRunnerView.i(ocrResultDotsView);
        callbacks.m(ocrResult -> onOcrResult(ocrResult));
        return this.dotsView;
    }

    @Override
    public void clear() {
        this.dotsView.e();
    }
}
