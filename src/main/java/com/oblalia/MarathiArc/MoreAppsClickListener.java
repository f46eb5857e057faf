/*
 * Handles the about dialog's more-apps button by running AppUtils.showMoreApps with the hosting
 * activity and then closing the dialog.
 */
package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.view.View;

import com.oblalia.MarathiArc.utils.AppUtils;

class MoreAppsClickListener implements View.OnClickListener {
    final AboutDialog aboutDialog;

    private final Dialog dialog;

    MoreAppsClickListener(AboutDialog aboutDialog, Dialog dialog) {
        this.aboutDialog = aboutDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showMoreApps(aboutDialog.getActivity());
        dialog.dismiss();
    }
}
