/*
 * App section of the ad request, holding name, package and version.
 */
package com.jalvivan.photoshopgrail.sdk.advert.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 应用信息
 */
public class App {
    private String name;
    /**
     * package is a Java keyword, so the field has another name, and SerializedName restores
     * package as the serialized key.
     */
    @SerializedName("package")
    private String myPackage;
    private String version;

    public void setName(String name) {
        this.name = name;
    }

    public void setMyPackage(String myPackage) {
        this.myPackage = myPackage;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
