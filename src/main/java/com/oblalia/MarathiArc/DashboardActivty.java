/*
 * Shows the main menu of message categories and sends the user into MessageListActivity for the
 * chosen one. Each category button is bound to onClick, which turns the button id into a number
 * from 1 to 9 and passes it as the "DB_TYPE" extra. MessageListActivity reads that number to pick
 * the label, icon and data set. The options menu covers sharing, rating, more apps, suggestions
 * and the about and disclaimer dialogs.
 */
package com.oblalia.MarathiArc;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalia.MarathiArc.utils.AppUtils;

public class DashboardActivty extends BaseActivity implements View.OnClickListener {

    private LinearLayout menuGrid;


    private void openSuggestions() {
        AppUtils.sendSuggestions(this);
    }

    /**
     * Sends a plain-text promotion through the system chooser, so the user picks the target app
     * each time; the subject and body go in as EXTRA_SUBJECT and EXTRA_TEXT.
     */
    private void shareApp() {
        String shareBody =  "Marathi Messages Arc is unique collection of the best marathi messages for all the occasions.\n\n";
        shareBody += "https://play.google.com/store/apps/details?id=com.example.marathiarc";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Marathi Messages Arc");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, MessageListActivity.class);
        // Stays 0 if the clicked view matches none of the nine buttons. These numbers must match
        // the cases in MessageListActivity.showType; for example, btn_poem gives 4, which shows
        // the poems label and icon there.
        int type = 0;
        switch (v.getId()) {
            case R.id.btn_love:
                type = 1;
                break;
            case R.id.btn_friends:
                type = 2;
                break;
            case R.id.btn_funny:
                type = 3;
                break;
            case R.id.btn_poem:
                type = 4;
                break;
            case R.id.btn_emotional:
                type = 5;
                break;
            case R.id.btn_inspiration:
                type = 6;
                break;
            case R.id.btn_quotes:
                type = 7;
                break;
            case R.id.btn_mhani:
                type = 8;
                break;
            case R.id.btn_tomane:
                type = 9;
                break;
        }
        // Read back by MessageListActivity.onCreate, where dbType keeps 0 if the extra is absent.
        intent.putExtra("DB_TYPE", type);
        startActivity(intent);
        // Replaces the default activity transition with a fade when the list opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        menuGrid = (LinearLayout) findViewById(R.id.ll_menu_grid);
        AppUtils.setupMenuGrid(this, menuGrid);

        // All nine category buttons share this activity as their listener, and onClick tells them
        // apart by view id.
        findViewById(R.id.btn_love).setOnClickListener(this);
        findViewById(R.id.btn_friends).setOnClickListener(this);
        findViewById(R.id.btn_funny).setOnClickListener(this);
        findViewById(R.id.btn_poem).setOnClickListener(this);
        findViewById(R.id.btn_emotional).setOnClickListener(this);
        findViewById(R.id.btn_inspiration).setOnClickListener(this);
        findViewById(R.id.btn_quotes).setOnClickListener(this);
        findViewById(R.id.btn_mhani).setOnClickListener(this);
        findViewById(R.id.btn_tomane).setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.launcher, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always reports the item as handled by returning true, whatever the superclass or the
        // switch decided.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_share_app:
                shareApp();
                break;
            case R.id.action_more_apps:
                AppUtils.showMoreApps(this);
                break;
            case R.id.action_rate_app:
                AppUtils.rateApp(this);
                break;
            case R.id.action_suggestions:
                openSuggestions();
                break;
            case R.id.action_about_us:
                // Each dialog uses its class's simple name as its fragment tag.
                AboutDialog.newInstance().show(getSupportFragmentManager(), AboutDialog.class.getSimpleName());
                break;
            case R.id.action_disclaimer:
                DisclaimerDialog.newInstance().show(getSupportFragmentManager(), DisclaimerDialog.class.getSimpleName());
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
