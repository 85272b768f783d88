/*
 * Wraps one PackageDetailBean read from the JSON key "package"; Gson maps that key to packageX
 * because package is a Java keyword.
 */
package com.valrira.physicalsc.bean;

import com.google.gson.annotations.SerializedName;

public class HostPackageDetailBean {

    @SerializedName("package")
    public PackageDetailBean packageX;

    public PackageDetailBean getPackageX() {
        return packageX;
    }

    public void setPackageX(PackageDetailBean packageX) {
        this.packageX = packageX;
    }

}
