// Stand-in for androidx.core:core-ktx (androidx.core.content Context extensions).
package androidx.core.content

import android.content.Context

inline fun <reified T : Any> Context.getSystemService(): T? = ContextCompat.getSystemService(this, T::class.java)
