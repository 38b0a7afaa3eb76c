/*
 * Shows saved Wi-Fi entries in a RecyclerView, binding the name, date, password and a Glide-loaded
 * banner for each row. The edit button hands the row's wifi id to the listener. The delete button
 * opens a confirmation dialog that removes the row from the list, writes the remaining list as
 * JSON to two SharedPreferences stores and sends a delete request to the server. The adapter keeps
 * the list reference it is given, so deletions change the caller's list as well, and
 * setWifiDetails swaps in a new one.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zennora.password.community.connect.database.WifiDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WifiDetailsAdapter extends RecyclerView.Adapter<WifiDetailsAdapter.ViewHolder> {

    /**
     * May be null, which getItemCount treats as empty. Deletion removes items from this same list
     * object.
     */
    List<WifiDetails> wifiDetailsList;
    final Context context;
    /**
     * May be null, in which case edit clicks do nothing.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int wifiId);
    }

    public WifiDetailsAdapter(List<WifiDetails> wifiDetailsList, Context context, OnItemClickListener listener) {
        this.wifiDetailsList = wifiDetailsList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WifiDetails wifiDetails = wifiDetailsList.get(position);

        holder.bind(wifiDetails, context);

        // Each bind installs a new listener over the previous one, so a recycled holder reports
        // the id of the row it now shows.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(wifiDetails.getWifiId());
                }
            }
        });

        String bannerUrl = wifiDetails.getBanner();
        // A null banner gets the fallback drawable. It has to be set explicitly, and a load still
        // pending for the previous row cleared, or a recycled holder would show that row's image.
        if (bannerUrl != null) {
            RequestManager requestManager = Glide.with(context);
            // The image is center-cropped and cached on disk in both original and transformed
            // form.
            requestManager.as(Drawable.class)
                    .load(wifiDetails.getBanner())
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.bannerImage);
        } else {
            Glide.with(context).clear(holder.bannerImage);
            holder.bannerImage.setImageResource(R.drawable.notfoundwifi);
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog can't be cancelled, so only its two buttons close it.
                Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
                dialog.setContentView(R.layout.dailog2);
                dialog.setCancelable(false);
                TextView coinText = dialog.findViewById(R.id.coiammount);
                RelativeLayout privacyPolicyLayout = dialog.findViewById(R.id.privacyPolicyId);
                TextView privacyPolicyText = dialog.findViewById(R.id.privacyPolicyName);
                TextView messageText = dialog.findViewById(R.id.messageheding);
                TextView getCoinsButton = dialog.findViewById(R.id.getcoins);
                TextView yesButton = dialog.findViewById(R.id.yesbutton);
                LinearLayout layout2 = dialog.findViewById(R.id.layout2);

                // The shared dialog layout is reused: the coin and privacy-policy parts are hidden
                // and the texts are turned into a delete prompt.
                layout2.setVisibility(View.VISIBLE);
                privacyPolicyLayout.setVisibility(View.GONE);
                coinText.setVisibility(View.GONE);
                privacyPolicyText.setText("Delete");
                messageText.setText("Are you sure you want to delete this record?");
                getCoinsButton.setText("Delete");

                // This button performs the deletion, despite its id.
                getCoinsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind, because
                        // earlier deletions shift rows. NO_POSITION (holder detached or layout
                        // pending) skips removal and only closes the dialog.
                        int position = holder.getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION) {
                            // Update the local data list
                            wifiDetailsList.remove(position);
                            // Notify the adapter of the item removal
                            notifyItemRemoved(position);

                            // Saves the remaining list, not the removed item, under
                            // "wifiDetailsList" in the private "MyPrefs" file.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                            Gson gson = new Gson();
                            String wifiDetailsJson = gson.toJson(wifiDetailsList);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("wifiDetailsList", wifiDetailsJson);
                            editor.apply();

                            // Update the server-side data
                            int wifiId = wifiDetails.getWifiId();
                            ApiService apiService = WifiApiService.getRetrofitInstance().create(ApiService.class);
                            // The request is asynchronous. The local removal has already happened,
                            // whatever the server answers.
                            Call<ApiResponse> call = apiService.deleteWifi(wifiId);
                            call.enqueue(new Callback<ApiResponse>() {
                                @Override
                                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                    if (response.isSuccessful()) {
                                        ApiResponse apiResponse = response.body();
                                        // A toast appears only when the body's message is exactly
                                        // "success".
                                        if (apiResponse != null && apiResponse.getMessage().equals("success")) {
                                            Toast.makeText(context, "Delete success", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ApiResponse> call, Throwable t) {
                                }
                            });

                            notifyDataSetChanged();
                            // The same JSON goes under the same key in the default preferences as
                            // well, so both stores hold the post-deletion list.
                            SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor  editor1 = sharedPreferences1.edit();
                            Gson gson1 = new Gson();
                            String json = gson1.toJson(wifiDetailsList);
                            editor1.putString("wifiDetailsList", json);
                            editor1.apply();

                        }

                        // Closes the dialog whether or not a row was removed.
                        dialog.dismiss();
                    }
                });

                // This button only closes the dialog and acts as the cancel choice.
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return (wifiDetailsList != null ? wifiDetailsList.size() : 0);
    }

    /**
     * Keeps the new list by reference and redraws every row.
     */
    public void setWifiDetails(List<WifiDetails> wifiDetails) {
        this.wifiDetailsList = wifiDetails;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView wifiName;
        public final TextView date;
        public final TextView wifiPassword;
        public final TextView deleteButton;
        public final TextView editButton;
        public final ImageView bannerImage;
        public final LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            wifiName = itemView.findViewById(R.id.wifiname);
            date = itemView.findViewById(R.id.date);
            wifiPassword = itemView.findViewById(R.id.text);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            editButton = itemView.findViewById(R.id.mainHome);
            bannerImage = itemView.findViewById(R.id.img);
            TextView copyButton = itemView.findViewById(R.id.copy);
            container = itemView.findViewById(R.id.container);

            // The adapter's context has to implement View.OnCreateContextMenuListener, or this
            // cast throws when a holder is created.
            wifiPassword.setOnCreateContextMenuListener((View.OnCreateContextMenuListener) context);
        }

        /**
         * Makes the container visible on every bind, whatever a previous row did to it.
         */
        public void bind(final WifiDetails wifiDetails, Context context) {
            String name = wifiDetails.getWifiName();
            date.setText(wifiDetails.getDate());
            wifiName.setText(name);
            container.setVisibility(View.VISIBLE);
            wifiPassword.setText(wifiDetails.getWifiPassword());

        }
    }
}
