package apistats

import android.content.Context
import android.os.Build
import app.crypto.UnsupportedState

/**
 * Resolves a scanner whose data needs at least Android API [minSdk]: on an older system the
 * answer is [UnsupportedState], otherwise nothing and the scanner collects its value.
 */
class InputWatcher(private val context: Context, private val minSdk: Int) : ProviderResolver {
    override suspend fun resolve(): DatumResult? =
        if (Build.VERSION.SDK_INT < minSdk) UnsupportedState.INSTANCE else null
}
