/*
 * Holds the init response fields that InitDaoHelper stores as JSON: the item lists, the image
 * domain, the user id and the user level.
 */
package com.galvarex.app.model.entity;

import java.util.List;

public class InitInfo {

    public List<Item> categories;
    public List<Item> inlands;
    public List<Item> haitaos;
    public List<Item> hotWords;
    public List<Programa> programas;
    public String qiniudomain;
    public long userId;
    /**
     * Compared with userLevel ignoring case in UserModel.isAdmin.
     */
    public static final String USER_LEVEL_NORMAL = "NORMAL";
    public static final String USER_LEVEL_ADMIN = "ADMIN";
    public String userLevel;
}
