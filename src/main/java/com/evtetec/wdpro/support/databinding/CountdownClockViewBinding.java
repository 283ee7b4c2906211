/*
 * Wraps the views of the countdown_clock_view layout so callers reach each FlipTickerView digit,
 * CardView and TextView label through a typed field instead of repeated lookups. Either inflate
 * overload creates the view tree and hands its root to bind, which looks up all nineteen child ids
 * in turn and builds the binding only when every one is present. The root LinearLayout is stored
 * twice: as the private root and as the public welcomeCardsCountdownClock field. If a child is
 * missing, bind stops at the first absent id and throws a NullPointerException naming that id's
 * resource.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.FlipTickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * Every field is final and set once in the private constructor, so the view references held by one
 * binding never change.
 */
public final class CountdownClockViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to welcomeCardsCountdownClock, so
   * both fields refer to one view.
   */
  private final LinearLayout rootView;

  public final CardView cardHoursTens;

  public final CardView cardMinutesTens;

  public final CardView cardSecondsTens;

  public final FlipTickerView daysHundreds;

  public final CardView daysHundredsCardView;

  public final FlipTickerView daysTens;

  public final CardView daysTensCardView;

  public final TextView daysTextLabel;

  public final FlipTickerView daysUnits;

  public final CardView daysUnitsCardView;

  public final FlipTickerView hoursTens;

  public final TextView hoursTextLabel;

  public final FlipTickerView hoursUnits;

  public final FlipTickerView minutesTens;

  public final TextView minutesTextLabel;

  public final FlipTickerView minutesUnits;

  public final FlipTickerView secondsTens;

  public final TextView secondsTextLabel;

  public final FlipTickerView secondsUnits;

  public final LinearLayout welcomeCardsCountdownClock;

  /**
   * Private so that instances come only from bind, which calls it after all nineteen lookups
   * succeed; no field is therefore null.
   */
  private CountdownClockViewBinding(LinearLayout rootView,
      CardView cardHoursTens, CardView cardMinutesTens,
      CardView cardSecondsTens, FlipTickerView daysHundreds,
      CardView daysHundredsCardView, FlipTickerView daysTens,
      CardView daysTensCardView, TextView daysTextLabel,
      FlipTickerView daysUnits, CardView daysUnitsCardView,
      FlipTickerView hoursTens, TextView hoursTextLabel,
      FlipTickerView hoursUnits, FlipTickerView minutesTens,
      TextView minutesTextLabel, FlipTickerView minutesUnits,
      FlipTickerView secondsTens, TextView secondsTextLabel,
      FlipTickerView secondsUnits,
      LinearLayout welcomeCardsCountdownClock) {
    this.rootView = rootView;
    this.cardHoursTens = cardHoursTens;
    this.cardMinutesTens = cardMinutesTens;
    this.cardSecondsTens = cardSecondsTens;
    this.daysHundreds = daysHundreds;
    this.daysHundredsCardView = daysHundredsCardView;
    this.daysTens = daysTens;
    this.daysTensCardView = daysTensCardView;
    this.daysTextLabel = daysTextLabel;
    this.daysUnits = daysUnits;
    this.daysUnitsCardView = daysUnitsCardView;
    this.hoursTens = hoursTens;
    this.hoursTextLabel = hoursTextLabel;
    this.hoursUnits = hoursUnits;
    this.minutesTens = minutesTens;
    this.minutesTextLabel = minutesTextLabel;
    this.minutesUnits = minutesUnits;
    this.secondsTens = secondsTens;
    this.secondsTextLabel = secondsTextLabel;
    this.secondsUnits = secondsUnits;
    this.welcomeCardsCountdownClock = welcomeCardsCountdownClock;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied and the root is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  public static CountdownClockViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws a NullPointerException.
   */
  public static CountdownClockViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this returns the new root rather than parent;
    // parent only supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.countdown_clock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null ends the search, so each call reports only one
   * missing id even when several are absent.
   */
  public static CountdownClockViewBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // Example: if days_tens is absent, the five lookups before it succeed, id becomes
      // R.id.days_tens, the lookup returns null and the message ends with id/days_tens.
      id = R.id.card_hours_tens;
      CardView cardHoursTens = ViewBindings.findChildViewById(rootView, id);
      if (cardHoursTens == null) {
        break missingId;
      }

      id = R.id.card_minutes_tens;
      CardView cardMinutesTens = ViewBindings.findChildViewById(rootView, id);
      if (cardMinutesTens == null) {
        break missingId;
      }

      id = R.id.card_seconds_tens;
      CardView cardSecondsTens = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondsTens == null) {
        break missingId;
      }

      id = R.id.days_hundreds;
      FlipTickerView daysHundreds = ViewBindings.findChildViewById(rootView, id);
      if (daysHundreds == null) {
        break missingId;
      }

      id = R.id.days_hundreds_card_view;
      CardView daysHundredsCardView = ViewBindings.findChildViewById(rootView, id);
      if (daysHundredsCardView == null) {
        break missingId;
      }

      id = R.id.days_tens;
      FlipTickerView daysTens = ViewBindings.findChildViewById(rootView, id);
      if (daysTens == null) {
        break missingId;
      }

      id = R.id.days_tens_card_view;
      CardView daysTensCardView = ViewBindings.findChildViewById(rootView, id);
      if (daysTensCardView == null) {
        break missingId;
      }

      id = R.id.days_text_label;
      TextView daysTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysTextLabel == null) {
        break missingId;
      }

      id = R.id.days_units;
      FlipTickerView daysUnits = ViewBindings.findChildViewById(rootView, id);
      if (daysUnits == null) {
        break missingId;
      }

      id = R.id.days_units_card_view;
      CardView daysUnitsCardView = ViewBindings.findChildViewById(rootView, id);
      if (daysUnitsCardView == null) {
        break missingId;
      }

      id = R.id.hours_tens;
      FlipTickerView hoursTens = ViewBindings.findChildViewById(rootView, id);
      if (hoursTens == null) {
        break missingId;
      }

      id = R.id.hours_text_label;
      TextView hoursTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextLabel == null) {
        break missingId;
      }

      id = R.id.hours_units;
      FlipTickerView hoursUnits = ViewBindings.findChildViewById(rootView, id);
      if (hoursUnits == null) {
        break missingId;
      }

      id = R.id.minutes_tens;
      FlipTickerView minutesTens = ViewBindings.findChildViewById(rootView, id);
      if (minutesTens == null) {
        break missingId;
      }

      id = R.id.minutes_text_label;
      TextView minutesTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextLabel == null) {
        break missingId;
      }

      id = R.id.minutes_units;
      FlipTickerView minutesUnits = ViewBindings.findChildViewById(rootView, id);
      if (minutesUnits == null) {
        break missingId;
      }

      id = R.id.seconds_tens;
      FlipTickerView secondsTens = ViewBindings.findChildViewById(rootView, id);
      if (secondsTens == null) {
        break missingId;
      }

      id = R.id.seconds_text_label;
      TextView secondsTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsTextLabel == null) {
        break missingId;
      }

      id = R.id.seconds_units;
      FlipTickerView secondsUnits = ViewBindings.findChildViewById(rootView, id);
      if (secondsUnits == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because findChildViewById searches only below the
      // root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout welcomeCardsCountdownClock = (LinearLayout) rootView;

      return new CountdownClockViewBinding((LinearLayout) rootView, cardHoursTens, cardMinutesTens, cardSecondsTens, daysHundreds, daysHundredsCardView, daysTens, daysTensCardView, daysTextLabel, daysUnits, daysUnitsCardView, hoursTens, hoursTextLabel, hoursUnits, minutesTens, minutesTextLabel, minutesUnits, secondsTens, secondsTextLabel, secondsUnits, welcomeCardsCountdownClock);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
