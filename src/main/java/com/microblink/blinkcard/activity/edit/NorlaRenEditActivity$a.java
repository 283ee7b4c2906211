package com.microblink.blinkcard.activity.edit;

import android.view.View;

class NorlaRenEditActivity$a
implements View.OnClickListener {
    final NorlaRenEditActivity this$0;

    /**
     * Keeps the enclosing activity and passes it to NorlaRenEditActivity.o0 on every click.
     */
    NorlaRenEditActivity$a(NorlaRenEditActivity norlaRenEditActivity) {
        this.this$0 = norlaRenEditActivity;
    }

    public void onClick(View view) {
        NorlaRenEditActivity.o0(this.this$0);
    }
}
