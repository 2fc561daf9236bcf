/*
 * Read-only wrapper whose result_data holds a list of uploaded strings; either level may be null
 * when unset.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class UploadHeadBean {
    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private List<String> upload_list;

        public List<String> getUpload_list() {
            return upload_list;
        }
    }
}
