package com.lm.youxianpin.ui.jsweb;

import health.lm.com.component_base.scan.ScanCallback;
import health.lm.com.component_base.scan.ScanResultEntity;

class JSWebActivity$JSInteraction$3 implements ScanCallback {

    final JSWebActivity.JSInteraction this$1;

    JSWebActivity$JSInteraction$3(JSWebActivity.JSInteraction pJSInteraction) {
        super();
        this$1 = pJSInteraction;

    }

    public void result(String s) {
        if (s == null) ;
        else {
            // keep the scanned text inside the JS string literal
            String escaped = s.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            this$1.getActivity().mAgentWeb.getJsAccessEntrace().quickCallJs((new StringBuilder())
                    .append("setaccounts('")
                    .append(escaped)
                    .append("')").toString());
        }
    }

    public void result(ScanResultEntity scanresultentity) {

    }
}
