/*
 * Shows one message per pager page. The arguments carry a MessageItem. Once the view exists, the
 * message text is drawn in the bundled font with a quote image in front, and the message id goes
 * into a second label. onCreate loads the font and onCreateView looks up the views, so both are
 * ready when onViewCreated fills them.
 */
package com.oblalia.MarathiArc;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.oblalia.MarathiArc.data.MessageItem;

public class MessageFragment extends Fragment {
    private TextView messageView,shadowView;
    private Button saveButton;
    public Typeface font;

    /**
     * The message travels in the arguments under "LoveData", so it must be Serializable; onViewCreated(View,
     * Bundle) reads the same key.
     */
    public static MessageFragment newInstance(MessageItem data) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putSerializable("LoveData", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        messageView = (TextView) view.findViewById(R.id.lbl_just_text1);
        shadowView = (TextView) view.findViewById(R.id.lbl_shad);
        saveButton = (Button) view.findViewById(R.id.btn_save);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        font= Typeface.createFromAsset(getActivity().getAssets(),"fonts/Just");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the key, nothing is filled in and the save button gets no listener.
        if (getArguments().containsKey("LoveData")) {
            MessageItem data = (MessageItem) getArguments().getSerializable("LoveData");
            messageView.setTypeface(font,Typeface.BOLD_ITALIC);
            shadowView.setText(""+data.id);
            String text = data.text.trim();
            // The leading space is a placeholder that the ImageSpan covers. For "hello" the string
            // becomes " hello", and span 0..1 turns that space into the quote image.
            SpannableString ss = new SpannableString(" "+text);
            Drawable d = getResources().getDrawable(R.drawable.ic_left_quote_shad);
            Drawable d1 = getResources().getDrawable(R.drawable.ic_right_quote);
            // An ImageSpan draws nothing unless its drawable has bounds, so each drawable is sized
            // to its own intrinsic width and height.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            d1.setBounds(0, 0, d1.getIntrinsicWidth(), d1.getIntrinsicHeight());
            ImageSpan imageSpan =new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            ImageSpan imageSpan2 = new ImageSpan(d1,ImageSpan.ALIGN_BOTTOM);
            // opening quote image, left out for funny (3) and tomane (9) messages
            if(data.type !=3 && data.type !=9) ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            messageView.setText(ss);
            saveButton.setOnClickListener(new SaveClickListener(this));
        }
    }

}
