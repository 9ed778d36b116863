/*
 * Sends two startup POST requests through the Request builder and maps each response to an
 * Observable<Boolean>. init sends the MD5 of the device id as pushToken and stores the returned
 * InitInfo. upgrade caches the UpgradeInfo as JSON in a config record, waits, then posts an
 * AppUpgradeEvent on the default EventBus. Both pass the current user's id, and each TypeToken
 * sets the type that data is parsed into.
 */
package com.galvarex.app.model;

import com.google.gson.reflect.TypeToken;
import com.galvarex.app.R;
import com.galvarex.app.event.AppUpgradeEvent;
import com.galvarex.app.http.ParaAndroidConfig;
import com.galvarex.app.http.Request;
import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.http.RestMethodEnum;
import com.galvarex.app.model.db.ConfigDaoHelper;
import com.galvarex.app.model.db.InitDaoHelper;
import com.galvarex.app.model.entity.InitInfo;
import com.galvarex.app.model.entity.UpgradeInfo;
import com.galvarex.app.util.GsonUtil;
import com.galvarex.app.util.MD5;
import com.galvarex.dao.ConfigBean;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class InitModel {

    public static Observable<Boolean> init(){
       return  Request.builder().restMethod(RestMethodEnum.REST_POST)
                .addBody("pushToken", MD5.toMD5(ParaAndroidConfig.getInstance().deviceId))
                .url(R.string.api_init)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<InitInfo>>(){}.getType())
                .requestPI()
                .map(new Func1<ResponseJson, Boolean>() {
                    @Override
                    public Boolean call(ResponseJson responseMsg) {
                        // The cast relies on the TypeToken above having parsed data as InitInfo.
                        InitDaoHelper.getInstance().addInit((InitInfo) responseMsg.data);
                        return true;
                    }
                });
    }

    public static Observable<Boolean> upgrade(){
        return Request.builder().restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_init_upgrade)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<UpgradeInfo>>(){}.getType())
                .requestPI()
                .map(new Func1<ResponseJson, Boolean>() {
                    @Override
                    public Boolean call(ResponseJson response) {
                        // The id and type are constants, so every upgrade response is written
                        // under the same key.
                        ConfigBean config = new ConfigBean();
                        config.setId("UPGRADE_ID");
                        config.setType("TYPE_UPGRADE");
                        config.setCache(GsonUtil.toJson(response.data));
                        ConfigDaoHelper.getInstance().addData(config);
                        try {
                            // Blocks the thread running this map for five seconds before notifying
                            // listeners.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            // On interrupt the flag is restored and false is emitted without the
                            // event, though the config is already saved.
                            Thread.currentThread().interrupt();
                            return false;
                        }
                        EventBus.getDefault().post(new AppUpgradeEvent((UpgradeInfo) response.data));
                        return true;
                    }
                });
    }



}
