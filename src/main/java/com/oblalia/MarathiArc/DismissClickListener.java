/*
 * Closes the about dialog on any click of the view it is attached to; it stores the AboutDialog
 * reference, but onClick needs only the Dialog.
 */
package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AboutDialog aboutDialog;

    private final Dialog dialog;

    DismissClickListener(AboutDialog aboutDialog, Dialog dialog) {
        this.aboutDialog = aboutDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
