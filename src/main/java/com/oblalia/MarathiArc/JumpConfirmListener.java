package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Turns the typed 1-based page number into a 0-based index for the listener.
 */
class JumpConfirmListener implements View.OnClickListener {
    final JumpDialog jumpDialog;

    private final EditText pageInput;
    private final Dialog dialog;

    JumpConfirmListener(JumpDialog jumpDialog, EditText pageInput, Dialog dialog) {
        this.jumpDialog = jumpDialog;
        this.pageInput = pageInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty input shows a toast and leaves the dialog open.
        if(!TextUtils.isEmpty(pageInput.getText().toString())) {
            int page;
            try {
                page = Integer.parseInt(pageInput.getText().toString());
            } catch (NumberFormatException e) {
                // a number too long for an int lies past the end, like any other page too far
                page = Integer.MAX_VALUE;
            }
            // pages are shown 1-based, the pager is 0-based
            if(jumpDialog.pageListener != null) jumpDialog.pageListener.onPageSelected(page-1);
            // Closed only after a number was entered, whether or not a listener was set.
            dialog.dismiss();
        } else
            Toast.makeText(jumpDialog.getActivity(),"Enter Page number",Toast.LENGTH_SHORT).show();
    }
}
