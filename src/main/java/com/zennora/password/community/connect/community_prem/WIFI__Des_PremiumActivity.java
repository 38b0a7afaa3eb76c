/*
 * Binds the premium description layout and fills both of its text views from one saved price
 * string.
 */
package com.zennora.password.community.connect.community_prem;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennora.password.community.connect.databinding.ActivityPremiumDescountBinding;

/**
 * Premium description screen that HomeActivity opens at the click count. It shows the price that
 * PremiumActivity saved from the store, with the discount line.
 */
public class WIFI__Des_PremiumActivity extends AppCompatActivity {
    ActivityPremiumDescountBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPremiumDescountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Until a price has been saved, the fallback "1.99 USD " is shown, trailing space
        // included, in both the price and the offer line.
        String price = getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("price", "1.99 USD ");
        binding.priceText.setText(price);
        binding.discountText.setText("Special offer: remove all ads for " + price);
    }
}
