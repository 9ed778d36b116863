/*
 * Tells who the current user is by reading the stored init data through InitDaoHelper on each
 * call. One instance is shared and created lazily. Being logged in means a user id above zero, and
 * being admin means a level equal to ADMIN, ignoring case.
 */
package com.galvarex.app.model;

import com.galvarex.app.model.db.InitDaoHelper;
import com.galvarex.app.model.entity.InitInfo;

public class UserModel {

    private static volatile UserModel userModel;
    /**
     * Set once in the constructor, so it can differ from getUserId after the stored init data
     * changes.
     */
    public long hisUserId;

    public static UserModel getInstance() {
        if (userModel == null) {
            synchronized (UserModel.class) {
                if (userModel == null) {
                    userModel = new UserModel();
                }
            }
        }
        return userModel;
    }

    public UserModel() {
        hisUserId = InitDaoHelper.getInstance().getUserId();
    }

    public long getUserId() {
        return InitDaoHelper.getInstance().getUserId();
    }

    public boolean isAdmin() {
        // When nothing is stored the level is NORMAL, so this gives false; a null stored level
        // also gives false.
        return InitInfo.USER_LEVEL_ADMIN.equalsIgnoreCase(InitDaoHelper.getInstance().userLevel());
    }

    public boolean isLogin() {
        return getUserId() > 0;
    }
}
