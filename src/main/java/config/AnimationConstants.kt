package config

/** Durations of the app's view animations, in milliseconds. */
object AnimationConstants {
    /** The search animation's fade-out once its GIF has played or it was dismissed. */
    const val SEARCH_ANIMATION_FADE_OUT_DURATION = 500
}
