package com.evtetec.wdpro.aligator;

/**
 * Kind of screen an activity shows, passed in the "aligator_extra_activity_type" extra: a
 * foundation screen (top level, with the tab bar) or a stacked screen on top of one.
 */
public enum ScreenType {
    FOUNDATION,
    STACK
}
