/*
 * Supplies a shape path built from an animated shape and caches it until an update invalidates it.
 * setContents sorts the contents that come before this one. Simultaneous MergePathsContent entries
 * go into a PathMerger that is applied after the path is built, and other PathModifier entries
 * become modifiers of the path animation; this content listens to both kinds. Any update clears
 * the cache and invalidates the drawable, and getPath rebuilds the path lazily on its next call.
 */
package app.shapes;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import animation.keyframe.LottieValueCallback;
import animation.tween.BaseKeyframeAnimation;
import animation.tween.ShapeKeyframeAnimation;
import keypath.KeyPath;
import layers.BaseLayer;
import model.MergePaths;
import model.ShapePath;
import utils.KeyPathUtils;

import java.util.ArrayList;
import java.util.List;

// Content backed by an animated shape path; simultaneous merge paths are applied to the built path.
public class PathContent implements ApiContext, BaseKeyframeAnimation.AnimationListener, InputWatcher
{

    private final LottieDrawable lottieDrawable;
    private final Path      path = new Path();
    private final PathMerger trimPaths = new PathMerger();
    private final ShapeKeyframeAnimation pathAnimation;
    private final String name;
    private final boolean   hidden;
    /**
     * This is false until the first successful build and again after every update; getPath sets it
     * once the path reflects the current values.
     */
    private boolean         pathValid;

    public PathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shape)
    {
        name = shape.getName();
        hidden = shape.isHidden();
        this.lottieDrawable = lottieDrawable;
        pathAnimation = shape.getShapePath().createAnimation();
        layer.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }

    private void invalidatePath()
    {
        pathValid = false;
        // Invalidating the drawable requests a redraw, so the rebuilt path gets drawn.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged()
    {
        invalidatePath();
    }

    @Override
    public void setContents(List<ShapeContent> contentsBefore, List<ShapeContent> contentsAfter)
    {
        // This stays null when no modifier is found, so the path animation receives null rather
        // than an empty list.
        List<PathModifier> modifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++)
        {
            ShapeContent content = contentsBefore.get(i);
            if (content instanceof MergePathsContent)
            {
                MergePathsContent mergePaths = (MergePathsContent) content;
                // Only simultaneous merges are collected; merges in other modes are not added to
                // trimPaths.
                if (mergePaths.getMode() == MergePaths.Mode.SIMULTANEOUSLY)
                {
                    trimPaths.add(mergePaths);
                    mergePaths.addListener(this);
                    // continue skips the modifier check, so a simultaneous merge is registered in
                    // one place only.
                    continue;
                }
            }

            if (content instanceof PathModifier)
            {
                if (modifiers == null)
                {
                    modifiers = new ArrayList<>();
                }
                PathModifier pathModifier = (PathModifier) content;
                pathModifier.attachListener(this);
                modifiers.add(pathModifier);
            }
        }

        pathAnimation.setPathModifiers(modifiers);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void setValueCallback(T property, @Nullable LottieValueCallback<T> callback)
    {
        // Only the path property is handled; this content ignores every other property.
        if (property == LottieProperty.P)
        {
            pathAnimation.setValueCallback((LottieValueCallback<Path>) callback);
        }
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public Path getPath()
    {
        // A value callback may produce a different path on every call, so the cache is bypassed
        // whenever one is installed.
        if (pathValid && !pathAnimation.hasValueCallback())
        {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path, which is cached as valid.
        if (hidden)
        {
            pathValid = true;
            return path;
        }

        @Nullable Path mapPath = (Path) pathAnimation.getValue();
        // When there is no current value, the empty path is returned and pathValid stays false, so
        // the next call tries again.
        if (mapPath == null)
        {
            return path;
        }
        path.set(mapPath);
        // The copy is set to even-odd filling, which overrides whatever fill type the animated
        // path had, before the merges are applied.
        path.setFillType(Path.FillType.EVEN_ODD);
        // Merges are applied to the copy held in the field, so this method never modifies the
        // animation's own path object.
        trimPaths.apply(path);
        pathValid = true;
        return path;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath)
    {
        // Delegates key path matching to KeyPathUtils and passes this content as the match target.
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
