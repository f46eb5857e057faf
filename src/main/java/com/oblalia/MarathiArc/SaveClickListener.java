/*
 * Handles a message page's save button; onClick only shows a short "Saved" toast in the fragment's
 * activity and stores nothing itself.
 */
package com.oblalia.MarathiArc;

import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final MessageFragment fragment;

    SaveClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(fragment.getActivity(), "Saved", Toast.LENGTH_SHORT).show();
    }
}
