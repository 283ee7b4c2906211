package com.evtetec.wdpro.support.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.accessibility.LazyContentDescriptionProvider;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Utility class that contains helper methods for accessibility.
 * 
 */
public class AccessibilityUtil {

  private static AccessibilityUtil instance;

  private static final int FIRST_POSITION = 0;

  private final AccessibilityManager accessibilityManager;

  private final Map<String, AccessibilityManager.TouchExplorationStateChangeListener> listeners;

  /**
   * Adds a delegate to an accessibility delegate to announce the string on focus.
   *
   * @param view button view
   * @param message message to announce
   */
  public void announceAccessibilityWithDelegates(final View view, final String message) {
    view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
      @Override
      public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Super runs first so the view takes focus and is described before the extra announcement
        // is sent; the original result is still returned.
        boolean result = super.performAccessibilityAction(host, action, args);
        // Only sends when a screen reader is on and the action is accessibility focus; other
        // actions pass through unchanged.
        if (isAccessibilityFocusAction(action)) {
          accessibilityManager.sendAccessibilityEvent(createAccessibilityEvent(view, message));
        }
        return result;
      }
    });
  }

  /**
   * Adds a delegate to an accessibility delegate to announce the string on focus.
   *
   * @param view button view
   * @param lazyContentDescriptionProvider lazy message to announce
   */
  public void announceAccessibilityWithDelegates(final View view, final LazyContentDescriptionProvider lazyContentDescriptionProvider) {
    view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
      @Override
      public boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean result = super.performAccessibilityAction(host, action, args);
        if (isAccessibilityFocusAction(action)) {
          // The description is fetched on every focus, so it reflects the view's state at that
          // moment rather than when the delegate was set.
          accessibilityManager.sendAccessibilityEvent(createAccessibilityEvent(view, lazyContentDescriptionProvider.getDescription(view.getContext())));
        }
        return result;
      }
    });
  }

  public AccessibilityEvent createAccessibilityEvent(View view, String message) {
    return createAccessibilityEvent(view, message, false);
  }

  /**
   * Adds a delegate to an accessibility delegate to announce the string on focus with a pre-message.
   *
   * @param view
   * @param message
   */
  public void preAnnounceAccessibilityWithDelegates(final View view, final String message) {
    view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
      @Override
      public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The event is sent before super handles the focus action, so this message is spoken ahead
        // of the view's own description. The announce delegates do the reverse.
        if (isAccessibilityFocusAction(action)) {
          accessibilityManager.sendAccessibilityEvent(createAccessibilityEvent(host, message, true));
        }
        return super.performAccessibilityAction(host, action, args);
      }
    });
  }

  public void preAnnounceAccessibilityWithDelegates(final View view, final LazyContentDescriptionProvider lazyContentDescriptionProvider) {
    view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
      @Override
      public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (isAccessibilityFocusAction(action)) {
          accessibilityManager.sendAccessibilityEvent(
                  createAccessibilityEvent(host, lazyContentDescriptionProvider.getDescription(host.getContext()), true));
        }
        return super.performAccessibilityAction(host, action, args);
      }
    });
  }

  /**
   * With insertAtIndex0 true the message is added at position 0 of the event's text list, ahead of
   * anything already there; otherwise it is appended. Only the pre-announce delegates pass true.
   */
  public AccessibilityEvent createAccessibilityEvent(View view, String message, boolean insertAtIndex0) {
    Context context = view.getContext();

    AccessibilityEvent event = AccessibilityEvent.obtain();
    event.setEventType(getEventTypeBySDK());
    event.setClassName(getClass().getName());
    event.setPackageName(context.getPackageName());
    if (insertAtIndex0) {
      event.getText().add(FIRST_POSITION, message);
    } else {
      event.getText().add(message);
    }
    event.setSource(view);

    return event;
  }

  /**
   * Announcement type on every API level.
   */
  private static int getEventTypeBySDK() {
    return AccessibilityEvent.TYPE_ANNOUNCEMENT;
  }

  public static class HintAccessibilityDelegate extends AccessibilityDelegateCompat {
    private Context context;
    private int hintId;

    public HintAccessibilityDelegate(Context context, int hintId) {
      super();
      this.context = context;
      this.hintId = hintId;
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      // Only the accessibility-focus event is rewritten. The description is the children's content
      // followed by the hint, each joined with the hint separator.
      if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
        builder.append(AccessibilityUtil.getChildrenContent(context, host), R.string.accessibility_hint_separator)
            .append(hintId, R.string.accessibility_hint_separator);
        event.setContentDescription(builder.toString());
      }
      super.onPopulateAccessibilityEvent(host, event);
    }
  }

  /**
   * Adds a hint to the view.
   * 
   * @param view
   * @param hintId
   */
  public static void addHint(Context context, View view, int hintId) {
    // The view must be focusable and important for accessibility, or the delegate's focus event
    // never arrives.
    view.setFocusable(true);

    // Change forAccessibilityImportant to YES to make accessibility reader take this view into consideration
    // otherwise the onAccessibilityEvent won't fire.
    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

    ViewCompat.setAccessibilityDelegate(view, new HintAccessibilityDelegate(context, hintId));
  }

  /**
   * Adds n of m suffix to a view's content description.
   * 
   * @param view
   * @param stringId
   * @param position
   * @param size
   */
  public static void addItemNumberSuffix(View view, int stringId, int position, int size) {
    addItemNumberSuffix(view, stringId, position, size, -1);
  }

  /**
   * Adds n of m suffix to a view's content description.
   * 
   * @param view view on which the content description's text is to be set
   * @param positionContentDescriptionStringId resource id of the string used to build the position content description
   * @param position the position to be incorporated in the content description
   * @param size the size to be incorporated in the content description
   * @param prependStringId optional, a string resource id that's appended after the position and size caption
   */
  public static void addItemNumberSuffix(View view,
                                         int positionContentDescriptionStringId,
                                         int position,
                                         int size,
                                         int prependStringId) {
    Context context = view.getContext();
    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);

    // Get content description for view
    if (view.getContentDescription() != null) {
      builder.appendWithSeparator(view.getContentDescription().toString());
    }

    // The position and size go to appendPosition unchanged; callers decide whether position counts
    // from 0 or 1.
    builder.appendWithSeparator(positionContentDescriptionStringId)
        .appendPosition(position, size);

    // Resource ids are positive, so the default of -1 from the shorter overload, or 0, means no
    // trailing string.
    if (prependStringId > 0) {
      builder.appendWithSeparator(prependStringId);
    }

    view.setContentDescription(builder.toString());
  }

  /**
   * Adds amount suffix.
   * 
   * @param view
   * @param stringId
   * @param amount
   */
  public static void addAmountSuffix(View view, int stringId, int amount) {
    Context context = view.getContext();
    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);

    // Get content description for view
    if (view.getContentDescription() != null) {
      builder.appendWithSeparator(view.getContentDescription().toString());
    }

    // getQuantityString picks the plural form from amount, then String.format fills amount into
    // it; in English, amount 1 takes the "one" form and 3 the "other" form.
    builder.appendWithSeparator(String.format(context.getResources().getQuantityString(stringId, amount), amount));
    view.setContentDescription(builder.toString());
  }

  /**
   * Adds button suffix.
   * 
   * @param view
   */
  public static void addButtonSuffix(View view, int stringId, boolean isSelected) {
    addButtonSuffix(view, null, stringId, isSelected);
  }

  /**
   * Adds button suffix.
   * 
   * @param view
   */
  public static void addButtonSuffix(View view, int stringId) {
    addButtonSuffix(view, stringId, false);
  }

  /**
   * Adds button suffix.
   * 
   * @param view
   */
  public static void addButtonSuffix(View view, String content, boolean isSelected) {
    addButtonSuffix(view, content, -1, isSelected);
  }

  /**
   * Adds button suffix.
   * 
   * @param view
   */
  public static void addButtonSuffix(View view, String content) {
    addButtonSuffix(view, content, false);
  }

  /**
   * Adds button suffix.
   * 
   * @param view
   */
  private static void addButtonSuffix(View view, String content, int stringId, boolean isSelected) {
    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(view.getContext());

    // A non-null content wins and stringId is ignored; the String overloads pass -1, which is only
    // used when content is null.
    if (content != null) {
      builder.append(content);
    } else {
      builder.append(stringId);
    }

    builder.append(R.string.accessibility_button_suffix);

    // The selected state is appended after the button suffix.
    if (isSelected) {
      builder.appendWithSeparator(R.string.accessibility_selected);
    }

    view.setContentDescription(builder.toString());
  }

  /**
   * Returns a string that contains all the children content descriptions, including only the first level of nesting.
   * 
   * @param view
   * @return
   */
  public static String getChildrenContent(Context context, View view) {
    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;

      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // Side effect: each direct child is marked not important for accessibility, so a screen
        // reader no longer reaches it as its own node and the parent speaks for it. This happens
        // on every call, including from HintAccessibilityDelegate on each focus.
        child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        String contentDescription = getContent(child);

        // Children with neither a content description nor text are skipped, so they add no empty
        // separators.
        if (!TextUtils.isEmpty(contentDescription)) {
          builder.appendWithSeparator(contentDescription);
        }
      }

    } else {
      builder.appendWithSeparator(getContent(view));
    }

    return builder.toString();
  }

  /**
   * A non-empty content description wins over a TextView's text. Returns null when the view has
   * neither.
   */
  public static String getContent(View view) {
    String content = null;
    CharSequence contentDescription = view.getContentDescription();
    if (!TextUtils.isEmpty(contentDescription)) {
      content = contentDescription.toString();

    } else if (view instanceof TextView) {
      TextView textView = (TextView) view;
      content = textView.getText().toString();
    }

    return content;
  }

  public static String getDescendantsContent(Context context, View view) {
    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);

    // INVISIBLE and GONE views, and everything under them, contribute nothing. Unlike
    // getChildrenContent this recurses to every depth and changes no view flags.
    if (view.getVisibility() == View.VISIBLE) {
      if (view instanceof ViewGroup) {
        ViewGroup viewGroup = (ViewGroup) view;

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
          String contentDescription = getDescendantsContent(context, viewGroup.getChildAt(i));

          if (!TextUtils.isEmpty(contentDescription)) {
            builder.appendWithSeparator(contentDescription);
          }
        }

      } else {
        builder.appendWithSeparator(getContent(view));
      }
    }

    return builder.toString();
  }

  /**
   * Sets the title of the given activity.
   * 
   * @param activity
   * @param title
   */
  public static void setTitleAndAnnounceScreen(Activity activity, String title) {
    // Only sets the title.
    activity.setTitle(title);
  }

  public interface AccessibilityStateChangeListener {

    void onTouchExplorationStateChanged(boolean enabled);
  }

  private AccessibilityUtil(Context context) {
    this.accessibilityManager = getAccessibilityManager(context);
    this.listeners = new HashMap<>();
  }

  /**
   * The first call's context is used to get the AccessibilityManager; later calls ignore their
   * context.
   */
  public static AccessibilityUtil getInstance(Context context) {
    if (instance == null) {
      instance = new AccessibilityUtil(context);
    }

    return instance;
  }

  private boolean isAccessibilityFocusAction(int action) {
    return isVoiceOverEnabled() && AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS == action;
  }

  private AccessibilityManager getAccessibilityManager(Context context) {
    return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  public boolean isEnabled() {
    boolean result = accessibilityManager.isEnabled();

    return result;
  }

  /**
   * Same test as isVoiceOverEnabled: accessibility on and touch exploration on.
   */
  public boolean isScreenReaderEnabled() {
    return accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
  }

  public boolean isTouchExplorationEnabled() {
    boolean result = accessibilityManager.isTouchExplorationEnabled();

    return result;
  }

  public boolean isVoiceOverEnabled() {
    return isEnabled() && isTouchExplorationEnabled();
  }

  /**
   * Nothing is posted unless a screen reader is on. A delay of 0 still runs after the current
   * message queue work.
   */
  public void sendPostDelayForFocus(final View view, int delayMillis) {
    if (isScreenReaderEnabled()) {
      view.postDelayed(() -> {
        if (view != null) {
          view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
      }, delayMillis);
    }
  }

  public void sendPostForFocus(final View view) {
    sendPostDelayForFocus(view, 0);
  }

  public String addTouchExplorationListener(final AccessibilityStateChangeListener accessibilityStateChangeListener) {
    String listenerKey = UUID.randomUUID()
        .toString();

    AccessibilityManager.TouchExplorationStateChangeListener listener = accessibilityStateChangeListener::onTouchExplorationStateChanged;
    accessibilityManager.addTouchExplorationStateChangeListener(listener);
    listeners.put(listenerKey, listener);

    return listenerKey;
  }

  public void removeTouchExplorationListener(String key) {
    // Uses the key returned by addTouchExplorationListener.
    AccessibilityManager.TouchExplorationStateChangeListener listener = listeners.remove(key);
    accessibilityManager.removeTouchExplorationStateChangeListener(listener);
  }

  /**
   * Builds a view's content description from the given contents, in order.
   * 
   * @param view
   * @param contentDescriptions
   */
  public static void setCompositeViewContentDescription(View view, String... contentDescriptions) {
    Context context = view.getContext();
    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
    // Descriptions are joined in argument order; any existing content description is replaced, not
    // extended.
    for (String contentDescription : contentDescriptions) {
      builder.appendWithSeparator(contentDescription);
    }
    view.setContentDescription(builder.toString());
  }

  /**
   * Add suffix to a TabLayout.
   * 
   * @param tabLayout
   */
  public static void setTabsSuffix(TabLayout tabLayout) {
    int tabsCount = tabLayout.getTabCount();
    for (int i = 0; i < tabsCount; i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      // Tabs with no text keep their description, but still count toward tabsCount. Position is
      // 1-based: the first of three tabs passes 1 and 3.
      if (tab != null && tab.getText() != null) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(tabLayout.getContext());

        builder.appendWithSeparator(tab.getText().toString())
            .appendWithSeparator(R.string.accessibility_tab_suffix)
            .appendPosition(i + 1, tabsCount);

        tab.setContentDescription(builder.toString());
      }
    }

  }

  /**
   *
   * @param textView
   * @param content
   */
  public static void setTextViewContentDescription(TextView textView, String content) {
    setTextViewContentDescription(textView, content, false);
  }

  /**
   *
   * @param textView
   * @param content
   * @param heading
   */
  public static void setTextViewContentDescription(TextView textView, String content, Boolean heading) {
    textView.setContentDescription(content);
    ViewCompat.setAccessibilityDelegate(textView, new AccessibilityDelegateCompat() {
      /**
       * Don't forget to call superOnInitializeAccessibilityNodeInfo();
       *
       * @see AccessibilityDelegateCompat#onInitializeAccessibilityNodeInfo(View, AccessibilityNodeInfoCompat)
       * @param host The View hosting the
       *            node.
       * @param info The instance to initialize.
       */
      @Override
      public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // heading is unboxed here, so a null Boolean would throw when the node is built.
        info.setHeading(heading);
      }

      @Override
      public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // The content description is added to the event text after super has filled it, so it is
        // read after any text super added. Empty descriptions are not added.
        super.onPopulateAccessibilityEvent(host, event);
        CharSequence contentDescription = host.getContentDescription();
        if (!TextUtils.isEmpty(contentDescription)) {
          event.getText()
              .add(contentDescription);
        }
      }
    });

  }

  /**
   *
   * @param textView
   * @param content
   */
  public static void setTextViewContentDescription(TextView textView, Spannable content) {
    setTextViewContentDescription(textView, content, false);
  }

  /**
   *
   * @param textView
   * @param content
   * @param heading
   */
  public static void setTextViewContentDescription(TextView textView, Spannable content, Boolean heading) {
    textView.setContentDescription(content);
    ViewCompat.setAccessibilityDelegate(textView, new AccessibilityDelegateCompat() {
      /**
       * Don't forget to call superOnInitializeAccessibilityNodeInfo();
       *
       * @see AccessibilityDelegateCompat#onInitializeAccessibilityNodeInfo(View, AccessibilityNodeInfoCompat)
       * @param host The View hosting the
       *            node.
       * @param info The instance to initialize.
       */
      @Override
      public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setHeading(heading);
      }

      @Override
      public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        CharSequence contentDescription = host.getContentDescription();
        if (!TextUtils.isEmpty(contentDescription)) {
          event.getText()
              .add(contentDescription);
        }
      }
    });

  }

}
