// Stand-in for androidx.compose.ui:ui's Android primitive resource functions (dimensionResource,
// integerResource, booleanResource, integerArrayResource).
@file:JvmName("PrimitiveResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@ReadOnlyComposable
fun integerResource(id: Int): Int = resources().getInteger(id)

@Composable
@ReadOnlyComposable
fun integerArrayResource(id: Int): IntArray = resources().getIntArray(id)

@Composable
@ReadOnlyComposable
fun booleanResource(id: Int): Boolean = resources().getBoolean(id)

@Composable
@ReadOnlyComposable
fun dimensionResource(id: Int): Dp {
    val density = LocalDensity.current
    val pxValue = resources().getDimension(id)
    return (pxValue / density.density).dp
}
