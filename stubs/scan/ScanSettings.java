// Stand-in for the card-scanning SDK's (BlinkCard) scan UI settings, under the obfuscated name the
// payments UI imports. No device can scan here: the scan activity answers at once with no result.
package scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import app.scan.ActivityTarget;
import com.microblink.blinkcard.entities.recognizers.RecognizerBundle;

public class ScanSettings implements ActivityTarget {

    private final RecognizerBundle recognizerBundle;
    private boolean introEnabled = true;
    private boolean helpEnabled = true;
    private int style;

    public ScanSettings(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public void setIntroEnabled(boolean enabled) {
        this.introEnabled = enabled;
    }

    public void setHelpEnabled(boolean enabled) {
        this.helpEnabled = enabled;
    }

    public void setSoundEnabled(boolean enabled) {
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public Class<?> getTargetActivity() {
        return ScanActivity.class;
    }

    @Override
    public void saveToIntent(Intent intent) {
        intent.putExtra("introEnabled", introEnabled);
        intent.putExtra("helpEnabled", helpEnabled);
        intent.putExtra("style", style);
    }

    /** The scan screen: without a camera it closes at once, cancelled. */
    public static class ScanActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
