/*
 * Gson maps the reply's JSON onto these fields; getData returns null when the reply has no data
 * key, and the stored text is read as getData().getMessageText().
 */
package com.zennora.password.community.connect.community_passcommunity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of add/message: the message as it was stored.
 */
public class ApiResponseMsgin {
    @SerializedName("status")
    private String status;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("wifiname")
        private String wifiName;
        /**
         * The key is message_text, separate from the envelope's own message field.
         */
        @SerializedName("message_text")
        private String messageText;

        public String getMessageText() {
            return messageText;
        }
    }
}
