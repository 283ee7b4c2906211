/*
 * A framed section with a clickable header (optional icon, title and arrow) that shows or hides a
 * container holding one supplied view. The expanded state comes from the expanded XML attribute at
 * construction; setValues must then be called to fill the header, insert the content view and
 * choose the arrow image and content visibility from that state. Header clicks and expand or
 * collapse flip the state, fading content in when expanding with animation, and report to the
 * optional listener. The header's accessibility delegate speaks the title, plus a suffix while
 * collapsed, when the header gains accessibility focus.
 */
package com.evtetec.wdpro.support.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

/**
 * This class is used for showing an expandable view.
 */
public class ExpandableView extends FrameLayout {

	public interface OnExpandableViewToggleListener {
		/**
		 * collapsing is true when the view has just been collapsed.
		 */
		void onExpandableViewToggled(ExpandableView expandableView, boolean collapsing);
	}

	public static final int ANIMATION_DURATION = 600;

	private View header;
	private ImageView icon;
	private TextView tvTitle;
	private ImageView arrow;
	private LinearLayout content;
	private LinearLayout viewContainer;

	public String titleText;
	private boolean expanded;
	private int collapsedResId;
	private int expandedResId;
	private String tag;
	LayoutInflater inflater;
	private int accessibilityExpandableSuffixId;

	/**
	 * Does nothing when already collapsed; expand likewise does nothing when already expanded, so
	 * neither toggles twice.
	 */
	public void collapse(boolean withAnimation) {
		if(expanded) {
			if(withAnimation) {
				toggleExpandedView();
			} else {
				toggleExpandedViewWithoutAnimation();
			}
		}
	}

	public void expand(boolean withAnimation) {
		if(!expanded) {
			if(withAnimation) {
				toggleExpandedView();
			} else {
				toggleExpandedViewWithoutAnimation();
			}
		}
	}

	public void collapse() {
		collapse(true);
	}

	public void expand() {
		expand(true);
	}

	/**
	 * titleText is also what the header delegate reads out on focus.
	 */
	public void setTitleContentDescription(@NonNull String text) {
		this.titleText = text;
		tvTitle.setContentDescription(text);
	}

	public void setTitleContentDescription(@StringRes int messageId) {
		setTitleContentDescription(getContext().getString(messageId));
	}

	private OnExpandableViewToggleListener listener;

	/**
	 * Default delegate, installed on the header by setValues unless replaced by the overload
	 * taking a delegate.
	 */
	private AccessibilityDelegateCompat headerAccessibilityDelegate = new AccessibilityDelegateCompat() {
		@Override
		public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
			super.onInitializeAccessibilityEvent(host, event);

			if(event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
				ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
				builder.appendWithSeparator(titleText);

				if (!expanded) {
					// The suffix is added only while collapsed, using the resource chosen in
					// setValues.
					builder.appendWithSeparator(accessibilityExpandableSuffixId);
				}
				
				AccessibilityUtil.addButtonSuffix(host, builder.toString());
			}
		}
	};

	public AccessibilityDelegateCompat getHeaderAccessibilityDelegate() {
		return headerAccessibilityDelegate;
	}

	public ExpandableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflation must come before init, which looks up the children this layout provides.
		inflater.inflate(R.layout.finder_detail_expandable_view, this, true);
		init();

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableView, 0, 0);
		// Read after init but before setValues, which uses it to pick the arrow image and content
		// visibility.
		expanded = array.getBoolean(R.styleable.ExpandableView_expanded, false);
		array.recycle();

		// A header click always toggles with animation.
		header.setOnClickListener(getOnClickListener());
	}

	private OnClickListener getOnClickListener() {
		return v -> toggleExpandedView();
	}

	private void init() {
		header = findViewById(R.id.expandable_view_header);
		icon = findViewById(R.id.expandable_view_icon);
		tvTitle = findViewById(R.id.expandable_view_title);
		arrow = findViewById(R.id.expandable_view_arrow);
		content = findViewById(R.id.expandable_view_expanded_view);
		viewContainer = findViewById(R.id.expandable_view);
	}

	/**
	 * @return whether the view is currently expanded.
	 */
	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Expanding makes the content visible before starting the 600 ms fade from transparent to
	 * opaque; collapsing hides it at once without animation.
	 */
	private void toggleExpandedView() {
		expanded = !expanded;
		if (expanded) {
			ValueAnimator transparentToOpaque = ObjectAnimator.ofFloat(content, "alpha", 0.0f, 1.0f);
			transparentToOpaque.setDuration(ANIMATION_DURATION);
			content.setVisibility(View.VISIBLE);
			transparentToOpaque.start();
			arrow.setImageResource(expandedResId);
		} else {
			content.setVisibility(View.GONE);
			arrow.setImageResource(collapsedResId);
		}
		if (listener != null) {
			listener.onExpandableViewToggled(this, !expanded);
		}

		// Posted after the fade's duration, on both expand and collapse.
		postDelayed(() -> content.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED), ANIMATION_DURATION);
	}

	private void toggleExpandedViewWithoutAnimation() {
		expanded = !expanded;
		if (expanded) {
			content.setVisibility(View.VISIBLE);
			arrow.setImageResource(expandedResId);
		} else {
			content.setVisibility(View.GONE);
			arrow.setImageResource(collapsedResId);
		}
		if (listener != null) {
			listener.onExpandableViewToggled(this, !expanded);
		}
	}

	public String getTagString() {
		return tag;
	}

	public void setOnExpandableViewToggleListener(OnExpandableViewToggleListener listener) {
		this.listener = listener;
	}

	public void setTagString(String tag) {
		this.tag = tag;
	}

	public void setValues(String titleText, int collapsedResId, int expandedResId, int titleColor, View mainView) {
		// Passing -1 as the icon hides the icon view, since setValues treats any negative icon
		// resource as none.
		setValues(-1, titleText, collapsedResId, expandedResId, titleColor, mainView,
				R.string.accessibility_expandable_suffix);
	}

	public void setValues(String titleText, int collapsedResId, int expandedResId, int titleColor, View mainView,
			AccessibilityDelegateCompat headerAccessibilityDelegate) {
		// Assigned before delegating because the full setValues installs this field on the header;
		// this overload also uses the empty-string suffix.
		this.headerAccessibilityDelegate = headerAccessibilityDelegate;

		setValues(-1, titleText, collapsedResId, expandedResId, titleColor, mainView, R.string.empty_string);
	}

	public void setValues(int iconRes, String titleText, int collapsedResId, int expandedResId, int titleColor,
			View mainView) {
		setValues(iconRes, titleText, collapsedResId, expandedResId, titleColor, mainView,
				R.string.accessibility_expandable_suffix);
	}

	/**
	 * Makes the container visible, sets the title and delegate, then shows or hides the icon and
	 * places the content.
	 */
	public void setValues(int iconRes, String titleText, int collapsedResId, int expandedResId, int titleColor,
			View mainView, @StringRes int accessibilityExpandableSuffixId) {
		viewContainer.setVisibility(View.VISIBLE);

		this.titleText = titleText;
		tvTitle.setText(titleText);

		this.accessibilityExpandableSuffixId = accessibilityExpandableSuffixId;

		ViewCompat.setAccessibilityDelegate(header, headerAccessibilityDelegate);

		if (iconRes < 0) {
			icon.setVisibility(View.GONE);
		} else {
			icon.setImageResource(iconRes);
		}

		arrow.setImageResource(expanded ? expandedResId : collapsedResId);

		// Any previous content view is replaced; with no main view the arrow is hidden and the
		// content is left as it was.
		if (mainView != null) {
			content.removeAllViews();
			content.addView(mainView);
			int visibility = expanded ? View.VISIBLE : View.GONE;
			content.setVisibility(visibility);
		} else {
			arrow.setVisibility(View.GONE);
		}

		// Stored for later toggles, which pick the arrow image from these.
		this.collapsedResId = collapsedResId;
		this.expandedResId = expandedResId;

		// A colour of 0 keeps the title colour set by the layout.
		if (titleColor != 0) {
			tvTitle.setTextColor(titleColor);
		}
	}

}
