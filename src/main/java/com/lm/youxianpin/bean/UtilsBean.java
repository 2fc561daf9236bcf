/*
 * Read-only wrapper around one agreement object holding user agreement, privacy policy and
 * cert_images strings. cert_images is a single String, not a list.
 */
package com.lm.youxianpin.bean;

public class UtilsBean {
    private AgreementBean agreement;

    public AgreementBean getAgreement() {
        return agreement;
    }

    public static class AgreementBean {
        private String user_agreement;
        private String privacy_policy;
        private String cert_images;

        public String getUser_agreement() {
            return user_agreement;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public String getCert_images() {
            return cert_images;
        }
    }
}
