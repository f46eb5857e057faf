/*
 * Feeds a ViewPager one page for each entry of the given message list, and builds each page's
 * fragment from that entry. The state-saving base class may destroy fragments that are off the
 * screen and create them again, so getItem can run more than once for the same position.
 */
package com.oblalia.MarathiArc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.oblalia.MarathiArc.MessageFragment;
import com.oblalia.MarathiArc.data.MessageItem;

import java.util.List;

/**
 * One MessageFragment a page, one page a message.
 */
public class MessagePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is kept by reference and not copied, and getCount reads its size on each call.
     */
    private final List<MessageItem> messages;

    public MessagePagerAdapter(FragmentManager fm, List<MessageItem> messages) {
        super(fm);
        this.messages = messages;
    }

    @Override
    public Fragment getItem(int position) {
        return MessageFragment.newInstance(messages.get(position));
    }

    @Override
    public int getCount() {
        return messages.size();
    }
}
