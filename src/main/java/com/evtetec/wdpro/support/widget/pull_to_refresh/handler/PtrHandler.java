package com.evtetec.wdpro.support.widget.pull_to_refresh.handler;

import android.view.View;

import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrBaseContainer;

/**
 * Decides whether a pull may start a refresh, and runs the refresh.
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrBaseContainer frame, View content, View header);

    void onRefreshBegin(PtrBaseContainer frame);
}
