/*
 * Shows the about screen. It sets up the shared toolbar through ActionBarHelper, then wires two
 * buttons and two image views to separate click listeners. Each listener receives this activity so
 * it can start an email, a share action or a web page. The Up arrow returns through
 * ResultLauncher.goBack.
 */
package com.welvito.hydraulic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import com.welvito.hydraulic.util.ActionBarHelper;
import com.welvito.hydraulic.util.ResultLauncher;

public class AboutUsActivity extends AppCompatActivity {
    private Toolbar toolbar;

    private Button emailButton, shareButton;
    private ImageView firstTextImage, secondTextImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        toolbar = findViewById(R.id.toolbar_app);
        setSupportActionBar(toolbar);
        // The static field is overwritten with this activity's bar before setupActionBar runs;
        // every activity here does the same before its own setup call.
        ActionBarHelper.actionBar = getSupportActionBar();
        ActionBarHelper.setupActionBar(AboutUsActivity.this, R.drawable.img_actionbar_logo, R.string.action_aboutus);
        // getSupportActionBar is not null at this point because setSupportActionBar was just given
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emailButton = findViewById(R.id.Button_aboutus_email);
        shareButton = findViewById(R.id.Button_aboutus_share);
        firstTextImage = findViewById(R.id.ImageView_aboutus_text1);
        secondTextImage = findViewById(R.id.ImageView_aboutus_text2);

        emailButton.setOnClickListener(new EmailClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        firstTextImage.setOnClickListener(new WebsiteClickListener(this));
        secondTextImage.setOnClickListener(new SecondWebsiteClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After goBack, control still reaches the superclass call below, whose result is
                // returned.
                ResultLauncher.goBack(this, 0, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
