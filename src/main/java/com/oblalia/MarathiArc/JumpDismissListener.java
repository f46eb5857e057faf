/*
 * Closes the jump dialog when its root view is clicked, the same as the cancel button does; only
 * the Dialog is used in onClick.
 */
package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.view.View;

class JumpDismissListener implements View.OnClickListener {
    final JumpDialog jumpDialog;

    private final Dialog dialog;

    JumpDismissListener(JumpDialog jumpDialog, Dialog dialog) {
        this.jumpDialog = jumpDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
