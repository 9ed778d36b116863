/*
 * Describes an app upgrade: whether it is needed or forced, its notes, URL and version.
 */
package com.galvarex.app.model.entity;

public class UpgradeInfo {

    public boolean need;
    public boolean force;
    public String info;
    public String url;
    public String version;
}
