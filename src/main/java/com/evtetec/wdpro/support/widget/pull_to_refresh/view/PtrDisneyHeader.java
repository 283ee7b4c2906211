/*
 * Pull-to-refresh header that inflates a fixed layout into itself and updates its message text as
 * the container reports refresh stages. Every constructor runs the same setup and then hands off
 * to the subclass hook. Subclasses supply the prepare and begin messages and handle completion,
 * while reset and position changes leave the header untouched.
 */
package com.evtetec.wdpro.support.widget.pull_to_refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.pull_to_refresh.handler.PtrUIHandler;
import com.evtetec.wdpro.support.widget.pull_to_refresh.indicator.PtrIndicator;

/**
 * Refresh header that shows a message while preparing and performing a refresh.
 */
public abstract class PtrDisneyHeader extends FrameLayout implements PtrUIHandler {

    protected TextView messageTextView;

    protected PtrDisneyHeader(final Context context) {
        super(context);
        initView();
    }

    protected PtrDisneyHeader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected PtrDisneyHeader(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflating with a null parent gives a detached view, which addView below then attaches to
        // this frame.
        View root = View.inflate(getContext(), R.layout.pull_to_refresh_disney_header, null);

        messageTextView = (TextView) root.findViewById(R.id.textview_ptr_message);

        addView(root);

        // This runs after messageTextView is assigned, so a subclass can style it here; the
        // subclass's own field initializers have not run yet at this point.
        initCustomAttributes();
    }

    protected abstract void initCustomAttributes();

    /**
     * The int goes to setText(int), so it must be a string resource id.
     */
    protected abstract int getPrepareRefreshMessage();

    protected abstract String getRefreshBeginMessage();

    protected abstract void onRefreshComplete();

    @Override
    public void onUIRefreshBegin(final PtrBaseContainer base) {
        messageTextView.setText(getRefreshBeginMessage());
    }

    @Override
    public void onUIRefreshComplete(final PtrBaseContainer base) {
        onRefreshComplete();
    }

    @Override
    public void onUIRefreshPrepare(final PtrBaseContainer base) {
        messageTextView.setText(getPrepareRefreshMessage());
    }

    @Override
    public void onUIReset(final PtrBaseContainer base) {
    }

    @Override
    public void onUIPositionChange(final PtrBaseContainer base, final boolean isUnderTouch,
                                   final byte status, final PtrIndicator indicator) {

    }
}
