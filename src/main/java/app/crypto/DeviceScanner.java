/*
 * Contract for a device scanner driven by DataIdentifier values. scan follows Kotlin's
 * continuation-passing form: it takes a Continuation and returns Object.
 */
package app.crypto;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.media.UnsupportedSchemeException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.coroutines.Continuation;

// CHECKSTYLE:SKIP file

public interface DeviceScanner {
    List<DataIdentifier> getScanResults();

    /**
     * Its throws clause covers package, camera, DRM scheme and reflection failures, and callers
     * must handle all of them.
     */
    Object scan(DataIdentifier context, Continuation continuation) throws PackageManager.NameNotFoundException,
            CameraAccessException, UnsupportedSchemeException, ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException;
}
