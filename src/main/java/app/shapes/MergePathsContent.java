/*
 * Creates end, start and offset animations from a MergePaths model, registers all three with the
 * layer, and listens to each one. Any change is then relayed to every listener added through
 * addListener. The class draws nothing and ignores neighbouring contents. Other content reads its
 * mode through getMode and subscribes with addListener, as PathContent does for the simultaneous
 * mode.
 */
package app.shapes;

import animation.tween.BaseKeyframeAnimation;
import layers.BaseLayer;
import model.MergePaths;

import java.util.ArrayList;
import java.util.List;

// Holds the start, end and offset animations of a merge and forwards their updates to its listeners.
public class MergePathsContent implements ShapeContent, BaseKeyframeAnimation.AnimationListener
{

    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    private final String        name;
    private final BaseKeyframeAnimation     endAnimation;
    private final BaseKeyframeAnimation     startAnimation;
    private final BaseKeyframeAnimation     offsetAnimation;
    private final boolean       hidden;
    private final MergePaths.Mode       mode;

    public MergePathsContent(BaseLayer layer, MergePaths mergePaths)
    {
        name = mergePaths.getName();
        hidden = mergePaths.isHidden();
        mode = mergePaths.getMode();
        endAnimation = mergePaths.getEnd().createAnimation();
        startAnimation = mergePaths.getStart().createAnimation();
        offsetAnimation = mergePaths.getOffset().createAnimation();

        layer.addAnimation(endAnimation);
        layer.addAnimation(startAnimation);
        layer.addAnimation(offsetAnimation);
        endAnimation.addUpdateListener(this);
        startAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged()
    {
        // Listeners are called in the order they were added, and a listener added twice is called
        // twice.
        for (int i = 0; i < listeners.size(); i++)
        {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Ignores neighbouring contents, because this content neither draws nor combines paths itself.
     */
    @Override
    public void setContents(List<ShapeContent> contentsBefore, List<ShapeContent> contentsAfter)
    {
        // Do nothing.
    }

    /**
     * Package-private, so listeners are added by content in this package, such as PathContent;
     * this class never removes them.
     */
    void addListener(BaseKeyframeAnimation.AnimationListener listener)
    {
        listeners.add(listener);
    }

    public BaseKeyframeAnimation getStartAnimation()
    {
        return startAnimation;
    }

    public BaseKeyframeAnimation getOffsetAnimation()
    {
        return offsetAnimation;
    }

    public BaseKeyframeAnimation getEndAnimation()
    {
        return endAnimation;
    }

    MergePaths.Mode getMode()
    {
        return mode;
    }

    public boolean isHidden()
    {
        return hidden;
    }
}
