/*
 * Event value carrying an UpgradeInfo, stored by the constructor in a public, mutable field.
 */
package com.galvarex.app.event;

import com.galvarex.app.model.entity.UpgradeInfo;

public class AppUpgradeEvent {
    public UpgradeInfo upgradeInfo;

    public AppUpgradeEvent(UpgradeInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }
}
