package app.shapes;

import animation.tween.BaseKeyframeAnimation;
import model.ShapeData;

/**
 * Content that modifies shape data and is notified of animation updates.
 */
public interface PathModifier extends ShapeContent
{
    /**
     * Takes shape data and returns it with this modifier applied.
     */
    ShapeData applyTrim(ShapeData trim);
    /**
     * PathContent passes itself here so modifier changes invalidate its path.
     */
    void attachListener(BaseKeyframeAnimation.AnimationListener listener);
}
