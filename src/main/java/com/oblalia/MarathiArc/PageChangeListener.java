/*
 * Keeps MessageListActivity in step with the pager. Only onPageSelected does any work: it saves
 * the new position per category and refreshes the current message and the position label.
 */
package com.oblalia.MarathiArc;

import android.support.v4.view.ViewPager;

import com.oblalia.MarathiArc.data.Preferences;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MessageListActivity activity;

    PageChangeListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The key matches the one MessageListActivity.onCreate reads, e.g. "LastSavedPosition_2"
        // for friendship.
        Preferences.getInstance().putInt("LastSavedPosition_" + activity.dbType, position);
        activity.currentMessage = activity.messages.get(position);
        activity.positionLabel.setText("[" + (position + 1) + "/" + activity.messages.size() + "]");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
