/*
 * Shows the system's estimate of the active network's link bandwidth instead of timing a transfer;
 * it reads the values once in onCreate and never refreshes them.
 */
package com.zennora.password.community.connect.community_speed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.databinding.ActivitySpeedmeterBinding;

import java.util.Locale;

public class InternetSpeedActivity extends AppCompatActivity {

    ActivitySpeedmeterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpeedmeterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both labels are found inside meterLayout by id rather than through fields on the
        // binding.
        TextView downloadSpeedText = binding.meterLayout.findViewById(R.id.downloadSpeedText);
        TextView uploadSpeedText = binding.meterLayout.findViewById(R.id.uploadSpeedText);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The link bandwidths are the system's estimates for the active network, in kbps.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // A null result shows the no-network message and clears the upload label.
        if (capabilities == null) {
            downloadSpeedText.setText("No active network");
            uploadSpeedText.setText("");
        } else {
            downloadSpeedText.setText("Download: " + toMbps(capabilities.getLinkDownstreamBandwidthKbps()));
            uploadSpeedText.setText("Upload: " + toMbps(capabilities.getLinkUpstreamBandwidthKbps()));
        }
    }

    private static String toMbps(int kbps) {
        // The value is divided by 1000, not 1024: 1500 kbps gives "1.5 Mbps". Locale.US keeps the
        // decimal separator a dot on every device.
        return String.format(Locale.US, "%.1f Mbps", kbps / 1000f);
    }
}
