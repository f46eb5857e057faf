/*
 * Handles the about dialog's rate button by running AppUtils.rateApp with the activity hosting the
 * dialog, then dismissing the dialog.
 */
package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.view.View;

import com.oblalia.MarathiArc.utils.AppUtils;

class RateAppClickListener implements View.OnClickListener {
    final AboutDialog aboutDialog;

    private final Dialog dialog;

    RateAppClickListener(AboutDialog aboutDialog, Dialog dialog) {
        this.aboutDialog = aboutDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.rateApp(aboutDialog.getActivity());
        dialog.dismiss();
    }
}
