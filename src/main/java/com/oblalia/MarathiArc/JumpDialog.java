/*
 * Asks the user for a page number and hands it on for the pager to move to. The cancel button and
 * a tap on the root view both just close the dialog. The jump button goes to JumpConfirmListener,
 * which reads the EditText and calls pageListener. The caller sets pageListener through
 * setPageListener; until then, a confirmed number is dropped and the dialog simply closes.
 */
package com.oblalia.MarathiArc;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

public class JumpDialog extends android.support.v4.app.DialogFragment {
    PageJumpListener pageListener;

    public static JumpDialog newInstance() {
        return new JumpDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setPageListener(PageJumpListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_jump, null, false);
        view.setOnClickListener(new JumpDismissListener(this, dialog));
        EditText pageInput = (EditText) view.findViewById(R.id.edt);
        view.findViewById(R.id.btnCancel).setOnClickListener(new JumpCancelListener(this, dialog));
        view.findViewById(R.id.btnJump).setOnClickListener(new JumpConfirmListener(this, pageInput, dialog));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        return dialog;
    }
}
