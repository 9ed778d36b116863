/*
 * Application base that publishes itself as a static singleton and, in onCreate, sets up
 * configuration, request dispatching and the database before Android's own setup runs;
 * isMainProcess lets subclasses limit work to the package's main process.
 */
package com.galvarex.app.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.galvarex.app.http.ParaAndroidConfig;
import com.galvarex.app.http.dispatcher.DispatcherUtil;
import com.galvarex.app.model.db.DatabaseLoader;

import java.util.List;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate, so both getters return null until the application has been created.
     */
    static BaseApplication instance;

    public static BaseApplication getInstance(){
        return instance;
    }
    public static BaseApplication getBaseInstance(){
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    public boolean isMainProcess() {

        // Returns true only when some running process has this pid and a name equal to the package
        // name; a secondary process named like "package:remote" fails the name check.
        ActivityManager am = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        instance = this;

        ParaAndroidConfig.getInstance().init(this);

        ParaAndroidConfig.initialize();
        DispatcherUtil.getInstance().dispatcher(ParaAndroidConfig.getInstance().routerMac);

        DatabaseLoader.init();
        super.onCreate();
    }

}
