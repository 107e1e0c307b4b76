/*
 * Holds a paged list of notifications as decoded from JSON by Gson, with nested Notification and
 * NotificationInfo types for each entry. @SerializedName maps each snake_case JSON key to a field,
 * and @Expose marks the fields Gson keeps when it is set to exclude unannotated ones. The three
 * $$Parcelable classes read and write these private fields by name through InjectionUtil, so
 * renaming a field here without changing their strings breaks parcelling.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications {

    @Expose
    @SerializedName("total_record")
    private int totalRecord;
    @Expose
    @SerializedName("notification")
    private List<Notification> notification = null;

    public List<Notification> getNotification() {
        return notification;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setNotification(List<Notification> notification) {
        this.notification = notification;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public static class Notification {

        /**
         * The dates are boxed Long so a missing value is null rather than zero, which is why the
         * parcel format carries an extra flag for each.
         */
        @Expose
        @SerializedName("create_date")
        private Long createDate;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("img")
        private String img;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("notification_info")
        private NotificationInfo notificationInfo;
        @Expose
        @SerializedName("notification_type")
        private String notificationType;
        /**
         * The field name itself contains an underscore, and the string send_date used by
         * Notifications$Notification$$Parcelable must match it.
         */
        @Expose
        @SerializedName("send_date")
        private Long send_date;

        public Long getCreateDate() {
            return createDate;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public NotificationInfo getNotificationInfo() {
            return notificationInfo;
        }

        public String getNotificationType() {
            return notificationType;
        }

        public Long getSend_date() {
            return send_date;
        }

        public void setCreateDate(Long createDate) {
            this.createDate = createDate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotificationInfo(NotificationInfo notificationInfo) {
            this.notificationInfo = notificationInfo;
        }

        public void setNotificationType(String notificationType) {
            this.notificationType = notificationType;
        }

        public void setSend_date(Long send_date) {
            this.send_date = send_date;
        }

        public static class NotificationInfo {

            @Expose
            @SerializedName("display_button_navigo")
            private Boolean displayButtonNavigo;

            public Boolean getDisplayButtonNavigo() {
                return displayButtonNavigo;
            }

            public void setDisplayButtonNavigo(Boolean displayButtonNavigo) {
                this.displayButtonNavigo = displayButtonNavigo;
            }

        }
    }
}
