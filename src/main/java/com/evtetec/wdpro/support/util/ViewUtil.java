package com.evtetec.wdpro.support.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.support.R;
import com.google.common.base.Preconditions;

import androidx.annotation.Nullable;

public final class ViewUtil {

    public static final float ALPHA_HIDDEN = 0.0f;
    public static final float ALPHA_VISIBLE = 1.0f;
    /**
     * Android never assigns 0 as a resource id, so 0 marks "no resource given".
     */
    public static final int NULL_RESOURCE_ID = 0;

    public static final int HERO_IMAGE_WIDTH_RATIO = 16;
    public static final int HERO_IMAGE_HEIGHT_RATIO = 9;
    private static Paint peptasiaPaint;
    private static CrashHelper crashHelper;

    private ViewUtil() {
        // This Util class only has static methods
        throw new IllegalStateException("Utility class");
    }

    public static void expand(final View view) {

        // Measures the natural height so the expand animation knows what height to grow to.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();
        expand(view, targetHeight, null);
    }

    public static void expand(final View view, int animSpeed) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();
        expand(view, targetHeight, null, animSpeed);
    }

    public static void expand(final View view, int targetHeight, Animation.AnimationListener listener) {
        int animSpeed = view.getResources().getInteger(R.integer.anim_speed_medium);
        expand(view, targetHeight, listener, animSpeed);
    }

    public static void expand(final View view, final int targetHeight, Animation.AnimationListener listener, int animSpeed) {

        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The view to expand needs to be visible, if the height
        // of the view is 0 the view inside will not be visible.
        view.setVisibility(View.VISIBLE);

        // A fix value is needed when the view is expanding due to
        // a view with 0 height will not have the measure values.
        view.getLayoutParams().height = view.getResources().getInteger(R.integer.fix_collapse_value);

        // Grows the height linearly from 0 to targetHeight. On the final frame it switches to
        // WRAP_CONTENT, so the view can still follow later content changes.
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation interpolatedTransformation) {
                android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                layoutParams.height = interpolatedTime
                        == view.getResources().getInteger(R.integer.interpolator_completed_time) ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);

                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(animSpeed);

        animation.setAnimationListener(listener);

        view.requestLayout();
        view.startAnimation(animation);
    }

    /**
     * Collapses a view and then hides it after an animation
     * was executed. The duration of the animation is the same as the animSpeedMedium speed.
     *
     * @param view
     */
    public static void collapse(final View view) {
        // Uses the current measured height as the starting height. A view that has not been
        // measured yet has 0, so nothing visible animates.
        collapse(view, view.getMeasuredHeight(), null);
    }

    public static void collapse(final View view, Animation.AnimationListener listener) {
        collapse(view, view.getMeasuredHeight(), listener);
    }

    public static void collapse(final View view, int animSpeed) {
        collapse(view, view.getMeasuredHeight(), null, animSpeed);
    }

    /**
     * Collapses a view and then hides it after an animation
     * was executed. The duration of the animation is the same as the animSpeedMedium speed.
     *
     * @param view
     * @param origHeight
     */
    public static void collapse(final View view, final int origHeight, Animation.AnimationListener listener) {
        int animSpeed = view.getResources().getInteger(R.integer.anim_speed_medium);
        collapse(view, origHeight, listener, animSpeed);
    }

    /**
     * Collapses a view and then hides it after an animation
     * was executed.
     *
     * @param view
     * @param origHeight
     */
    public static void collapse(final View view, final int origHeight, Animation.AnimationListener listener,
                                int animSpeed) {

        // Shrinks the height linearly to 0 over the animation.
        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation interpolatedTransformation) {
                if (interpolatedTime == view.getResources().getInteger(R.integer.interpolator_completed_time)) {
                    // On the final frame the view is hidden and its original height is restored.
                    // This means a later show or expand does not start from a height of 0.
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = origHeight;
                } else {
                    android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                    layoutParams.height = origHeight - (int) (origHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(animSpeed);

        animation.setAnimationListener(listener);

        view.requestLayout();
        view.startAnimation(animation);
    }

    /**
     * Computes the effective color to be used, based on the default color or the optional color hex code.
     *
     * @param context          Context
     * @param colorHex         optional hexadecimal color string
     * @param defaultColor     resource id
     * @return the effective color.
     */
    public static int computeEffectiveColor(Context context, String colorHex, int defaultColor) {
        return computeEffectiveColor(context, NULL_RESOURCE_ID, colorHex, defaultColor);
    }

    /**
     * Computes the effective color to be used, based on the color resource, the optional color hex code
     * or the default color.
     *
     * @param context          Context
     * @param colorResId       color resource id
     * @param colorHex         optional hexadecimal color string
     * @param defaultColor     resource id
     * @return the effective color.
     */
    public static int computeEffectiveColor(Context context, int colorResId, String colorHex, int defaultColor) {
        int color;

        // Priority is: color resource, then the hex string, then the default color.
        if (colorResId != NULL_RESOURCE_ID) {
            color = ContextCompat.getColor(context, colorResId);
        } else {
            try {
                // colorHex is expected without a leading '#', since one is added here. Any parse
                // failure, such as an unknown format, falls back to the default color.
                color = colorHex != null ? Color.parseColor("#" + colorHex) : ContextCompat
                        .getColor(context, defaultColor);
            } catch (Exception e) {
                color = ContextCompat.getColor(context, defaultColor);
            }
        }

        return color;
    }

    /**
     * Builds a tag by concatenating the given values.
     *
     * @return the concatenated tag.
     */
    public static String buildDateTag(int resourceId, int debugViewHashCode, int position) {
        // Values are joined with no separator. For example, 12, 34 and 5 give "12345".
        return "" + resourceId + debugViewHashCode + position;
    }

    /**
     * Convert from hex code to utf-8 Char
     *
     * @param hexString
     * @return utf-8 char
     */
    public static String convertIconString(final String hexString) {
        // The cast keeps only the low 16 bits, so only code points up to U+FFFF come through
        // intact. For example, "41" gives "A".
        char character = (char) Integer.parseInt(hexString, 16);
        return Character.toString(character);
    }

    public static void setBorder(Context context, View backgroundView, int borderSizeRes,
                                 int borderColorRes, int cornerRadiusRes) {

        int borderSize = context.getResources().getDimensionPixelOffset(borderSizeRes);
        int borderColor = ContextCompat.getColor(context, borderColorRes);
        int fillColor = ContextCompat.getColor(context, R.color.white);

        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(borderSize, borderColor);
        gd.setColor(fillColor);
        // -1 means "no rounded corners"; any other value is read as a dimension resource.
        if(cornerRadiusRes != -1) {
            gd.setCornerRadius(context.getResources().getDimension(cornerRadiusRes));
        }
        backgroundView.setBackground(gd);
    }

    /**
     * Calculates the height when the image will have the same ratio than the width,
     * considering the density of the device and taking as reference the screen width.
     *
     * @param context
     * @param aspectRatio
     * @return height based on the screen width and a ratio
     */
    public static int computeImageHeightInDPBasedOnScreenWidth(Context context, float aspectRatio) {
        // Converts the screen width from pixels to dp, then divides by the ratio. For example,
        // 1080px at density 3 is 360dp, and with aspectRatio 2 the result is 180.
        return Math.round(getScreenWidth(context) / context.getResources().getDisplayMetrics().density / aspectRatio);
    }

    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }

    /**
     * States are matched in order, and an empty state set matches everything. The selected state
     * therefore has to be added first, or it would never be chosen.
     */
    public static StateListDrawable makeStateListDrawable(Drawable selected, Drawable notSelected) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, selected);
        states.addState(new int[]{}, notSelected);

        return states;
    }

    /**
     * Expands the touchable area of a child view inside its parent view, adding the given amount to each
     * of the borders.
     *
     * @param parentLayout Parent view
     * @param childView    Child view that needs more touchable area
     */
    public static void expandTouchArea(final View parentLayout, final View childView, final int additionalTouchArea) {
        // Posted to the parent so the child's hit rect is read after layout. Before layout it
        // would be empty.
        parentLayout.post(() -> {
            Rect bounds = new Rect();
            childView.getHitRect(bounds);

            // Each side grows by the given amount. For example, 10 turns a 40x40 hit area into
            // 60x60.
            bounds.top -= additionalTouchArea;
            bounds.left -= additionalTouchArea;
            bounds.right += additionalTouchArea;
            bounds.bottom += additionalTouchArea;

            // A parent holds only one TouchDelegate, so this replaces any earlier one, including
            // one set for another child.
            parentLayout.setTouchDelegate(new TouchDelegate(bounds, childView));
        });
    }

    public static void setTextAppearance(TextView tv, int resid) {
        tv.setTextAppearance(resid);
    }

    public static int convertDpToPixel(float dp, Context context) {
        // The result is truncated to an int, not rounded. dpToPixels keeps the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int convertDpToPixel(int dp, Context context) {
        return convertDpToPixel((float) dp, context);
    }

    public static int convertSpToPixel(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPixels(int dip, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static float pixelsToDp(float px, Context context) {
        // 160 dpi is the baseline density. For example, 90px at 480 dpi is 90 / 3 = 30dp.
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public static void rotate(View view, float fromDegrees, float toDegrees, int duration) {
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;

        // The pivot is the view center, taken from the current size. The view needs to be laid out
        // first, or it rotates around its top-left corner.
        Animation rotate = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        rotate.setDuration(duration);
        rotate.setRepeatCount(0);
        // Keeps the final angle after the animation ends, instead of snapping back.
        rotate.setFillAfter(true);

        view.startAnimation(rotate);
    }

    /**
     *
     * Finds an {@link AppCompatActivity} from a given context.
     *
     * @param context the context
     * @return the AppCompatActivity that is the context or find as a BaseContext.
     */
    public static AppCompatActivity extractActivityFromContext(Context context) {
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof AppCompatActivity) {
            return (AppCompatActivity) ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("The context should be the Context from an activity");
    }

    public static void setCrashHelper(CrashHelper crashHelper) {
        ViewUtil.crashHelper = crashHelper;
    }

    public static Drawable getDrawable(Context context, int resource) {
        return context.getResources().getDrawable(resource, null);
    }

    public static GradientDrawable getDrawableBox(Context context, int backgroundColor, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // -1 in strokeColor or backgroundColor skips that part of the drawable. strokeWidth is a
        // dimension resource id, not pixels.
        if (strokeColor != -1) {
            drawable.setStroke(context.getResources().getDimensionPixelSize(strokeWidth), ContextCompat.getColor(context, strokeColor));
        }
        if (backgroundColor != -1) {
            drawable.setColor(ContextCompat.getColor(context, backgroundColor));
        }

        return drawable;
    }

    public static String peptasiaIconFromHex(Context context, @Nullable String unicode, int defaulIconCharId) {
        // A null or blank value falls back to the default icon string resource.
        if (unicode == null || unicode.trim().isEmpty()) {
            unicode = context.getResources().getString(defaulIconCharId);
        }
        // Hex input is turned into the character it encodes and then checked against the font.
        // Non-hex input is returned as is, with no glyph check.
        if (isValidHex(unicode)) {
            try {
                int unicodeIntValue = Integer.valueOf(unicode.replaceFirst("^0[xX]", ""), 16);
                // toChars produces a surrogate pair for code points above U+FFFF.
                String value = new String(Character.toChars(unicodeIntValue));
                return peptasiaIconFromUnicodeString(context, value, defaulIconCharId);
            } catch (IllegalArgumentException e) {
                return context.getResources().getString(defaulIconCharId);
            }

        }
        return unicode;
    }

    public static String peptasiaIconFromUnicodeString(Context context, @Nullable String unicode, int defaulIconCharId) {
        String iconUnicode;
        try {
            // Any failure during the glyph check, such as the font failing to load, also falls
            // back to the default icon.
            boolean invalidIconString = Boolean.TRUE.equals(!isPeptasiaIconValid(context, unicode));

            if (invalidIconString) {
                iconUnicode = context.getResources().getString(defaulIconCharId);
            } else {
                iconUnicode = unicode;
            }
        } catch (Exception e) {
           iconUnicode =  context.getResources().getString(defaulIconCharId);
        }
        return iconUnicode;
    }

    private static Boolean isPeptasiaIconValid(Context context, String characterToCheck) {
        // The Paint is created once under the class lock and shared afterwards. The font is loaded
        // through whichever context arrives first.
        synchronized (ViewUtil.class) {
            if (peptasiaPaint == null) {
                peptasiaPaint = new Paint();
                peptasiaPaint.setTypeface(ResourcesCompat.getFont(context, R.font.peptasia));
            }
        }
        return peptasiaPaint.hasGlyph(characterToCheck);
    }

    private static boolean isValidHex(String value){
        if (value == null || value.isEmpty()){
            return false;
        }
        // Accepts plain hex digits, with or without a 0x or 0X prefix.
        String regex = "^0[xX][0-9a-fA-F]+$|^[0-9a-fA-F]+$";
        return value.matches(regex);
    }

    public static void setHyperLinkTextViewContentDescription(TextView textView,
                                                              CharSequence text) {
        textView.setContentDescription(getHtmlText(getHyperlinkAnnouncementAccessibility(textView.getContext(), text)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static Spanned getHtmlText(String input) {
        Spanned result;
        CharSequence html = Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY);
        // The result is cut to the length of the trimmed text, so the newlines fromHtml adds after
        // block tags are not kept. subSequence keeps the spans.
        result = (Spanned) html.subSequence(0, html.toString().trim().length());
        return result;
    }

    public static String toStringHtml(Spanned input) {
        return Html.toHtml(input, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    public static String getHyperlinkAnnouncementAccessibility(Context context, CharSequence text) {
        String result;
        try {
            SpannableString spannable = new SpannableString(text);
            String hyperLinkAnnouncement = context.getString(R.string.accessibility_announce_hyperlink);
            // Converts the text to HTML, then replaces each part matching the link regex resource
            // with the announcement text, so screen readers announce the links.
            result = toStringHtml(spannable).replaceAll(context.getString(R.string.accessibility_html_link_regex), hyperLinkAnnouncement);
        } catch (Exception e) {
            // Failures are reported only if a CrashHelper has been set. The plain text is used
            // either way.
            if (crashHelper != null) {
                crashHelper.recordHandledException(new HyperlinkAnnouncementException("Error building hyperlink announcement: " + e.getMessage()));
            }

            result = text.toString();
        }

        return result;
    }

    public static int getSlideUpAnimationEndTimeWithDelay(Context context) {
        int endDelay = context.getResources().getInteger(R.integer.slide_up_animation_time_end_delay);
        // The slide-up end time is the system long animation time plus the extra delay from
        // resources.
        return context.getResources().getInteger(android.R.integer.config_longAnimTime) + endDelay;
    }

    public static boolean isViewVisibleInScreen(View view, Context context, int minimumTreshold) {
        // minimumTreshold is a percentage of the view's height. Values outside 0..100 throw
        // IllegalArgumentException.
        Preconditions.checkArgument(minimumTreshold >= 0 && minimumTreshold <= 100,
                "Percentage value should range 0-100");
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int deviceHeight = metrics.heightPixels;
        // The view's context must itself be an AppCompatActivity. A wrapped context throws
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) view.getContext();
        int contentViewHeight =
                activity.findViewById(android.R.id.content).getMeasuredHeight();
        // Everything above the content area is counted as the status bar, so y below is measured
        // from the top of the content.
        int statusBarHeight = deviceHeight - contentViewHeight;

        int[] location = new int[2];
        view.getLocationInWindow(location);
        int y = location[1] - statusBarHeight;
        int viewHeight = view.getMeasuredHeight();
        int visibleHeight = 0;

        // If the top of the view is above the content top, only the part below that edge counts.
        // Otherwise the visible part is limited by the content's bottom edge.
        if (y <= 0) {
            visibleHeight = y + viewHeight;
        } else {
            visibleHeight = contentViewHeight - y;
        }

        // For example, with a view height of 200 and a threshold of 50, at least 100px must be
        // visible. A view at y = -120 shows 80px, so the result is false.
        float threshold = (float) viewHeight * minimumTreshold / 100;
        return visibleHeight >= threshold;
    }

    /**
     * Generate the integer id and set it in the specific view.
     *
     * @param view that can be generated integer id and set.
     */
    public static void setIdToView(View view) {
        view.setId(View.generateViewId());
    }

    /**
     * Gets the measured height of a view.
     *
     * @param view
     * @return the view measured and if view is null the response is {@link ViewGroup.LayoutParams#WRAP_CONTENT}
     */
    public static int getRealHeight(View view) {
        if (view != null) {
            // A spec of 0 is UNSPECIFIED, so the view reports its natural height with no parent
            // constraint.
            view.measure(0, 0);
            return view.getMeasuredHeight();
        }
        // A null view gives WRAP_CONTENT (-2), not a pixel height.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Calculates the hero image height based on 16:9 aspect ratio
     *
     * @param view
     */
    public static void setHeroAspectRatio(View view) {
        // Posted so the width is read after layout. Before layout the width is 0.
        view.post(() -> {
            int width = view.getWidth();
            // Integer division truncates. For example, a width of 1080 gives 1080 * 9 / 16 = 607.
            view.getLayoutParams().height = width * HERO_IMAGE_HEIGHT_RATIO / HERO_IMAGE_WIDTH_RATIO;
            view.requestLayout();
        });
    }

    /**
     * It returns an array of coordinates of the specific view
     *
     * @param view
     * @return the array of coordinates that represents a position of a view on the screen
     */
    public static int[] getViewCoordinatesOnScreen(View view) {
        int[] coordinates = new int[2];
        view.getLocationOnScreen(coordinates);

        return coordinates;
    }

    public static int getViewHeight(View view) {
        // Measures only when no measurement exists yet. An already measured height is returned as
        // is, even if it is stale.
        if (view.getMeasuredHeight() == 0) {
            int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(wSpec, hSpec);
        }
        return view.getMeasuredHeight();
    }

}
