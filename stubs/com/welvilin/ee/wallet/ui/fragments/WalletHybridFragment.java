// Stand-in for the wallet UI SDK's (com.welvilin.ee.wallet.ui; not served by Maven Central) base
// fragment for hybrid wallet screens: a subclass builds the coordinator and its plugins in
// setupHybrid (called from onCreate), and this fragment shows the coordinator's web view.
package com.welvilin.ee.wallet.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator;
import com.welvilin.ee.ra.rahybrid.observer.LiveDataObserver;
import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin;

public abstract class WalletHybridFragment extends Fragment implements PageEventsPlugin.Listener {

    protected HybridCoordinator mHybridCoordinator;
    protected Activity mActivity;
    protected LiveDataObserver ssoTokenUpdateNotifyPlugin;
    protected LiveDataObserver walletTokenUpdateNotifyPlugin;
    protected BasePlugin walletModalSendMessagePlugin;
    protected BasePlugin walletModalTriggerPlugin;
    protected BasePlugin walletHybridTriggerPlugin;
    protected BasePlugin walletHybridSendMessagePlugin;
    private Object configuration;

    /** Builds mHybridCoordinator and its plugins, then calls configure. */
    protected abstract void setupHybrid();

    /** Keeps the screen's configuration (the wallet's hybrid config). */
    protected void configure(Object configuration) {
        this.configuration = configuration;
    }

    /** Called once the wallet token is stored, with the sign-in token passed to the page. */
    protected void onTokenStored(String ssoToken) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupHybrid();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        if (mHybridCoordinator != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(frame.getId(), mHybridCoordinator.getFragment())
                    .commit();
        }
        return frame;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onReady(WebView webView, String jsonResponse, String url) {
    }

    @Override
    public void didReceiveClose(String commandParameters) {
    }

    @Override
    public void didReceiveError(String webErrorMessage) {
    }
}
