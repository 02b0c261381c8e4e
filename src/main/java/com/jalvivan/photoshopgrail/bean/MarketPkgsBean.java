/*
 * Immutable holder for the package name of an installed app market.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 手机上已安装的应用商店
 */
public class MarketPkgsBean {
    private final String pkgName;

    public MarketPkgsBean(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }
}
