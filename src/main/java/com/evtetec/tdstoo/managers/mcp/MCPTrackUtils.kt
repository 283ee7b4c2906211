/*
 * Waits until the MCP manager reports a user id, then tracks one action, running on the main
 * thread in the process-wide lifecycle scope.
 */
package com.evtetec.tdstoo.managers.mcp

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object MCPTrackUtils {
    /**
     * it's a compatible method for java
     */
    @JvmStatic
    fun trackWhenUserIdSet(activity: Activity, mcpManager: MCPManager, event: String) {
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            // Suspends until isUserIdSet emits true and skips false values; if true never comes,
            // the action is never tracked.
            mcpManager.isUserIdSet().filter { it }.first()
            mcpManager.trackAction(activity, event)
        }
    }
}
