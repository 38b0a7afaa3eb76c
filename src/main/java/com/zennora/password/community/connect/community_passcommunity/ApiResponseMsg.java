/*
 * Maps the inbox reply from ApiService.getInbox, where the message key holds a list of InboxItem
 * entries that each group child message texts under a network name, unlike ApiResponse, where
 * message is plain text.
 */
package com.zennora.password.community.connect.community_passcommunity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponseMsg {
    @SerializedName("code")
    private int code;

    /**
     * A plain string under this key makes Gson parsing fail, since the field expects a JSON array.
     */
    @SerializedName("message")
    private List<InboxItem> message;

    @SerializedName("status")
    private String status;

    // Getters
    public int getCode() {
        return code;
    }

    public List<InboxItem> getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    // Message item class
    public class InboxItem {
        @SerializedName("wifiname")
        private String wifiName;

        @SerializedName("child_messages")
        private List<ChildMessage> childMessages;

    }

    // Child message class
    public class ChildMessage {
        @SerializedName("message_text")
        private String messageText;

    }
}
