// Stand-in for the payments UI's embedded copy of zxing-android-embedded's DecoratedBarcodeView:
// the scanner view with its torch. There is no camera; switching the torch only tells the
// listener, and the volume keys switch it as in the library.
package com.evtetec.wdpro.paymentsui.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {

    public interface TorchListener {
        void onTorchOn();

        void onTorchOff();
    }

    private TorchListener torchListener;

    public DecoratedBarcodeView(Context context) {
        super(context);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTorchListener(TorchListener listener) {
        this.torchListener = listener;
    }

    public void setTorchOn() {
        if (torchListener != null) {
            torchListener.onTorchOn();
        }
    }

    public void setTorchOff() {
        if (torchListener != null) {
            torchListener.onTorchOff();
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                setTorchOff();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                setTorchOn();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
