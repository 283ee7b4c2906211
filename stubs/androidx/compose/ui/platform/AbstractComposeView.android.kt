// Stand-in for androidx.compose.ui:ui's AbstractComposeView: an Android ViewGroup that hosts its Compose content in the
// desktop library's ComposeScene (CanvasLayersComposeScene with a FrameRecomposer, the real layout node tree): once
// attached to a window it composes Content() with the Android composition locals (context, configuration, view, density,
// window insets...) once its view tree's LifecycleOwner is at least CREATED (as WrappedComposition does: a fragment's
// view composes after onViewCreated), and recomposes on state changes until its ViewCompositionStrategy disposes it.
// The scene is measured in onMeasure and laid out at the view's size in onLayout, so what subcomposing layouts compose
// while measuring (Scaffold's slots, lazy list items, BoxWithConstraints) runs; frames (recomposition, effects,
// animations, then measure and layout) come from the main thread's Choreographer; the view's touch events go to the
// scene as touch pointer events; each draw of the view renders the scene into a Skia raster surface and draws its
// pixels on the view's canvas. The scene's lifecycle, view model store and saved state owners are
// the view tree's (a saved state registry of its own). semanticsOwners(view) gives the scene's semantics trees.
// Like the real one it adds its CompositionData to the inspection set tagged on the view or its parent. Android views
// placed with AndroidView become children of this view.
@file:JvmName("AbstractComposeView_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.LocalInspectionTables
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeScene
import androidx.compose.ui.scene.ComposeScenePointer
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo
import org.jetbrains.skia.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder

@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private var scene: ComposeScene? = null
    private var frameRecomposer: FrameRecomposer? = null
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
    private val mainHandler = Handler(Looper.getMainLooper())
    private var framePosted = false
    private var measureConstraints = Constraints()
    private val frameCallback = Choreographer.FrameCallback { frameTimeNanos ->
        framePosted = false
        performFrame(frameTimeNanos)
    }
    internal val semanticsOwners = mutableStateSetOf<SemanticsOwner>()
    private val windowInfo = ViewWindowInfo(this)

    /** Whether the content is composed now. */
    val hasComposition: Boolean
        get() = scene != null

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
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        framePosted = false
        scene?.close()
        scene = null
        frameRecomposer?.close()
        frameRecomposer = null
        semanticsOwners.clear()
    }

    protected fun ensureCompositionCreated() {
        if (scene != null || creatingComposition) {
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
            // the host's recomposer and frame clock; state writes reach it through the main looper
            val recomposer = FrameRecomposer(mainHandler.asCoroutineDispatcher(), ::invalidateFrame)
            frameRecomposer = recomposer
            val displayMetrics = resources.displayMetrics
            val newScene = CanvasLayersComposeScene(
                frameRecomposer = recomposer,
                density = Density(displayMetrics.density, resources.configuration.fontScale),
                layoutDirection = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr,
                size = IntSize(maxOf(width, 0), maxOf(height, 0)),
                platformContext = ViewPlatformContext(),
                invalidateLayout = ::invalidateFrame,
                invalidateDraw = {},
            )
            scene = newScene
            @Suppress("UNCHECKED_CAST")
            val inspectionTable = (getTag(INSPECTION_SLOT_TABLE_SET) ?: (getParent() as? View)?.getTag(INSPECTION_SLOT_TABLE_SET))
                as? MutableSet<CompositionData>
            newScene.setContent(parentContext) {
                if (inspectionTable != null) {
                    inspectionTable.add(currentComposer.compositionData)
                    currentComposer.collectParameterInformation()
                }
                CompositionLocalProvider(LocalInspectionTables provides inspectionTable) {
                    ProvideAndroidLocals { Content() }
                }
            }
            invalidateFrame()
        } finally {
            creatingComposition = false
        }
    }

    private fun stopAwaitingLifecycle() {
        awaitedLifecycle?.removeObserver(awaitCreated)
        awaitedLifecycle = null
    }

    /** Asks the main thread's Choreographer for a frame (the scene or its recomposer has work). */
    private fun invalidateFrame() {
        if (Looper.myLooper() !== Looper.getMainLooper()) {
            mainHandler.post { invalidateFrame() }
            return
        }
        if (!framePosted && scene != null) {
            framePosted = true
            Choreographer.getInstance().postFrameCallback(frameCallback)
        }
    }

    /** One frame: recomposition, effects and frame clock awaiters, then measure and layout at the view's size. */
    private fun performFrame(frameTimeNanos: Long) {
        val scene = scene ?: return
        frameRecomposer?.performFrame(frameTimeNanos)
        if (this.scene !== scene) return
        if (scene.hasPendingMeasureOrLayout) {
            val measured = IntSize(measuredWidth, measuredHeight)
            scene.measureAndLayout()
            // wrapping content: a new content size at the parent's last constraints lays the view out again
            val params = layoutParams
            if (params != null && (params.width == LayoutParams.WRAP_CONTENT || params.height == LayoutParams.WRAP_CONTENT) &&
                !isLayoutRequested
            ) {
                val content = scene.measureContent(measureConstraints)
                if (content.width > measured.width - paddingLeft - paddingRight ||
                    content.height != measured.height - paddingTop - paddingBottom
                ) {
                    requestLayout()
                }
            }
        }
    }

    /** The scene's platform: window, semantics trees and the view tree's architecture components. */
    private inner class ViewPlatformContext : PlatformContext by PlatformContext.Empty(), PlatformContext.SemanticsOwnerListener {
        override val windowInfo: WindowInfo
            get() = this@AbstractComposeView.windowInfo
        override val windowInsets: PlatformWindowInsets
            get() = this@AbstractComposeView.windowInsets
        override val prefetchScheduler: PlatformPrefetchScheduler
            get() = NoPrefetching
        override val semanticsOwnerListener: PlatformContext.SemanticsOwnerListener
            get() = this
        override val architectureComponentsOwner: PlatformArchitectureComponentsOwner by lazy {
            ViewArchitectureComponents(this@AbstractComposeView)
        }

        override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) {
            semanticsOwners.add(semanticsOwner)
        }

        override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) {
            semanticsOwners.remove(semanticsOwner)
        }

        override fun onSemanticsChange(semanticsOwner: SemanticsOwner) = Unit

        override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) = Unit
    }

    private object NoPrefetching : PlatformPrefetchScheduler {
        override fun scheduleHighPriorityPrefetch(request: PlatformPrefetchRequest) = Unit

        override fun scheduleLowPriorityPrefetch(request: PlatformPrefetchRequest) = Unit
    }

    private val windowInsets by lazy { ViewWindowInsets(this) }

    private val graphicsContext by lazy { androidx.compose.ui.graphics.SkiaGraphicsContext() }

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
            // lazy lists compose the items they show while measured; nothing is prefetched ahead of a scroll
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
        measureConstraints = Constraints(
            maxWidth = maxSize(widthMeasureSpec, paddingLeft + paddingRight),
            maxHeight = maxSize(heightMeasureSpec, paddingTop + paddingBottom),
        )
        scene?.let { scene ->
            val content = scene.measureContent(measureConstraints)
            width = maxOf(width, content.width)
            height = maxOf(height, content.height)
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    private fun maxSize(measureSpec: Int, padding: Int): Int =
        if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED) {
            Constraints.Infinity
        } else {
            maxOf(MeasureSpec.getSize(measureSpec) - padding, 0)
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
        scene?.let { scene ->
            val size = IntSize(maxOf(right - left - paddingLeft - paddingRight, 0), maxOf(bottom - top - paddingTop - paddingBottom, 0))
            scene.size = size
            scene.measureAndLayout()
        }
    }

    /**
     * Draws the content as the real view's dispatchDraw does, after any pending measure and layout: the scene renders
     * into a Skia raster surface of its size, whose pixels, read as Android's ARGB colors, are drawn through a bitmap
     * on the view's canvas inside its padding; the views AndroidView placed draw on top.
     */
    override fun dispatchDraw(canvas: android.graphics.Canvas) {
        val scene = scene
        val size = scene?.size
        if (scene != null && size != null && size.width > 0 && size.height > 0) {
            scene.measureAndLayout()
            val bytes = Surface.makeRasterN32Premul(size.width, size.height).use { surface ->
                scene.draw(surface.canvas.asComposeCanvas())
                org.jetbrains.skia.Bitmap().use { pixels ->
                    pixels.allocPixels(ImageInfo(size.width, size.height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL))
                    surface.readPixels(pixels, 0, 0)
                    pixels.readPixels()!!
                }
            }
            val colors = IntArray(size.width * size.height)
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(colors)
            val bitmap = android.graphics.Bitmap.createBitmap(colors, size.width, size.height, android.graphics.Bitmap.Config.ARGB_8888)
            canvas.drawBitmap(bitmap, paddingLeft.toFloat(), paddingTop.toFloat(), null)
        }
        super.dispatchDraw(canvas)
    }

    /** Touches on the view reach the content as touch pointer events, at the view's coordinates less its padding. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scene = scene ?: return super.onTouchEvent(event)
        val type = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> PointerEventType.Press
            MotionEvent.ACTION_MOVE -> PointerEventType.Move
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> PointerEventType.Release
            MotionEvent.ACTION_CANCEL -> {
                scene.cancelPointerInput()
                return true
            }
            else -> return false
        }
        val released = if (type == PointerEventType.Release) event.actionIndex else -1
        val pointers = (0 until event.pointerCount).map { i ->
            ComposeScenePointer(
                id = PointerId(event.getPointerId(i).toLong()),
                position = Offset(event.getX(i) - paddingLeft, event.getY(i) - paddingTop),
                pressed = i != released,
                type = PointerType.Touch,
            )
        }
        scene.sendPointerEvent(type, pointers, timeMillis = event.eventTime)
        return true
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

/** The scene's semantics trees (what the content shows, with texts, bounds and actions), as the real view's are read. */
fun semanticsOwners(view: AbstractComposeView): Collection<SemanticsOwner> = view.semanticsOwners.toList()

/**
 * The scene's lifecycle and view model store are the view tree's; its saved state registry is one of its own,
 * restored empty (the Android side keeps the instance state of the views, not of this content).
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
private class ViewArchitectureComponents(private val view: View) : PlatformArchitectureComponentsOwner,
    NavigationEventDispatcherOwner {
    private val savedState = OwnSavedStateRegistry()
    private val ownViewModelStore by lazy {
        val store = ViewModelStore()
        ViewModelStoreOwner { store }
    }

    override val lifecycleOwner: LifecycleOwner
        get() = view.findViewTreeLifecycleOwner() ?: savedState
    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = view.findViewTreeViewModelStoreOwner() ?: ownViewModelStore
    override val savedStateRegistryOwner: SavedStateRegistryOwner
        get() = savedState
    override val navigationEventDispatcherOwner: NavigationEventDispatcherOwner
        get() = this
    override val navigationEventDispatcher: NavigationEventDispatcher by lazy { NavigationEventDispatcher() }
}

/** A saved state registry restored empty, with a lifecycle of its own (created) as the registry requires. */
private class OwnSavedStateRegistry : SavedStateRegistryOwner {
    private val ownLifecycle = LifecycleRegistry(this)
    private val controller = SavedStateRegistryController.create(this)

    init {
        controller.performRestore(null)
        ownLifecycle.setCurrentState(Lifecycle.State.CREATED)
    }

    override val lifecycle: Lifecycle
        get() = ownLifecycle
    override val savedStateRegistry: SavedStateRegistry
        get() = controller.savedStateRegistry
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

/** The view's window: focused, as large as the view tree's root. */
private class ViewWindowInfo(private val view: View) : WindowInfo {
    override val isWindowFocused: Boolean
        get() = true
    override val containerSize: IntSize
        get() = IntSize(view.rootView.width, view.rootView.height)
}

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
