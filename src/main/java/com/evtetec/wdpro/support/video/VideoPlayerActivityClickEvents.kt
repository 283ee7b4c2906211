/*
 * Sends each click on the view into the producer's channel, then suspends until the channel closes
 * and removes the listener; a null view just waits.
 */
package com.evtetec.wdpro.support.video

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.collectClickEvents(view: View?) {
    view?.setOnClickListener { trySend(it) }
    // Suspend until the channel is closed
    awaitClose { view?.setOnClickListener(null) }
}
