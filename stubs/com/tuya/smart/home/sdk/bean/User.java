// Stand-in for the maker's signed-in user (sign-in is not rebuilt: the user comes from the home data file).
package com.tuya.smart.home.sdk.bean;

public class User {
    private String uid;
    private String phoneCode;
    private Domain domain = new Domain();

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public Domain getDomain() {
        return domain;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public static class Domain {
        private String regionCode;

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }
    }
}
