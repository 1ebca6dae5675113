// Stand-in for the maker's home SDK product bean: the panel type of a product.
package com.tuya.smart.sdk.bean;

public class ProductBean {
    private UiInfo uiInfo;

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    public void setUiInfo(UiInfo uiInfo) {
        this.uiInfo = uiInfo;
    }

    public static class UiInfo {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
