package com.evtetec.wdpro.support.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A {@link LinearSmoothScroller} whose speed, snap preference and target position are configured
 * through a {@link Builder}.
 * <p/>
 * Scrolling is started with {@link #startSmoothScroll(RecyclerView)}, which hands this instance to
 * {@link RecyclerView.LayoutManager#startSmoothScroll(RecyclerView.SmoothScroller)}.
 */
public class DisneyLinearSmoothScroller extends LinearSmoothScroller {

  /**
   * Time to scroll one inch. Speed per pixel is this divided by densityDpi.
   */
  protected static final float MILLISECONDS_PER_INCH = 25f;

  protected float millisecondsPerInch;

  protected int snapPreference;

  protected TargetViewPositionListener targetViewPositionListener;

  public static class Builder {

    private float millisecondsPerInch = MILLISECONDS_PER_INCH;
    private int snapPreference = SnapPreference.SNAP_TO_START;
    private TargetViewPositionListener targetViewPositionListener;
    private int targetPosition;

    public Builder(int targetPosition) {
      this.targetPosition = targetPosition;
    }

    public DisneyLinearSmoothScroller build(Context context) {
      return new DisneyLinearSmoothScroller(context, this);
    }

    public Builder setMillisecondsPerInch(float millisecondsPerInch) {
      // Negative values and NaN fall back to the default speed
      this.millisecondsPerInch = !(millisecondsPerInch >= 0) ? MILLISECONDS_PER_INCH : millisecondsPerInch;
      return this;
    }

    public Builder setSnapPreference(int snapPreference) {
      this.snapPreference = snapPreference;
      return this;
    }

    public Builder setTargetViewPositionListener(TargetViewPositionListener targetViewPositionListener) {
      this.targetViewPositionListener = targetViewPositionListener;
      return this;
    }
  }

  /**
   * {@link LinearSmoothScroller#setTargetPosition(int) setTargetPosition(int)} will be called.
   *
   * @param context Context passed to the SmoothScroller.
   * @param builder Contains values to be passed for scrolling configurations.
   */
  private DisneyLinearSmoothScroller(Context context, Builder builder) {
    super(context);
    this.millisecondsPerInch = builder.millisecondsPerInch;
    this.snapPreference = builder.snapPreference;

    // Sets the initial target. startSmoothScroll may replace it when a listener is present.
    setTargetPosition(builder.targetPosition);

    this.targetViewPositionListener = builder.targetViewPositionListener;
  }

  @Override
  protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    // Converts time per inch to time per pixel: 25 / 480 dpi is about 0.052 ms per pixel, so 1000
    // px takes about 52 ms.
    return millisecondsPerInch / displayMetrics.densityDpi;
  }

  @Override
  protected int getHorizontalSnapPreference() {
    // Horizontal and vertical scrolling share one snap preference.
    return getSnapPreference();
  }

  public float getMillisecondsPerInch() {
    return millisecondsPerInch;
  }

  /**
   * @return Returns the snap preference of the scrolling.
   */
  protected int getSnapPreference() {
    return snapPreference;
  }

  @Override
  protected int getVerticalSnapPreference() {
    return getSnapPreference();
  }

  /**
   * The listener is asked at start time, so the target can follow data that changed after build.
   * The RecyclerView must already have a LayoutManager.
   */
  public void startSmoothScroll(RecyclerView recyclerView) {
    if (targetViewPositionListener != null) {
      setTargetPosition(targetViewPositionListener.getTargetViewPosition());
    }
    recyclerView.getLayoutManager().startSmoothScroll(this);
  }

  /**
   * Allows to specify the snap preference for the scrolling behavior of the {@link DisneyLinearSmoothScroller}.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SnapPreference {
    /**
     * Same as {@link LinearSmoothScroller#SNAP_TO_START}.
     */
    int SNAP_TO_START = LinearSmoothScroller.SNAP_TO_START;
    /**
     * Same as {@link LinearSmoothScroller#SNAP_TO_END}.
     */
    int SNAP_TO_END = LinearSmoothScroller.SNAP_TO_END;
    /**
     * Same as {@link LinearSmoothScroller#SNAP_TO_ANY}.
     */
    int SNAP_TO_ANY = LinearSmoothScroller.SNAP_TO_ANY;
  }

  public interface TargetViewPositionListener {
    int getTargetViewPosition();
  }
}
