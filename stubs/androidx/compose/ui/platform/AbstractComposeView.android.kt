// Stand-in for androidx.compose.ui:ui's AbstractComposeView: an Android ViewGroup that runs its Compose content with
// the desktop Compose runtime: once attached to a window it creates a Recomposer driven by the main looper and the
// Choreographer, composes Content() with the Android composition locals (context, configuration, view, density,
// window insets...) once its view tree's LifecycleOwner is at least CREATED (as WrappedComposition does: a fragment's
// view composes after onViewCreated), and recomposes on state changes until its ViewCompositionStrategy disposes it.
// Like the real one it adds its CompositionData to the inspection set tagged on the view or its parent. Composed UI
// nodes are not measured or drawn, so what subcomposing layouts compose while measuring (Scaffold's slots, lazy list
// items, BoxWithConstraints) does not run here; Android views placed with AndroidView become children of this view.
// Its snapshot manager is MainLooperSnapshotManager, leaving the desktop library's GlobalSnapshotManager unshadowed.
@file:JvmName("AbstractComposeView_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.LocalInspectionTables
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private var composition: Composition? = null
    private var recomposer: Recomposer? = null
    private var scope: CoroutineScope? = null
    private var parentContext: CompositionContext? = null
    private var disposeViewCompositionStrategy: (() -> Unit)? =
        ViewCompositionStrategy.Default.installFor(this)
    private var creatingComposition = false
    private var isTransitionGroupSet = false
    private var awaitedLifecycle: Lifecycle? = null
    private val awaitCreated = LifecycleEventObserver { owner, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            stopAwaitingLifecycle()
        } else if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            stopAwaitingLifecycle()
            ensureCompositionCreatedIfPossible()
        }
    }

    /** Whether the content is composed now. */
    val hasComposition: Boolean
        get() = composition != null

    var showLayoutBounds: Boolean = false

    protected open val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = true

    @Composable
    abstract fun Content()

    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
        disposeViewCompositionStrategy?.invoke()
        disposeViewCompositionStrategy = strategy.installFor(this)
    }

    fun setParentCompositionContext(parent: CompositionContext?) {
        parentContext = parent
    }

    fun createComposition() {
        check(parentContext != null || isAttachedToWindow) {
            "createComposition requires either a parent reference or the View to be attached to a window. " +
                "Attach the View or call setParentCompositionReference."
        }
        ensureCompositionCreated()
    }

    fun disposeComposition() {
        stopAwaitingLifecycle()
        composition?.dispose()
        composition = null
        recomposer?.cancel()
        recomposer = null
        scope?.cancel()
        scope = null
    }

    protected fun ensureCompositionCreated() {
        if (composition != null || creatingComposition) {
            return
        }
        // the content composes once the view tree's lifecycle is created (a fragment's view: after onViewCreated)
        val lifecycle = findViewTreeLifecycleOwner()?.lifecycle
        if (lifecycle != null && !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            if (awaitedLifecycle !== lifecycle) {
                stopAwaitingLifecycle()
                awaitedLifecycle = lifecycle
                lifecycle.addObserver(awaitCreated)
            }
            return
        }
        creatingComposition = true
        try {
            val parent = parentContext ?: newRecomposer()
            val newComposition = Composition(UnitApplier, parent)
            composition = newComposition
            @Suppress("UNCHECKED_CAST")
            val inspectionTable = (getTag(INSPECTION_SLOT_TABLE_SET) ?: (getParent() as? View)?.getTag(INSPECTION_SLOT_TABLE_SET))
                as? MutableSet<CompositionData>
            newComposition.setContent {
                if (inspectionTable != null) {
                    inspectionTable.add(currentComposer.compositionData)
                    currentComposer.collectParameterInformation()
                }
                CompositionLocalProvider(LocalInspectionTables provides inspectionTable) {
                    ProvideAndroidLocals { Content() }
                }
            }
        } finally {
            creatingComposition = false
        }
    }

    private fun stopAwaitingLifecycle() {
        awaitedLifecycle?.removeObserver(awaitCreated)
        awaitedLifecycle = null
    }

    private fun newRecomposer(): Recomposer {
        MainLooperSnapshotManager.ensureStarted()
        val dispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher()
        val context = dispatcher + ChoreographerFrameClock
        val newRecomposer = Recomposer(context)
        val newScope = CoroutineScope(context)
        newScope.launch(start = CoroutineStart.UNDISPATCHED) { newRecomposer.runRecomposeAndApplyChanges() }
        recomposer = newRecomposer
        scope = newScope
        return newRecomposer
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    private object NoPrefetching : PlatformPrefetchScheduler {
        override fun scheduleHighPriorityPrefetch(request: PlatformPrefetchRequest) = Unit

        override fun scheduleLowPriorityPrefetch(request: PlatformPrefetchRequest) = Unit
    }

    private val windowInsets by lazy { ViewWindowInsets(this) }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    private val graphicsContext by lazy { androidx.compose.ui.graphics.SkiaGraphicsContext() }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    @Composable
    private fun ProvideAndroidLocals(content: @Composable () -> Unit) {
        val context = context
        val resources = context.resources
        val view = this
        CompositionLocalProvider(
            LocalContext provides context,
            LocalConfiguration provides resources.configuration,
            LocalView provides view,
            LocalDensity provides Density(resources.displayMetrics.density, resources.configuration.fontScale),
            LocalLayoutDirection provides
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr,
            LocalFontFamilyResolver provides createFontFamilyResolver(),
            LocalFocusManager provides ViewFocusManager(view),
            LocalViewConfiguration provides AndroidViewConfiguration(android.view.ViewConfiguration.get(context)),
            LocalHapticFeedback provides ViewHapticFeedback(view),
            LocalUriHandler provides ContextUriHandler(context),
            @Suppress("DEPRECATION")
            LocalClipboardManager provides ContextClipboardManager(context),
            // lazy lists and graphics layers read it; the desktop artifact's Skia implementation
            LocalGraphicsContext provides graphicsContext,
            // composed nodes are not measured here, so there is nothing to prefetch ahead of a lazy list's scroll
            LocalPlatformPrefetchScheduler provides NoPrefetching,
            // Scaffold and the insets modifiers read the window's system bars, cutout and keyboard insets
            LocalPlatformWindowInsets provides windowInsets,
            content = content,
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldCreateCompositionOnAttachedToWindow) {
            ensureCompositionCreated()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ensureCompositionCreatedIfPossible()
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            width = maxOf(width, child.measuredWidth)
            height = maxOf(height, child.measuredHeight)
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    private fun ensureCompositionCreatedIfPossible() {
        if (parentContext != null || isAttachedToWindow) {
            ensureCompositionCreated()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(paddingLeft, paddingTop, paddingLeft + child.measuredWidth, paddingTop + child.measuredHeight)
        }
    }

    override fun isTransitionGroup(): Boolean = !isTransitionGroupSet || super.isTransitionGroup()

    override fun setTransitionGroup(isTransitionGroup: Boolean) {
        super.setTransitionGroup(isTransitionGroup)
        isTransitionGroupSet = true
    }

    override fun shouldDelayChildPressedState(): Boolean = false

    internal fun addInteropView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    internal fun removeInteropView(view: View) {
        removeView(view)
    }
}

/** Hosts an Android view placed in the content with AndroidView. */
fun AbstractComposeView.hostInteropView(view: View) = addInteropView(view)

/** Removes an Android view that AndroidView placed. */
fun AbstractComposeView.releaseInteropView(view: View) = removeInteropView(view)

/**
 * View tag key of the set (MutableSet<CompositionData>) a composition adds its slot table to, for inspection; the
 * real library's key is androidx.compose.ui.R.id.inspection_slot_table_set (an id outside every aapt package here).
 */
const val INSPECTION_SLOT_TABLE_SET = 0x7eff0101

/** The window insets of the view's window (android.view.WindowInsets), read when the layout asks. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
private class ViewWindowInsets(private val view: View) : PlatformWindowInsets {
    private fun insets(type: Int): PlatformInsets = object : PlatformInsets {
        override val left: Int get() = view.rootWindowInsets?.getInsets(type)?.left ?: 0
        override val top: Int get() = view.rootWindowInsets?.getInsets(type)?.top ?: 0
        override val right: Int get() = view.rootWindowInsets?.getInsets(type)?.right ?: 0
        override val bottom: Int get() = view.rootWindowInsets?.getInsets(type)?.bottom ?: 0
    }

    override val captionBar: PlatformInsets get() = insets(android.view.WindowInsets.Type.captionBar())
    override val displayCutout: PlatformInsets get() = insets(android.view.WindowInsets.Type.displayCutout())
    override val ime: PlatformInsets get() = insets(android.view.WindowInsets.Type.ime())
    override val mandatorySystemGestures: PlatformInsets
        get() = insets(android.view.WindowInsets.Type.mandatorySystemGestures())
    override val navigationBars: PlatformInsets get() = insets(android.view.WindowInsets.Type.navigationBars())
    override val statusBars: PlatformInsets get() = insets(android.view.WindowInsets.Type.statusBars())
    override val systemBars: PlatformInsets get() = insets(android.view.WindowInsets.Type.systemBars())
    override val systemGestures: PlatformInsets get() = insets(android.view.WindowInsets.Type.systemGestures())
    override val tappableElement: PlatformInsets get() = insets(android.view.WindowInsets.Type.tappableElement())
}

/** Accepts the composed UI nodes without building a tree of them. */
private object UnitApplier : AbstractApplier<Any>(Unit) {
    override fun insertTopDown(index: Int, instance: Any) {}
    override fun insertBottomUp(index: Int, instance: Any) {}
    override fun remove(index: Int, count: Int) {}
    override fun move(from: Int, to: Int, count: Int) {}
    override fun onClear() {}
}

/** Frames come from the main thread's Choreographer, as on a device. */
private object ChoreographerFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
            val callback = Choreographer.FrameCallback { frameTimeNanos ->
                continuation.resume(runCatching { onFrame(frameTimeNanos) }.getOrThrow())
            }
            Choreographer.getInstance().postFrameCallback(callback)
            continuation.invokeOnCancellation { Choreographer.getInstance().removeFrameCallback(callback) }
        }
}

/** Sends snapshot apply notifications on the main looper after state writes, so recomposition follows. */
private object MainLooperSnapshotManager {
    private var handle: ObserverHandle? = null
    private var looper: Looper? = null
    private var pending = false

    fun ensureStarted() {
        val main = Looper.getMainLooper()
        if (handle != null && looper == main) return
        handle?.dispose()
        looper = main
        pending = false
        val handler = Handler(main)
        handle = Snapshot.registerGlobalWriteObserver {
            if (!pending) {
                pending = true
                handler.post {
                    pending = false
                    Snapshot.sendApplyNotifications()
                }
            }
        }
    }
}

private class ViewFocusManager(private val view: View) : FocusManager {
    override fun clearFocus(force: Boolean) {
        view.findFocus()?.clearFocus()
    }

    override fun moveFocus(focusDirection: FocusDirection): Boolean {
        val direction = when (focusDirection) {
            FocusDirection.Next -> View.FOCUS_FORWARD
            FocusDirection.Previous -> View.FOCUS_BACKWARD
            FocusDirection.Up -> View.FOCUS_UP
            FocusDirection.Down -> View.FOCUS_DOWN
            FocusDirection.Left -> View.FOCUS_LEFT
            FocusDirection.Right -> View.FOCUS_RIGHT
            else -> return false
        }
        val focused = view.findFocus() ?: return false
        return focused.focusSearch(direction)?.requestFocus() ?: false
    }
}

private class AndroidViewConfiguration(private val config: android.view.ViewConfiguration) : ViewConfiguration {
    override val longPressTimeoutMillis: Long
        get() = android.view.ViewConfiguration.getLongPressTimeout().toLong()
    override val doubleTapTimeoutMillis: Long
        get() = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
    override val doubleTapMinTimeMillis: Long
        get() = 40
    override val touchSlop: Float
        get() = config.scaledTouchSlop.toFloat()
}

private class ViewHapticFeedback(private val view: View) : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
    }
}

private class ContextUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))
        if (context !is android.app.Activity) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

@Suppress("DEPRECATION")
private class ContextClipboardManager(context: Context) : ClipboardManager {
    private val clipboard =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager

    override fun setText(annotatedString: AnnotatedString) {
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("plain text", annotatedString.text))
    }

    override fun getText(): AnnotatedString? =
        clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let { AnnotatedString(it.toString()) }
}
