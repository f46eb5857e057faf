package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Title-less about box. Tapping anywhere closes it; its two buttons open the rating page or more
 * apps and then close it.
 */
public class AboutDialog extends android.support.v4.app.g {

    public static AboutDialog newInstance() {
        AboutDialog dialog = new AboutDialog();
        return dialog;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        Dialog dialog = super.c(savedInstanceState);
        // Has to come before setContentView, or Android throws.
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
