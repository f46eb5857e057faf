/*
 * Handles the jump dialog's cancel button by dismissing the dialog, so no page change happens and
 * the page listener is never called.
 */
package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.view.View;

class JumpCancelListener implements View.OnClickListener {
    final JumpDialog jumpDialog;

    private final Dialog dialog;

    JumpCancelListener(JumpDialog jumpDialog, Dialog dialog) {
        this.jumpDialog = jumpDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
