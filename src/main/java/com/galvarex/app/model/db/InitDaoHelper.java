/*
 * Keeps the init response as one JSON row in the config table and reads its fields back. addInit
 * turns an InitInfo into JSON with Gson and stores it in a ConfigBean with id INIT_ID and type
 * TYPE_INIT. The private getInit looks up the same id and type and parses the JSON again on every
 * call. Each public getter goes through getInit. When nothing is stored, it falls back to an empty
 * list, zero, the normal level or a string resource.
 */
package com.galvarex.app.model.db;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galvarex.app.R;
import com.galvarex.app.app.BaseApplication;
import com.galvarex.app.model.entity.InitInfo;
import com.galvarex.app.model.entity.Item;
import com.galvarex.app.model.entity.Programa;
import com.galvarex.app.util.GsonUtil;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.UrlUtils;
import com.galvarex.dao.ConfigBean;

import java.util.List;

/**
 * 用于存储INIT接口返回模型
 */
public class InitDaoHelper {


    /**
     * volatile lets the double-checked locking in getInstance see only a fully built instance.
     */
    private static volatile InitDaoHelper initDaoHelper;

    public static InitDaoHelper getInstance() {
        if (initDaoHelper == null) {
            synchronized (InitDaoHelper.class) {
                if (initDaoHelper == null) {
                    initDaoHelper = new InitDaoHelper();
                }
            }
        }
        return initDaoHelper;
    }


    public void addInit(InitInfo initInfo) {
        // A null argument writes nothing, so whatever row was stored before stays in place.
        if (initInfo != null) {

            ConfigBean configBean = new ConfigBean();
            configBean.setId("INIT_ID");
            configBean.setType("TYPE_INIT");
            configBean.setCache(GsonUtil.toJson(initInfo));

            ConfigDaoHelper.getInstance().addData(configBean);
        }
    }



    private InitInfo getInit() {
        // Returns null when no row exists or its cache text is empty. The anonymous TypeToken
        // subclass gives Gson the InitInfo type.
        ConfigBean configBean = ConfigDaoHelper.getInstance().queryByType("INIT_ID", "TYPE_INIT");
        if (configBean != null && !TextUtils.isEmpty(configBean.getCache())) {
            return GsonUtil.fromJson(configBean.getCache(), new TypeToken<InitInfo>() {
            }.getType());
        }
        return null;
    }


    /**
     * Returns the stored list itself, or a new empty list rather than null. The other list getters
     * below follow the same pattern.
     */
    public List<Item> getInlands() {
        InitInfo initInfo = getInit();
        if (initInfo != null && initInfo.inlands != null) {
            return initInfo.inlands;
        }
        return Lists.newArrayList();
    }


    public List<Item> getCategories() {
        InitInfo initInfo = getInit();
        if (initInfo != null && initInfo.categories != null) {
            return initInfo.categories;
        }
        return Lists.newArrayList();
    }

    public List<Item> getHotWords() {
        InitInfo initInfo = getInit();
        if (initInfo != null && initInfo.hotWords != null) {
            return initInfo.hotWords;
        }
        return Lists.newArrayList();
    }

    public List<Programa> getPrograma() {
        InitInfo initInfo = getInit();
        if (initInfo != null && initInfo.programas != null) {
            return initInfo.programas;
        }
        return Lists.newArrayList();
    }

    public List<Item> getHaitaos() {
        InitInfo initInfo = getInit();
        if (initInfo != null && initInfo.haitaos != null) {
            return initInfo.haitaos;
        }
        return Lists.newArrayList();
    }



    /**
     * 0 means nothing is stored; UserModel.isLogin treats that as logged out.
     */
    public long getUserId() {
        InitInfo initInfo = getInit();
        return initInfo == null ? 0 : initInfo.userId;
    }

    /**
     * Falls back to NORMAL only when nothing is stored; a stored object without a level gives
     * null.
     */
    public String userLevel() {
        InitInfo initInfo = getInit();
        return initInfo == null ? InitInfo.USER_LEVEL_NORMAL : initInfo.userLevel;
    }

    /**
     * A non-empty domain goes through UrlUtils.addEndSeparator; an empty or missing one falls back
     * to the default_qiniu string resource.
     */
    public String getQinNiu() {
        InitInfo initInfo = getInit();
        if (initInfo != null && !TextUtils.isEmpty(initInfo.qiniudomain)) {
            return UrlUtils.addEndSeparator(initInfo.qiniudomain);
        }
        return BaseApplication.getBaseInstance().getString(R.string.default_qiniu);
    }


}
