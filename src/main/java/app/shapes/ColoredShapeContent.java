/*
 * Builds a stroke from a ShapeStroke model. The model's cap, join, miter limit, opacity, width and
 * dash settings go to BaseShapeContent, and the model's color becomes an animation that is
 * registered with the layer and listened to. On each draw, the current color and any installed
 * filter are set on the inherited paint before the base class draws; a hidden stroke draws
 * nothing. setValueCallback can override the color or install and remove a color-filter animation
 * on the same layer.
 */
package app.shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import animation.keyframe.LottieValueCallback;
import animation.tween.BaseKeyframeAnimation;
import animation.tween.ColorKeyframeAnimation;
import animation.tween.ValueCallbackKeyframeAnimation;
import layers.BaseLayer;
import model.ShapeStroke;
import utils.DrawMask;

// Stroke content whose paint color follows an animated color and an optional color filter.
public class ColoredShapeContent extends BaseShapeContent
{

    private final BaseLayer layer;
    private final BaseKeyframeAnimation colorAnimation;
    private final String name;
    private final boolean hidden;
    @Nullable
    private BaseKeyframeAnimation colorFilterAnimation;

    public ColoredShapeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke model)
    {
        super(lottieDrawable, layer, model.getCapType().toPaintCap(), model.getJoinType().toPaintJoin(), model.getMiterLimit(), model.getOpacity(),
                model.getWidth(), model.getLineDashPattern(), model.getDashOffset());
        this.layer = layer;
        name = model.getName();
        hidden = model.isHidden();
        colorAnimation = model.getColor().createAnimation();
        // This content listens for color updates, and the layer holds the color animation
        // alongside its other animations.
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, @Nullable DrawMask mask)
    {
        if (hidden)
        {
            return;
        }

        paint.setColor(((ColorKeyframeAnimation)colorAnimation).getIntValue());

        // The filter is applied only while a color-filter callback is installed.
        if (colorFilterAnimation != null)
        {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha, mask);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void setValueCallback(T property, @Nullable LottieValueCallback<T> callback)
    {
        // The base class handles its own properties first; this override adds only the color and
        // color-filter properties.
        super.setValueCallback(property, callback);

        if (property == LottieProperty.b)
        {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        }
        else if (property == LottieProperty.K)
        {
            // Any previous filter animation is removed from the layer first, so replacing or
            // clearing the callback does not leave an old filter animation registered.
            if (colorFilterAnimation != null)
            {
                layer.removeAnimation(colorFilterAnimation);
            }
            // A null callback clears the filter animation completely rather than wrapping null.
            if (callback == null)
            {
                colorFilterAnimation = null;
            }
            else
            {
                // The callback is wrapped in an animation that this content listens to, and it is
                // added to the layer just as the color animation is.
                colorFilterAnimation = new ValueCallbackKeyframeAnimation((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName()
    {
        return name;
    }
}
