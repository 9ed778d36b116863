/*
 * A singleton holding the ordered host list. Every read and write of the list takes the instance
 * lock, so replacing, reordering and copying never interleave. Callers only ever get copies, never
 * the list itself.
 */
package com.galvarex.app.http.cache;

import com.galvarex.app.R;
import com.galvarex.app.app.BaseApplication;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.UrlUtils;

import java.util.List;

/**
 * 接口HOST地址缓存。RxNet按顺序逐个尝试这些HOST; 开始时只有 api_host 一个,
 * DispatcherUtil 用单元分配返回的列表替换它们。
 */
public class HttpUrlCache {

    /**
     * Created by the first getInstance; the constructor reads a resource, so the application
     * instance must exist by then.
     */
    private static HttpUrlCache httpUrlCache;

    private final List<String> urlList = Lists.newArrayList();

    public static HttpUrlCache getInstance() {
        if (httpUrlCache == null) {
            synchronized (HttpUrlCache.class) {
                if (httpUrlCache == null) {
                    httpUrlCache = new HttpUrlCache();
                }
            }
        }
        return httpUrlCache;
    }

    private HttpUrlCache() {
        // The starting host, so the list has one entry before any setUrlList.
        urlList.add(BaseApplication.getBaseInstance().getString(R.string.api_host));
    }

    /**
     * A copy, so the caller can walk it while the cache changes.
     */
    public synchronized List<String> copyUrlList() {
        return Lists.newArrayList(urlList.toArray(new String[urlList.size()]));
    }

    /**
     * 用新的HOST列表替换缓存
     */
    public synchronized void setUrlList(List<String> urls) {
        // An empty argument leaves the cache empty, and getUrl then fails on get(0).
        // DispatcherUtil only ever passes a non-empty list.
        urlList.clear();
        urlList.addAll(urls);
    }

    /**
     * 把可用的HOST移到最前, 之后的请求先试它
     */
    public synchronized void sortIndex(String head) {
        // Only a host already in the list moves, and an unknown head changes nothing. For example,
        // [a, b, c] with c gives [c, a, b].
        if (urlList.remove(head)) {
            urlList.add(0, head);
        }
    }

    /**
     * 命名URL的完整地址: 首个HOST + name, e.g. "/share" gives "http://host/share".
     */
    public synchronized String getUrl(String name) {
        // Needs at least one host in the list.
        return UrlUtils.addEndSeparator(urlList.get(0)) + UrlUtils.deleteBeginSeparator(name);
    }
}
