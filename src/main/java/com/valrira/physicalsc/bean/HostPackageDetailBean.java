package com.valrira.physicalsc.bean;

import q5.c_2;

/**
 * Wraps the package detail payload.
 */
public class HostPackageDetailBean {

    /**
     * The key "package" is a Java keyword, so the field is renamed and mapped back to the key by
     * this annotation.
     */
    @c_2("package")
    public PackageDetailBean packageX;

    public PackageDetailBean getPackageX() {
        return packageX;
    }

    public void setPackageX(PackageDetailBean packageX) {
        this.packageX = packageX;
    }

}
