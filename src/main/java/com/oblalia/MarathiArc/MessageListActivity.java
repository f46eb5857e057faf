/*
 * Pages through the messages of one category picked on the dashboard. onCreate reads the DB_TYPE
 * number, and showType uses it to set the header and open a MessageDatabase for that category. The
 * messages are then loaded into a ViewPager, which returns to the page last saved for that number.
 * PageChangeListener keeps currentMessage, the position label and the saved page in step as the
 * user swipes. onClick copies or shares currentMessage, picks a random page, or opens JumpDialog
 * to go to a typed page number, and several fields are package-visible because those listener
 * classes read and write them.
 */
package com.oblalia.MarathiArc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.oblalia.MarathiArc.adapter.MessagePagerAdapter;
import com.oblalia.MarathiArc.data.MessageDatabase;
import com.oblalia.MarathiArc.data.MessageItem;
import com.oblalia.MarathiArc.data.Preferences;
import com.oblalia.MarathiArc.utils.AppUtils;
import com.oblalia.MarathiArc.views.PageTransformer;

import java.util.List;
import java.util.Random;

public class MessageListActivity extends BaseActivity implements View.OnClickListener {

    private TextView typeLabel;
    private ImageView typeImage;
    /**
     * Also moved by JumpPageListener when a page is picked in the jump dialog.
     */
    ViewPager pager;
    private MessagePagerAdapter pagerAdapter;
    private MessageDatabase messageDatabase;
    private String messageType;
    /**
     * Rewritten by PageChangeListener as "[n/total]" on each page change.
     */
    TextView positionLabel;
    public Typeface font;
    private ImageButton btnRandom;
    private ImageButton btnCopy;
    private ImageButton btnBookmark;
    private ImageButton btnShare;
    private ImageButton btnGoto;
    /**
     * Category number from the DB_TYPE extra: 1 to 9 from the dashboard, or 0 if the extra is
     * absent. It also keys the saved page; for example, "LastSavedPosition_4" for poems.
     */
    int dbType = 0;
    /**
     * Loaded once in onCreate; PageChangeListener and JumpPageListener both index into it.
     */
    List<MessageItem> messages;
    /**
     * The message on the shown page, set in onCreate and then on each page change; copy and share
     * act on it.
     */
    MessageItem currentMessage;


    /**
     * Maps the category number to a data-set name, a header label and an icon, then opens
     * messageDatabase on that name, so it must run before anything reads messageDatabase. For 0 or
     * any number outside 1 to 9, the name stays "Emot", the label stays empty and the image id
     * stays 0. The name also prefixes shared image files.
     */
    private void showType(int type) {
        this.messageType="Emot";
        String typeLabelStr = "";
        int imageId = 0;
        switch (type) {
            case 1:
                this.messageType="Love";
                typeLabelStr = getString(R.string.lbl_prem);
                imageId = R.drawable.ic_love;
                break;
            case 2:
                this.messageType="Friendship";
                typeLabelStr = getString(R.string.lbl_friends);
                imageId = R.drawable.ic_social_people;
                break;
            case 3:
                this.messageType="Funny";
                typeLabelStr = getString(R.string.lbl_funny);
                imageId = R.drawable.ic_funny;
                break;
            case 5:
                this.messageType="Emot";
                typeLabelStr = getString(R.string.lbl_emotional);
                imageId = R.drawable.ic_emotional;
                break;
            case 6:
                this.messageType="Inspire";
                typeLabelStr = getString(R.string.lbl_inspiration);
                imageId = R.drawable.ic_inspiration;
                break;
            case 7:
                this.messageType="Quotes";
                typeLabelStr = getString(R.string.lbl_quote);
                imageId = R.drawable.ic_quote;
                break;
            case 8:
                this.messageType="Mhani";
                typeLabelStr = getString(R.string.lbl_mhani);
                imageId = R.drawable.ic_mhani;
                break;
            case 9:
                this.messageType="Tomane";
                typeLabelStr = getString(R.string.lbl_tomane);
                imageId = R.drawable.ic_tomane;
                break;
           case 4:
                this.messageType="Poems";
                typeLabelStr = getString(R.string.lbl_charoli);
                imageId = R.drawable.ic_poems;
                break;
        }
        messageDatabase=new MessageDatabase(this,this.messageType);
        typeLabel.setText(typeLabelStr + "  ");
        typeImage.setImageResource(imageId);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        String text;
        int screenwidth=0,screenheight=0;
        switch (v.getId()) {
            case R.id.btn_random:
                Random mRandom=new Random();
                // Gives an index from 0 to size-1. If it differs from the shown page, the pager
                // change fires PageChangeListener, which updates currentMessage and the label.
                int nextInt = mRandom.nextInt(messages.size());
                pager.setCurrentItem(nextInt,true);
                break;
            case R.id.btn_copy:
                if (null != currentMessage) {
                    text = "\"" + currentMessage.text + "\"";
                    AppUtils.copyToClipboard(this, text);
                    Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_share:
                if (null != currentMessage) {
                    // If getRealSize is not available, the error is caught and screenwidth and
                    // screenheight come from the display metrics.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        try{
                            display.getRealSize(size);

                            screenwidth = size.x;
                            screenheight = size.y;
                        }catch (NoSuchMethodError e) {
                            Log.i("error", "it can't work");
                            screenwidth = getResources().getDisplayMetrics().widthPixels;
                            screenheight = getResources().getDisplayMetrics().heightPixels;
                        }
                    } else {
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        screenwidth = metrics.widthPixels;
                        screenheight = metrics.heightPixels;
                    }

                    // the message is rendered as an image and shared as a file
                    text = currentMessage.text.trim();
                    // The bitmap is drawn at full screen width in the same font the pages use,
                    // which onCreate loads.
                    Bitmap bitmap = AppUtils.createTextImage(this, font, text, screenwidth, AppUtils.dpToPx(25));
                    // Names the file after the category and message id, e.g. "Love_12" for message
                    // 12 in the love list.
                    String imageName=messageType+"_"+currentMessage.id;
                    String path = AppUtils.saveImage(this, bitmap,imageName);
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    Uri imageUri = Uri.parse("file://" + path);
                    sendIntent.setType("*/*");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "For more download app from http://short.example/marathiarc");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(sendIntent);
                }
                break;
            case R.id.btn_goto:
                JumpDialog dialog = JumpDialog.newInstance();
                dialog.show(getSupportFragmentManager(), JumpDialog.class.getSimpleName());
                // Set after show(...) is called. JumpConfirmListener reads it only on click and skips
                // the jump while it is null.
                dialog.setPageListener(new JumpPageListener(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        getActionBar().hide();
        Intent intent=getIntent();
        // Without the extra, dbType keeps its initial 0.
        if (intent.hasExtra("DB_TYPE")) {
            dbType = getIntent().getExtras().getInt("DB_TYPE");
        }
        pager = (ViewPager) findViewById(R.id.pager);
        typeImage = (ImageView) findViewById(R.id.img_message_type);
        typeLabel = (TextView) findViewById(R.id.lbl_message_type);
        positionLabel = (TextView) findViewById(R.id.lbl_current_position);

        // showType creates messageDatabase, so it must come before getMessages below; likewise,
        // Preferences.init must precede the getInstance call.
        showType(dbType);
        Preferences.init(getApplicationContext());
        messages=messageDatabase.getMessages(dbType);

        pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), messages);
        pager.setAdapter(pagerAdapter);
        // Restores the page last shown for this category, so reopening the poems list returns to
        // the same message.
        int lastSavedPosition = Preferences.getInstance().getInt("LastSavedPosition_" + dbType);
        pager.setCurrentItem(lastSavedPosition, true);

        // Set by hand because PageChangeListener is attached only further down, after this
        // setCurrentItem, so it never sees the restored page. With saved position 4 of 20, the
        // label reads "[5/20]".
        currentMessage = messages.get(lastSavedPosition);
        positionLabel.setText("[" + (lastSavedPosition + 1) + "/" + messages.size() + "]");
        pager.setPageTransformer(true, new PageTransformer());
        // From here on, each page change saves its position under the same key read above.
        pager.setOnPageChangeListener(new PageChangeListener(this));

        btnRandom = (ImageButton) findViewById(R.id.btn_random);
        btnCopy = (ImageButton) findViewById(R.id.btn_copy);
        btnBookmark = (ImageButton) findViewById(R.id.btn_bookmark);
        btnShare = (ImageButton) findViewById(R.id.btn_share);
        btnGoto = (ImageButton) findViewById(R.id.btn_goto);

        btnRandom.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnBookmark.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnGoto.setOnClickListener(this);
        // Loaded last in onCreate; it is only needed once the share button is tapped.
        font = Typeface.createFromAsset(
                getAssets(), "fonts/Just");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Applies the fade animations as the activity is paused, such as when the list is closed.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
