/*
 * Watches each gesture's first pointer and, if it moves beyond touch slop before the long-press
 * timeout while isEnabledProvider returns true, consumes that pointer's changes on the Initial
 * pass until it lifts or is consumed elsewhere. The framework's onPointerEvent and onCancel calls
 * are forwarded to the inner pointer-input node that runs this detection. onInterceptEvent stores
 * whether the latest intercepted event was handwriting, and the detection reads that flag when it
 * picks a pass.
 */
package app.pointer

import gestures.awaitFirstDown
import gestures.awaitGesture
import intercept.PointerEventArgs
import intercept.PointerInputInterceptor
import node.PointerInputModifierNode
import node.PointerInputNode
import pointerinput.PointerEvent
import pointerinput.PointerEventPass
import pointerinput.PointerEventType
import pointerinput.pointerInput
import unit.IntSize

abstract class PointerGestureNode(
    var isEnabledProvider: () -> Boolean
) : PointerInputNode(), PointerInputModifierNode, PointerInputInterceptor {

  // updated from each intercepted event
  private var handwritingEnabled = false

  private val pointerFilter =
      registerNode(
          pointerInput {
            awaitGesture {
              val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)

              // Downs of any other event type end the gesture without consuming anything.
              if (down.type != PointerEventType.Press && down.type != PointerEventType.Release) {
                return@awaitGesture
              }

              val withinBounds = down.position.x >= 0 &&
                down.position.x < size.width &&
                down.position.y >= 0 &&
                down.position.y < size.height

              // Handwriting input or a down inside the node's size is tracked on the Initial pass,
              // ahead of children; otherwise it is tracked on Main, after children could consume
              // it.
              val pass =
                if (handwritingEnabled || withinBounds) {
                  PointerEventPass.Initial
                } else {
                  PointerEventPass.Main
                }

              var swipe = awaitPointerEvent(pass = pass)

              var hasSwipe = false
              do {
                val swipeChange =
                  swipe.changes.firstOrNull {
                      !it.isConsumed && it.id == down.id && it.pressed
                  } ?: break

                val elapsedTime = swipeChange.uptimeMillis - down.uptimeMillis

                // A press held for the long-press timeout stops the search, so it is never treated
                // as a swipe.
                if (elapsedTime >= viewConfiguration.longPressTimeoutMillis) {
                  break
                }

                val distance = (swipeChange.position - down.position).getDistance()

                // Example: with a touch slop of 8 px, a move from (0,0) to (6,6) is about 8.49 px,
                // so it counts as a swipe.
                if (distance > viewConfiguration.touchSlop) {
                  hasSwipe = true
                  break
                }

                swipe = awaitPointerEvent(pass = pass)
              } while (true)

              // The enabled check runs only after detection, so a disabled node still follows the
              // gesture but consumes nothing.
              if (!hasSwipe || !isEnabledProvider()) {
                return@awaitGesture
              }

              // A swipe was found, take control of input
              swipe.changes.first { !it.isConsumed && it.id == down.id && it.pressed }.consume()
              swipe = awaitPointerEvent(pass = PointerEventPass.Initial)

              // Each later change of the same pointer is consumed while it stays pressed and
              // unconsumed.
              while (
                swipe.changes.any {
                    !it.isConsumed && it.id == down.id && it.pressed
                }
              ) {
                swipe.changes.first { !it.isConsumed && it.id == down.id && it.pressed }.consume()
                swipe = awaitPointerEvent(pass = PointerEventPass.Initial)
              }
            }
          }
      )

  override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
    pointerFilter.onPointerEvent(pointerEvent, pass, bounds)
  }

  override fun onCancel() {
    pointerFilter.onCancel()
  }

  override fun onInterceptEvent(args: PointerEventArgs) {
    handwritingEnabled = args.isHandwriting
  }
}
