package app.crypto

import apistats.runMmeCall
import apistats.runMmeCallCallbackVoid
import com.belnevio.InMobileCallback
import com.belnevio.MMENetworking
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.CoroutineScope

/**
 * MMENetworking implementation that forwards multipart payloads to the upload client.
 */
class PayloadSender(
		private val scope:        CoroutineScope,
		private val network:      UploadClient,
) :                               MMENetworking {

	/**
	 * The pool is built only on the first Future-returning upload, so callback-only use never
	 * starts threads.
	 */
	private val executor = lazy { Executors.newCachedThreadPool() }

	@Suppress ("DeferredResultUnused")
	override fun sendPayloadMultipart(data: ByteArray, serverUrl: String): Future<ByteArray> {

		// the upload runs blocking on a pooled thread and its result is handed back through the future
		return getExecutor().submit<ByteArray> {
			// The blocking upload runs inside the submitted task, so the caller gets the Future
			// back immediately.
			runMmeCall("5003", "MMENetworking:sendPayloadMultipart:Future") {
				getNetwork().upload (serverUrl, data)
			}
		}
	}

	override fun sendPayloadMultipart(data: ByteArray, serverUrl: String, callback: InMobileCallback) {

		// This variant runs on the given scope rather than the executor, but reports under the
		// same code.
		runMmeCallCallbackVoid(scope, "5003", "MMENetworking:sendPayloadMultipart:Callback", callback) {
			getNetwork().upload (serverUrl, data)
		}
	}

	private fun getExecutor ():     ExecutorService {

		return executor.value
	}

	private fun getNetwork ():      UploadClient {

		return network
	}
}
