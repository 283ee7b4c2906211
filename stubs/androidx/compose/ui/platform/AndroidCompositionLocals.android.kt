// Stand-in for androidx.compose.ui:ui's Android composition locals (LocalContext, LocalConfiguration, LocalView),
// which the desktop Compose artifacts lack; ComposeView provides them.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    compositionLocalOf { noLocalProvidedFor("LocalConfiguration") }

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { noLocalProvidedFor("LocalContext") }

val LocalView: ProvidableCompositionLocal<View> =
    staticCompositionLocalOf { noLocalProvidedFor("LocalView") }

private fun noLocalProvidedFor(name: String): Nothing {
    error("CompositionLocal $name not present")
}
