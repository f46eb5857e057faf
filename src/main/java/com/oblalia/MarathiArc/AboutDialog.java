/*
 * Builds a title-less, cancelable dialog from the about layout and wires three click listeners
 * into it. A tap on the root view closes the dialog. The rate and more-apps buttons run their
 * AppUtils action and then close it. Each listener gets this fragment and the built Dialog.
 */
package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class AboutDialog extends android.support.v4.app.DialogFragment {

    public static AboutDialog newInstance() {
        return new AboutDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must come before setContentView, since window features can't be requested once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_about_us, null, false);
        view.setOnClickListener(new DismissClickListener(this, dialog));
        view.findViewById(R.id.btn_rate_app).setOnClickListener(new RateAppClickListener(this, dialog));
        view.findViewById(R.id.btn_more_apps).setOnClickListener(new MoreAppsClickListener(this, dialog));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        return dialog;
    }
}
