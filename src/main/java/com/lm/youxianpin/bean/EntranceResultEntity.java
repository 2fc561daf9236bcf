/*
 * Has no fields of its own. ResultDataBean carries access_token, uid and bussiness_id as read-only
 * Strings, each null until set from outside.
 */
package com.lm.youxianpin.bean;

public class EntranceResultEntity {

    /**
     * result_data of the phone login.
     */
    public static class ResultDataBean {
        private String access_token;
        private String uid;
        private String bussiness_id;

        public String getAccess_token() {
            return access_token;
        }

        public String getUid() {
            return uid;
        }

        public String getBussiness_id() {
            return bussiness_id;
        }
    }
}
