/*
 * Moves the activity's pager to a position picked in the jump dialog.
 */
package com.oblalia.MarathiArc;

class JumpPageListener implements PageJumpListener {
        final MessageListActivity activity;

        JumpPageListener(MessageListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            // Only the upper bound is checked: with 20 messages, an entry of 25 gives position 24
            // and is ignored.
            if(position < activity.messages.size()) activity.pager.setCurrentItem(position,true);
        }

}
