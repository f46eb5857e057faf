/*
 * Builds a title-less, cancelable dialog from the disclaimer layout; a tap anywhere on its root
 * view closes it through DisclaimerDismissListener.
 */
package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class DisclaimerDialog extends android.support.v4.app.DialogFragment{

    public static DisclaimerDialog newInstance(){
        return new DisclaimerDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Has to run before setContentView below, since window features can't be requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_disclaimer,null,false);
        view.setOnClickListener(new DisclaimerDismissListener(this,dialog));
        dialog.setContentView(view);
        // Lets the back key close the dialog as well.
        dialog.setCancelable(true);
        return dialog;
    }

}
