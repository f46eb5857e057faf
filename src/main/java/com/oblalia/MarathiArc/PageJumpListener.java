/*
 * Callback that takes a 0-based pager position; JumpConfirmListener converts the typed page before
 * calling it.
 */
package com.oblalia.MarathiArc;

public interface PageJumpListener {
    void onPageSelected(int page);
}
