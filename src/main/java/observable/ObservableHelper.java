package observable;

import java.util.Observable;

/**
 * An Observable that a holder can use by composition: setChanged, protected in
 * java.util.Observable, is opened here so the holder can mark the change before notifying.
 */
public class ObservableHelper extends Observable {

    @Override
    public synchronized void setChanged() {
        super.setChanged();
    }
}
