/*
 * Each public method returns a cold Observable that emits true, or the list, once and then
 * completes. The read-modify-write of the stored list runs under the class lock, so two concurrent
 * adds can't lose each other's keyword. load and save are the only code that touches the row, and
 * both reach it through ConfigDaoHelper with a fixed id and type. The list is rewritten whole on
 * every change.
 */
package com.galvarex.app.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galvarex.app.model.db.ConfigDaoHelper;
import com.galvarex.app.ui.filter.HistorySuggestion;
import com.galvarex.app.util.GsonUtil;
import com.galvarex.app.util.Lists;
import com.galvarex.dao.ConfigBean;

import java.util.List;

import rx.Observable;

/**
 * 本地搜索历史: 关键字列表(最新的在前, 不重复)以 JSON 存在配置表的一行中。
 * Work runs when the Observable is subscribed to.
 */
public class SearchHisModel {

    /**
     * The id of the single config row that holds the history.
     */
    private static final String SEARCH_HIS_ID = "SEARCH_HIS_ID";
    /**
     * load matches the type as well, so it must be the same value that save writes.
     */
    private static final String TYPE_SEARCH_HIS = "TYPE_SEARCH_HIS";

    /**
     * Moves the keyword to the front, adding it when new. A blank keyword is not stored.
     */
    public static Observable<Boolean> addSearchHis(String keyword) {
        return Observable.create(subscriber -> {
            synchronized (SearchHisModel.class) {
                List<String> keywords = load();
                // Removing first makes an existing keyword move instead of appearing twice; [b, a]
                // plus a gives [a, b].
                keywords.remove(keyword);
                // A blank or null keyword is still removed if present, but nothing is added; the
                // list is saved either way.
                if (!TextUtils.isEmpty(keyword)) {
                    keywords.add(0, keyword);
                }
                // There is no size limit, so the list grows with every new keyword.
                save(keywords);
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    public static Observable<Boolean> deleteSearchHis(String keyword) {
        return Observable.create(subscriber -> {
            synchronized (SearchHisModel.class) {
                List<String> keywords = load();
                // A keyword that isn't present leaves the list unchanged, but it is still saved.
                keywords.remove(keyword);
                save(keywords);
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    public static Observable<Boolean> deleteAllSearchHis() {
        return Observable.create(subscriber -> {
            synchronized (SearchHisModel.class) {
                // Deletes the row by id; load then returns an empty list.
                ConfigDaoHelper.getInstance().deleteData(SEARCH_HIS_ID);
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    /**
     * The history as suggestions marked fromHistory, newest first.
     */
    public static Observable<List<HistorySuggestion>> getSearchHisData() {
        return Observable.create(subscriber -> {
            List<String> keywords;
            synchronized (SearchHisModel.class) {
                // Only the load is locked; the suggestions are built from this call's own list.
                keywords = load();
            }
            List<HistorySuggestion> suggestions = Lists.newArrayList();
            for (String keyword : keywords) {
                suggestions.add(new HistorySuggestion(keyword, true));
            }
            subscriber.onNext(suggestions);
            subscriber.onCompleted();
        });
    }

    private static List<String> load() {
        ConfigBean configBean = ConfigDaoHelper.getInstance().queryByType(SEARCH_HIS_ID, TYPE_SEARCH_HIS);
        // A missing row or an empty cache gives a new empty list, which the callers may change.
        if (configBean != null && !TextUtils.isEmpty(configBean.getCache())) {
            return GsonUtil.fromJson(configBean.getCache(), new TypeToken<List<String>>() {
            }.getType());
        }
        return Lists.newArrayList();
    }

    private static void save(List<String> keywords) {
        // The whole row is rebuilt; insertOrReplace overwrites the earlier row with the same id.
        ConfigBean configBean = new ConfigBean();
        configBean.setId(SEARCH_HIS_ID);
        configBean.setType(TYPE_SEARCH_HIS);
        configBean.setCache(GsonUtil.toJson(keywords));
        ConfigDaoHelper.getInstance().addData(configBean);
    }
}
