package com.evtetec.wdpro.support.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the basis for our ViewHolder Decoration pattern.    It tracks a ViewHolder (which is the
 * ViewHolder being decorated for the particular row) and a Map of specialized ViewHolders
 * (which contain references to Views for that row). The Map contains a key that is the class of the specialized ViewHolder and a
 * value that contains the specialized ViewHolder object of that type.   It is a fair amount of effort to locate a
 * specialized ViewHolder the first time.  However if we put it in a map we can then find it faster.
 */
public abstract class ViewHolderDecorator extends RecyclerView.ViewHolder {

  /**
   * The holder being decorated. It may itself be a decorator, forming a chain.
   */
  private final RecyclerView.ViewHolder viewHolder;
  /**
   * Keyed by the requested class. A value can be null, which records a miss found down the chain.
   */
  private final Map<Class, Object> viewHolderMap = new HashMap<>();

  /**
   * This is utility method to check whether the given ViewHolder, or one of the ViewHolders it
   * decorates, is of a certain type.   We will return the match or null.
   */
  public static <T> T getViewHolderByType(RecyclerView.ViewHolder viewHolder, Class<T> viewHolderClass) {
    // Null holder or class returns null. A decorator searches itself before the holders it wraps.
    if ((viewHolder != null) && (viewHolderClass != null)) {
      if (viewHolder instanceof ViewHolderDecorator) {
        ViewHolderDecorator currentViewHolder = (ViewHolderDecorator) viewHolder;
        return currentViewHolder.getViewHolderByType(viewHolderClass);
      } else if (viewHolderClass.isInstance(viewHolder)) {
        return viewHolderClass.cast(viewHolder);
      }
    }
    return null;
  }

  /**
   * @param viewHolder the ViewHolder being decorated.
   * @param itemView   the view of this ViewHolder.
   */
  protected ViewHolderDecorator(RecyclerView.ViewHolder viewHolder, ViewGroup itemView) {
    super(itemView);
    this.viewHolder = viewHolder;
  }

  /**
   * This method will locate a requested ViewHolder of a designated class, looking at this decorator and then down the
   * chain of decorated ViewHolders.    If it is found it is cached and returned to the caller.
   *
   * @param viewHolderClass the Class of the ViewHolder you are looking for.
   */
  public <T> T getViewHolderByType(Class<T> viewHolderClass) {
    // A cached null returns null without searching again.
    if (viewHolderMap.containsKey(viewHolderClass)) {
      return viewHolderClass.cast(viewHolderMap.get(viewHolderClass));
    }

    // This decorator is checked first, so a match on it hides any match deeper in the chain.
    if (viewHolderClass.isInstance(this)) {
      viewHolderMap.put(viewHolderClass, this);
      return viewHolderClass.cast(this);
    } else if (viewHolder instanceof ViewHolderDecorator) {
      ViewHolderDecorator viewHolderDecorator = (ViewHolderDecorator) viewHolder;
      T match = viewHolderDecorator.getViewHolderByType(viewHolderClass);
      // Cached even when the nested search found nothing.
      viewHolderMap.put(viewHolderClass, match);
      return viewHolderClass.cast(match);
    } else {
      if (viewHolderClass.isInstance(viewHolder)) {
        viewHolderMap.put(viewHolderClass, viewHolder);
        return viewHolderClass.cast(viewHolder);
      }
    }

    // A miss on a plain, non-decorator holder is not cached, so it is checked again on the next
    // call.
    return null;
  }

  /**
   * Returns the ViewHolder being decorated.
   */
  public RecyclerView.ViewHolder getViewHolder() {
    return viewHolder;
  }
}
