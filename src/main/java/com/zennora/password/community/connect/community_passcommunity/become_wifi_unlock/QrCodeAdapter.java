/*
 * Shows saved QR entries in a RecyclerView, with one row per element of a list supplied by the
 * caller. Each row displays the entry's location and network password text. The delete icon
 * removes the entry's key from the "QrCodeData" shared preferences and then removes the element
 * from that same list, notifying the adapter so that only that row animates out. Storage and the
 * on-screen list are updated separately, so the caller's list and the preferences stay in step
 * only through this delete path.
 */
package com.zennora.password.community.connect.community_passcommunity.become_wifi_unlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.community.connect.community_passcommunity.R;

import java.util.List;

public class QrCodeAdapter extends RecyclerView.Adapter<QrCodeAdapter.QrCodeViewHolder> {

    /**
     * The caller's list is held by reference, so deletes here also change the caller's list, and
     * outside changes must be followed by a notify call.
     */
    private List<QrCodeData> qrCodeDataList;

    public QrCodeAdapter(List<QrCodeData> qrCodeDataList) {
        this.qrCodeDataList = qrCodeDataList;
    }

    @NonNull
    @Override
    public QrCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qr_code, parent, false);
        return new QrCodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QrCodeViewHolder holder, int position) {
        QrCodeData qrCodeData = qrCodeDataList.get(position);
        holder.bind(qrCodeData);
    }

    @Override
    public int getItemCount() {
        // Tracks the current list size, which shrinks by one with each delete.
        return qrCodeDataList.size();
    }

    public class QrCodeViewHolder extends RecyclerView.ViewHolder {

        private TextView locationTextView;
        private TextView networkPasswordTextView;
        private ImageView deleteButton;

        public QrCodeViewHolder(@NonNull View itemView) {
            super(itemView);

            locationTextView = itemView.findViewById(R.id.txtLocation);
            networkPasswordTextView = itemView.findViewById(R.id.txtNetworkPassword);
            deleteButton = itemView.findViewById(R.id.deleteButton);
        }
        /**
         * Runs again each time a recycled holder is reused, replacing the click listener so that
         * it captures this bind's qrCodeData rather than an earlier one.
         */
        public void bind(QrCodeData qrCodeData) {
            locationTextView.setText("Location:- " + qrCodeData.getLocation());

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing a key that is not present in the preferences leaves them unchanged.
                    String key = qrCodeData.getKey();

                    SharedPreferences preferences = v.getContext().getSharedPreferences("QrCodeData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.remove(key);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the deletion does not block the click.
                    editor.apply();





                    // A second tap before the removal is laid out finds no position.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Remove the item from the list
                    qrCodeDataList.remove(position);
                    // The position is read at click time, not at bind time, because earlier
                    // deletes shift rows; for example, a row bound at index 3 is at index 2 once
                    // row 0 is removed.
                    notifyItemRemoved(position);
                }
            });
            // This text is set after the listener is attached, so it also refreshes on every
            // rebind.
            networkPasswordTextView.setText("want WIFI:- " + qrCodeData.getNetworkPassword());




        }
    }
}
