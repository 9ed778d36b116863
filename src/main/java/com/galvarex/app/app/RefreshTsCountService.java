/*
 * Background service with a timer that fires five seconds after creation and then every minute on
 * the main thread, handing each tick to RefreshCountAction. refreshTsCount asks the presenter for
 * refresh information, passing three cached timestamps, and for admin users also loads a failure
 * count; the results come back as action and countAction broadcasts. The timestamps arrive through
 * tsAction broadcasts to the inner receiver. The static helpers forward to the private methods and
 * take the service as an argument. A start command restarts the timer when no refresh has happened
 * for ten minutes, and onDestroy unregisters the receiver and cancels the timer.
 */
package com.galvarex.app.app;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galvarex.app.model.UserModel;
import com.galvarex.app.model.entity.RefreshTsCountInfo;
import com.galvarex.app.util.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.RecommendPresenter;
import unnamed.RefreshCountAction;
import unnamed.RefreshErrorAction;
import unnamed.RefreshInfoAction;
import unnamed.BroadcastCountAction;

public class RefreshTsCountService extends Service {

    public static final String action = "com.galvarex.app.app.RefreshTsCountService";
    public static final String countAction = "com.galvarex.app.app.RefreshTsCountService.count";
    public static final String tsAction = "com.galvarex.app.app.RefreshTsCountService.ts";
    /**
     * Ten minutes in milliseconds (600 000); onStartCommand compares the time since the last
     * refresh against it.
     */
    public static final long refreshInterval = 1000*60*10;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    private RefreshTsReceiver receiver;
    private long lastRefreshTime;
    /**
     * Latest timestamp for each cache slot; it stays 0 until the receiver gets a positive value
     * for that slot.
     */
    private long tsCache0;
    private long tsCache1;
    private long tsCache2;

    private RecommendPresenter countLoader;

    public RecommendPresenter getCountLoader(){
        // The presenter is created on first use and reused for every later request.
        if(countLoader == null){
            countLoader =  new RecommendPresenter(null);
        }
        return countLoader;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new RefreshTsReceiver();
        registerReceiver(receiver, new IntentFilter(tsAction));
        startTimer();
    }

    public static void broadcastInfo(RefreshTsCountService service, RefreshTsCountInfo info) {
        service.broadcastInfo(info);
    }

    public static void refreshTsCount(RefreshTsCountService service, Long type) {
        service.refreshTsCount(type);
    }

    public static void broadcastCount(RefreshTsCountService service, Long count) {
        service.broadcastCount(count);
    }

    /**
     * The error is passed to ignoreError, which does nothing with it.
     */
    public static void onTimerError(Throwable e) {
        ignoreError(e);
    }

    // Timer errors are deliberately ignored.
    private static void ignoreError(Throwable e) {
    }

    private void refreshTsCount(Long type) {
        LogUtil.print(type+"aaaaaaaaaaaaaaaaaaaa");
        // The time is recorded before the requests are issued, so onStartCommand measures
        // staleness from the last attempt, not from the last response.
        lastRefreshTime = System.currentTimeMillis();
        getCountLoader().getRefreshTime(tsCache0, tsCache1, tsCache2, RefreshInfoAction.create(this));
        if(UserModel.getInstance().isAdmin()){
            getCountLoader().loadFailListCount(BroadcastCountAction.create(this));
        }
    }


    private void startTimer() {
        // The timer lives in the shared CompositeSubscription, so clear() in onStartCommand,
        // stopService and onDestroy cancels it.
        subscriptions.add(Observable.timer(5000, 1000 * 60, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshCountAction.create(this), RefreshErrorAction.instance()));
    }

    private void broadcastCount(Long count) {
        // A count of zero or less sends no broadcast.
        if(count > 0) {
            Intent intent = new Intent(countAction);
            intent.putExtra("KEY_DATA", count);
            sendBroadcast(intent);
        }
    }

    private void broadcastInfo(RefreshTsCountInfo info) {
        Intent intent = new Intent(action);
        intent.putExtra("KEY_DATA", info);
        sendBroadcast(intent);
    }

    @Override
    public boolean stopService(Intent name) {
        subscriptions.clear();
        return super.stopService(name);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With lastRefreshTime still 0, as before any refresh, this test always passes and the
        // timer restarts with its 5 s delay; clearing first means only one timer runs.
        if((lastRefreshTime + refreshInterval ) < System.currentTimeMillis()) {
            subscriptions.clear();
            startTimer();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(receiver != null) {
            unregisterReceiver(receiver);
        }
        subscriptions.clear();
    }


    public class RefreshTsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String type = intent.getStringExtra("type");
                long ts = intent.getLongExtra("KEY_DATA",0);
                // A missing or empty type, a value of 0 or less, or an unrecognised type leaves
                // every cache unchanged.
                if (!TextUtils.isEmpty(type)) {
                    if(ts > 0) {
                        if (type.equals("TYPE_TS_CACHE0")) {
                            tsCache0 = ts;
                        } else if (type.equals("TYPE_TS_CACHE1")) {
                            tsCache1 = ts;
                        } else if (type.equals("TYPE_TS_CACHE2")) {
                            tsCache2 = ts;
                        }
                    }
                }
            }
        }
    }
}
