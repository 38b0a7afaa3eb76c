/*
 * Shows the static how-to-use screen with a titled toolbar whose back icon returns to the previous
 * screen.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HowtouseActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);

        ImageView backBtn = findViewById(R.id.backBtn);
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);

        toolbarTitle.setText("How to use");

        // Delegates to onBackPressed, so the toolbar icon behaves like the system back button.
        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });
    }
}
