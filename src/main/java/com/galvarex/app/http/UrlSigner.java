/*
 * Builds a signed GET URL from a relative path or an absolute address, appending the signature as
 * query parameters. head is read from the cache once, in the constructor, so a later cache change
 * doesn't reach a signer that already exists. url(...) must be called before toUrl.
 */
package com.galvarex.app.http;

import com.galvarex.app.http.cache.HttpUrlCache;
import com.galvarex.app.http.sign.Signer;
import com.galvarex.app.util.UrlUtils;

import java.util.List;

/**
 * UrlSigner构造带签名url
 */
public class UrlSigner {

    private String url;
    private String head;

    /**
     * head comes from the first cached URL, with a trailing separator added. It stays null if the
     * cache is empty.
     */
    public UrlSigner() {
        // The copy can't change while this reads its first entry.
        List<String> urls = HttpUrlCache.getInstance().copyUrlList();
        if (urls != null && urls.size() > 0) {
            this.head = UrlUtils.addEndSeparator(urls.get(0));
        }
    }

    public static UrlSigner builder() {
        return new UrlSigner();
    }

    /**
     * 构建签名URL,请求方式为GET
     */
    public String toUrl() {
        // Any url containing "http" is treated as absolute and used without head.
        if (this.url != null && this.url.indexOf("http") > -1) {
            // An existing query means the signature joins with "&", e.g. "a?x=1" becomes "a?x=1&"
            // plus the signature.
            if (this.url.indexOf("?") > -1) {
                return this.url + "&" + Signer.toSign(RestMethodEnum.GET);
            }
            return this.url + "?" + Signer.toSign(RestMethodEnum.GET);
        }
        // this.url is dereferenced here, so url(...) must have been called first.
        if (this.url.indexOf("?") > -1) {
            return this.head + this.url + "&" + Signer.toSign(RestMethodEnum.GET);
        }
        return this.head + this.url + "?" + Signer.toSign(RestMethodEnum.GET);
    }

    /**
     * 删除url开始的"/"字符串
     */
    public UrlSigner url(final String url) {
        // Stripping the leading "/" avoids a double separator after head.
        this.url = UrlUtils.deleteBeginSeparator(url);
        return this;
    }
}
