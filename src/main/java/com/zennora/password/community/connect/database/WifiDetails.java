/*
 * Holds one saved WiFi network as a Room entity of the wifi_details table, with each field stored
 * in a column of the same name. It carries no logic: Room reads values through the getters when
 * writing rows and fills a new object through the setters when reading them, so every persisted
 * field needs a matching getter and setter pair. Fields left unset keep Java defaults, which are
 * written as SQL NULL for strings, 0.0 for the doubles and 0 for isPublic.
 */
package com.zennora.password.community.connect.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "wifi_details")
public class WifiDetails {

        /**
         * An id of 0 marks an object not yet stored; insert turns 0 into NULL so SQLite assigns
         * the next id, and update finds its row by this value.
         */
        @PrimaryKey(autoGenerate = true) // Auto-generate the ID
        private int wifiId;

        private String wifiName;
        private String wifiPassword;
        private double latitude;
        private double longitude;
        private double distance;
        /**
         * Date and time are kept as plain strings in separate columns, and no format is checked
         * here.
         */
        private String date;
        private String time;
        /**
         * Stored as an integer, 1 for true and 0 for false; any nonzero stored value reads back as
         * true.
         */
        private boolean isPublic;
        private String userMessage;
        private String spaceAtmosphere;
        /**
         * Amount is a String, so no numeric form or range is enforced on it.
         */
        private String amount;
        private String banner;
        private String qrCodeImagePath;

        public String getAmount() {
                return amount;
        }

        public String getBanner() {
                return banner;
        }

        public String getDate() {
                return date;
        }

        public double getDistance() {
                return distance;
        }

        public double getLatitude() {
                return latitude;
        }

        public double getLongitude() {
                return longitude;
        }

        public String getQrCodeImagePath() {
                return qrCodeImagePath;
        }

        public String getSpaceAtmosphere() {
                return spaceAtmosphere;
        }

        public String getTime() {
                return time;
        }

        public String getUserMessage() {
                return userMessage;
        }

        public int getWifiId() {
                return wifiId;
        }

        public String getWifiName() {
                return wifiName;
        }

        public String getWifiPassword() {
                return wifiPassword;
        }

        public boolean isPublic() {
                return isPublic;
        }

        public void setAmount(String amount) {
                this.amount = amount;
        }

        public void setBanner(String banner) {
                this.banner = banner;
        }

        public void setDate(String date) {
                this.date = date;
        }

        public void setDistance(double distance) {
                this.distance = distance;
        }

        public void setLatitude(double latitude) {
                this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
                this.longitude = longitude;
        }

        /**
         * Room reaches the isPublic field through this setter and the isPublic() getter, which are
         * the calls the DAO code makes.
         */
        public void setPublic(boolean aPublic) {
                isPublic = aPublic;
        }

        public void setQrCodeImagePath(String qrCodeImagePath) {
                this.qrCodeImagePath = qrCodeImagePath;
        }

        public void setSpaceAtmosphere(String spaceAtmosphere) {
                this.spaceAtmosphere = spaceAtmosphere;
        }

        public void setTime(String time) {
                this.time = time;
        }

        public void setUserMessage(String userMessage) {
                this.userMessage = userMessage;
        }

        public void setWifiId(int wifiId) {
                this.wifiId = wifiId;
        }

        public void setWifiName(String wifiName) {
                this.wifiName = wifiName;
        }

        public void setWifiPassword(String wifiPassword) {
                this.wifiPassword = wifiPassword;
        }
}
