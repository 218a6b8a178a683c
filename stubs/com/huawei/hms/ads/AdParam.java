/*
 * Stand-in for the HMS ads SDK, an ad service that no registry here serves: no ad service is
 * reached. A load answers on the main thread after the call returns: it fails when the slot id is
 * empty or unset, else it serves a plain ad made from the slot id.
 */
package com.huawei.hms.ads;

public class AdParam {
    /**
     * The error code of a load whose slot id is empty or unset.
     */
    public static final int ERROR_INVALID_REQUEST = 1;

    private final boolean supportTemplate;

    private AdParam(boolean supportTemplate) {
        this.supportTemplate = supportTemplate;
    }

    public boolean isSupportTemplate() {
        return supportTemplate;
    }

    public static class Builder {
        private boolean supportTemplate;

        public Builder setSupportTemplate(boolean supportTemplate) {
            this.supportTemplate = supportTemplate;
            return this;
        }

        public AdParam build() {
            return new AdParam(supportTemplate);
        }
    }
}
