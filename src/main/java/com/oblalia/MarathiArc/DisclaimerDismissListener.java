/*
 * Click handler that closes the disclaimer dialog it was built with; it stores the
 * DisclaimerDialog reference, but onClick only uses the Dialog.
 */
package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.view.View;

class DisclaimerDismissListener implements View.OnClickListener {
    final DisclaimerDialog disclaimerDialog;

    private final Dialog dialog;

    DisclaimerDismissListener(DisclaimerDialog disclaimerDialog, Dialog dialog) {
        this.disclaimerDialog = disclaimerDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
