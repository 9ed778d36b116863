/*
 * Part of the stand-in for the app's backend server (which cannot be had): the data read from
 * data.json, the changes later requests make to it (status, touch, publish, failed links, users),
 * kept in memory, and the computation behind every endpoint. Each answer has the JSON shape of
 * the app's entity that reads it (InitInfo, UpgradeInfo, IndexInfo, ProductInfo,
 * ProductDetailInfo, ProductChartInfo, RefreshTsCountInfo, FailInfo, UrlParseFailedItem).
 * Times in the file are relative ("hoursAgo", "daysAgo"), counted back from the load time.
 */
package com.galvarex.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class BackendData {

    static final long HOUR = 3_600_000L;
    static final long DAY = 24 * HOUR;
    static final String LOWEST_TAG = "历史低价";

    /** An answer with a non-zero code; the message goes to the reply's msg. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- the shape of data.json

    static final class Version {
        String latest;
        String minimum;
        String url;
        String info;
    }

    static final class User {
        String pushToken;
        long userId;
        String level;
    }

    static final class Category {
        String id;
        String name;
        String logo;
    }

    static final class Shop {
        String id;
        String name;
        String logo;
        boolean haitao;
        String domain;
        String currency;
        int[] links;
    }

    static final class Programa {
        String id;
        String keyword;
    }

    static final class Status {
        int code;
        String key;
        String name;
        String color;
    }

    static final class Product {
        long id;
        String title;
        String name;
        String shop;
        String cat;
        int status;
        double hoursAgo;
        /** [daysAgo, price in cents], oldest first after load; the last is the current price. */
        long[][] prices;
        String tags;
        long appDiscount;
        String source;
        String desc;
        int images = 2;
        transient long createTime;
        transient long lastCatch;
        transient String link;
        transient String host;
        transient int touchCount;
        transient long touchTime;
        transient int publishCount;
        transient long publishTime;
    }

    static final class Failed {
        String guideId;
        String materialId;
        String title;
        String url;
        String redirectUrl;
        String guideSourceUrl;
        double hoursAgo;
        transient long createTime;
    }

    static final class FileData {
        Version version;
        List<User> users = new ArrayList<>();
        List<String> adminTokens = new ArrayList<>();
        long nextUserId = 20001;
        List<Category> categories = new ArrayList<>();
        List<Shop> shops = new ArrayList<>();
        List<Programa> programas = new ArrayList<>();
        List<String> hotWords = new ArrayList<>();
        /** currency code -> [symbol, name] */
        Map<String, String[]> currencies = new LinkedHashMap<>();
        /** link type -> [title, url template with {domain} and {id}] */
        Map<String, String[]> linkTypes = new LinkedHashMap<>();
        List<Status> statuses = new ArrayList<>();
        String defaultSource = "";
        String submittedSource = "";
        List<Product> products = new ArrayList<>();
        List<Failed> failedLinks = new ArrayList<>();
        int failPageSize = 10;
        /** routerMac ("3G/4G" or a router's BSSID) -> the host names that serve that network */
        Map<String, List<String>> networkHosts = new LinkedHashMap<>();
    }

    private final FileData d;
    /** The moment all relative times count back from. */
    private final long anchor;
    private String baseUrl = "http://127.0.0.1:8765/";

    private BackendData(FileData d) {
        this.d = d;
        long now = System.currentTimeMillis();
        this.anchor = now - now % 60_000L;
        for (Product p : d.products) {
            if (p.prices == null) {
                p.prices = new long[0][];
            }
            Arrays.sort(p.prices, (a, b) -> Long.compare(b[0], a[0]));
            p.createTime = anchor - Math.round(p.hoursAgo * HOUR);
            p.lastCatch = p.prices.length == 0 ? p.createTime
                    : Math.max(p.createTime, changeTime(p, p.prices.length - 1));
            List<Map<String, Object>> links = links(p);
            p.link = links.isEmpty() ? null : (String) links.get(0).get("url");
        }
        for (Failed f : d.failedLinks) {
            f.createTime = anchor - Math.round(f.hoursAgo * HOUR);
        }
    }

    static BackendData load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new BackendData(new Gson().fromJson(text, FileData.class));
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    synchronized void addAdminToken(String pushToken) {
        d.adminTokens.add(pushToken);
    }

    // ---- endpoints

    /** /init: the lists the app keeps, the image host and the user behind the push token. */
    Object init(JsonObject body) {
        User user = user(str(body, "pushToken", ""));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("categories", d.categories.stream().map(c -> item(c.id, c.name, c.logo)).collect(Collectors.toList()));
        out.put("inlands", shopItems(false));
        out.put("haitaos", shopItems(true));
        List<Object> hot = new ArrayList<>();
        for (int i = 0; i < d.hotWords.size(); i++) {
            hot.add(item(String.valueOf(i + 1), d.hotWords.get(i), null));
        }
        out.put("hotWords", hot);
        out.put("programas", d.programas.stream().map(p -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("keyword", p.keyword);
            return m;
        }).collect(Collectors.toList()));
        out.put("qiniudomain", baseUrl + "img");
        out.put("userId", user.userId);
        out.put("userLevel", user.level);
        return out;
    }

    /** /init/upgrade: need when the latest version is newer than ver, force below the minimum. */
    Object upgrade(String ver) {
        int[] current = parseVersion(ver);
        Version v = d.version;
        boolean need = current != null && compare(current, parseVersion(v.latest)) < 0;
        boolean force = need && v.minimum != null && compare(current, parseVersion(v.minimum)) < 0;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("need", need);
        out.put("force", force);
        out.put("info", v.info);
        out.put("url", absolute(v.url));
        out.put("version", v.latest);
        return out;
    }

    /** /recommend/list: one feed (0 all, 1 inland, 2 overseas), newest first, before lastTs. */
    Object list(JsonObject body) {
        int type = (int) num(body, "type", 0);
        if (type < 0 || type > 2) {
            throw new ApiError(400, "unknown type " + type);
        }
        long lastTs = num(body, "lastTs", 0);
        int pageSize = pageSize(body, 20);
        List<Product> page = visible(p -> inFeed(p, type) && (lastTs <= 0 || p.createTime < lastTs))
                .stream().limit(pageSize).collect(Collectors.toList());
        String last = page.isEmpty() ? "" : String.valueOf(page.get(page.size() - 1).createTime);
        return index(page, last, last);
    }

    /** /recommend/refresh: how many items of each feed are newer than the ts the app holds. */
    Object refreshCount(JsonObject body) {
        long homeTs = num(body, "hotemPageTs", 0);
        long inlandTs = num(body, "inlandTs", 0);
        long haitaoTs = num(body, "haitaoTs", 0);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("inlandTs", inlandTs);
        out.put("haitaoTs", haitaoTs);
        out.put("hotemPageTs", homeTs);
        out.put("homePageCount", newer(0, homeTs));
        out.put("inlandCount", newer(1, inlandTs));
        out.put("haitaoCount", newer(2, haitaoTs));
        out.put("count", 0L);
        return out;
    }

    /** /recommend/detail (hidden items are gone) and /recommend/insight (the admin's view). */
    Object detail(JsonObject body, boolean insight) {
        Product p = product(num(body, "id", 0));
        if (!insight && p.status == -10) {
            throw new ApiError(404, "商品已删除");
        }
        return detailOf(p);
    }

    /** /product/priceChart: daily points within days (0 or less: all). */
    Object priceChart(JsonObject body) {
        String productId = str(body, "productId", str(body, "id", ""));
        long id;
        try {
            id = Long.parseLong(productId.startsWith("P") ? productId.substring(1) : productId);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad productId " + productId);
        }
        return chart(product(id), (int) num(body, "days", 0));
    }

    /** /recommend/search: keyword, category, shop and programa filters; lastFlag is the cursor. */
    Object search(JsonObject body) {
        String keyword = str(body, "keyword", "").trim().toLowerCase(Locale.ROOT);
        long categoryId = num(body, "categoryId", 0);
        long inlandId = num(body, "inlandId", 0);
        long haitaoId = num(body, "haitaoId", 0);
        long programaId = num(body, "programaId", 0);
        String lastFlag = str(body, "lastFlag", "");
        long[] cursor = cursor(lastFlag);
        Programa programa = null;
        if (programaId > 0) {
            programa = d.programas.stream().filter(x -> idIs(x.id, programaId)).findFirst()
                    .orElseThrow(() -> new ApiError(404, "no programa " + programaId));
        }
        final Programa pg = programa;
        List<Product> page = visible(p -> (categoryId <= 0 || idIs(p.cat, categoryId))
                && (inlandId <= 0 || (idIs(p.shop, inlandId) && !haitao(p)))
                && (haitaoId <= 0 || (idIs(p.shop, haitaoId) && haitao(p)))
                && (pg == null || matches(p, pg.keyword.toLowerCase(Locale.ROOT)))
                && matches(p, keyword)
                && (cursor == null || p.createTime < cursor[0] || (p.createTime == cursor[0] && p.id < cursor[1])))
                .stream().limit(pageSize(body, 10)).collect(Collectors.toList());
        if (page.isEmpty()) {
            return index(page, "", lastFlag);
        }
        Product last = page.get(page.size() - 1);
        return index(page, String.valueOf(last.createTime), last.createTime + "_" + last.id);
    }

    /** /recommend/suggest: hot words, then product titles, that contain the keyword. */
    Object suggest(JsonObject body) {
        String keyword = str(body, "keyword", "").trim().toLowerCase(Locale.ROOT);
        Set<String> out = new LinkedHashSet<>();
        for (String word : d.hotWords) {
            if (word.toLowerCase(Locale.ROOT).contains(keyword)) {
                out.add(word);
            }
        }
        if (!keyword.isEmpty()) {
            for (Product p : visible(p -> true)) {
                if (p.title.toLowerCase(Locale.ROOT).contains(keyword)) {
                    out.add(p.title);
                }
            }
        }
        return out.stream().limit(10).collect(Collectors.toList());
    }

    /** /product/hotWord: each hot word with the number of items it finds. */
    Object hotWords() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < d.hotWords.size(); i++) {
            String word = d.hotWords.get(i);
            Map<String, Object> m = item(String.valueOf(i + 1), word, null);
            m.put("count", visible(p -> matches(p, word.toLowerCase(Locale.ROOT))).size());
            out.add(m);
        }
        return out;
    }

    /** /recommend/touch (id or url, action "touch"): the item is caught again now. */
    Object touch(JsonObject body) {
        String action = str(body, "action", "touch");
        if (!"touch".equals(action)) {
            throw new ApiError(400, "unknown action " + action);
        }
        Product p;
        if (num(body, "id", 0) > 0) {
            p = product(num(body, "id", 0));
        } else {
            p = byUrl(str(body, "url", ""));
            if (p == null) {
                throw new ApiError(404, "商品不存在");
            }
        }
        touch(p);
        return true;
    }

    /** /recommend/updateStatus: status by name (NORMAL, LOWEST, ...) or by code. */
    Object updateStatus(JsonObject body) {
        Product p = product(num(body, "id", 0));
        String name = str(body, "status", "");
        Status status = d.statuses.stream()
                .filter(s -> s.key.equalsIgnoreCase(name) || String.valueOf(s.code).equals(name))
                .findFirst().orElseThrow(() -> new ApiError(400, "unknown status " + name));
        p.status = status.code;
        return true;
    }

    /** /notice/publish: pushes a notice for an item that is on sale. */
    Object publish(JsonObject body) {
        Product p = product(num(body, "id", 0));
        if (p.status == -10 || p.status == -50 || p.status == -80 || p.status == -100) {
            throw new ApiError(409, "该商品当前状态（" + statusName(p.status) + "）不能推送");
        }
        p.publishCount++;
        p.publishTime = System.currentTimeMillis();
        return true;
    }

    /** /guide/failList: links that failed to parse, newest first; lastFlag is the cursor. */
    Object failList(JsonObject body) {
        String lastFlag = str(body, "lastFlag", "");
        int split = lastFlag.indexOf('_');
        long time;
        String guide;
        try {
            time = split < 0 ? Long.MAX_VALUE : Long.parseLong(lastFlag.substring(0, split));
            guide = split < 0 ? null : lastFlag.substring(split + 1);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad lastFlag " + lastFlag);
        }
        List<Failed> page = d.failedLinks.stream()
                .sorted(Comparator.comparingLong((Failed f) -> f.createTime).thenComparing(f -> f.guideId).reversed())
                .filter(f -> guide == null || f.createTime < time || (f.createTime == time && f.guideId.compareTo(guide) < 0))
                .limit(pageSize(body, d.failPageSize)).collect(Collectors.toList());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("urlParseFailedItems", page.stream().map(f -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("guideId", f.guideId);
            m.put("materialId", f.materialId);
            m.put("title", f.title);
            m.put("redirectUrl", f.redirectUrl);
            m.put("url", f.url);
            m.put("guideSourceUrl", f.guideSourceUrl);
            return m;
        }).collect(Collectors.toList()));
        Failed last = page.isEmpty() ? null : page.get(page.size() - 1);
        out.put("lastFlag", last == null ? lastFlag : last.createTime + "_" + last.guideId);
        return out;
    }

    /** /guide/refreshFailCount: the number of failed links still waiting. */
    Object failCount() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("homePageCount", 0);
        out.put("inlandCount", 0);
        out.put("haitaoCount", 0);
        out.put("count", (long) d.failedLinks.size());
        return out;
    }

    /** /guide/discard: the failed link leaves the list. */
    Object discard(JsonObject body) {
        Failed f = failed(str(body, "guideId", ""), str(body, "materialId", ""));
        if (f == null) {
            throw new ApiError(404, "no such failed link");
        }
        d.failedLinks.remove(f);
        return true;
    }

    /**
     * /guide/recommend: the link (url, else the item's redirect url) is submitted again. The item
     * leaves the failed list; the product at that url is touched, or a new one is created.
     */
    Object resubmit(JsonObject body) {
        Failed f = failed(str(body, "guideId", ""), str(body, "materialId", ""));
        String url = str(body, "url", "").trim();
        if (url.isEmpty() && f != null) {
            url = f.redirectUrl;
        }
        if (url == null || url.isEmpty()) {
            throw new ApiError(404, "no such failed link");
        }
        if (f != null) {
            d.failedLinks.remove(f);
        }
        Product p = byUrl(url);
        if (p != null) {
            touch(p);
            return true;
        }
        p = new Product();
        p.id = d.products.stream().mapToLong(x -> x.id).max().orElse(1000) + 1;
        p.title = f != null && f.title != null && !f.title.isEmpty() ? f.title : url;
        String host = host(url);
        p.host = host;
        Shop shop = d.shops.stream().filter(s -> host.equals(s.domain) || host.endsWith("." + s.domain))
                .findFirst().orElse(null);
        p.shop = shop == null ? null : shop.id;
        p.status = 0;
        p.prices = new long[0][];
        p.images = 1;
        p.source = d.submittedSource;
        p.createTime = System.currentTimeMillis();
        p.lastCatch = p.createTime;
        p.link = url;
        d.products.add(p);
        return true;
    }

    /** /dispatcher: the hosts for the network the app is on, by default this server's own address. */
    Object dispatcher(JsonObject body) {
        List<String> hosts = d.networkHosts.get(str(body, "routerMac", ""));
        if (hosts == null) {
            return Collections.singletonList(baseUrl);
        }
        int port = URI.create(baseUrl).getPort();
        return hosts.stream().map(h -> "http://" + h + ":" + port + "/").collect(Collectors.toList());
    }

    // ---- products

    private Map<String, Object> info(Product p) {
        Shop shop = shop(p);
        String symbol = currency(p)[0];
        long price = price(p);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("title", p.title);
        m.put("subTitle", price < 0 ? "" : money(symbol, price));
        m.put("source", p.source != null ? p.source : d.defaultSource);
        m.put("vendorId", shop == null ? 0L : toLong(shop.id));
        m.put("vendorName", vendorName(p));
        m.put("catalog", toLong(p.cat));
        m.put("lastInfo", lastInfo(p));
        m.put("logo", "p/" + p.id + ".png");
        m.put("priceInfo", appPrice(p) < 0 ? "" : "APP专享 " + money(symbol, appPrice(p)));
        m.put("status", p.status);
        m.put("statusName", statusName(p.status));
        Status status = status(p.status);
        m.put("statusBgColor", status == null ? "" : status.color);
        m.put("promotionTags", String.join(",", tags(p)));
        m.put("createTime", p.createTime);
        m.put("url", p.link);
        return m;
    }

    private Map<String, Object> detailOf(Product p) {
        Map<String, Object> m = info(p);
        String[] currency = currency(p);
        long price = price(p);
        List<Map<String, Object>> chart = chart(p, 90);
        if (p.status != -10) {
            m.put("shareUrl", baseUrl + "share?id=" + p.id); // a hidden item has no page to share
        }
        m.put("productId", "P" + p.id);
        m.put("productName", p.name);
        if (!chart.isEmpty()) {
            double min = chart.stream().mapToDouble(c -> (Double) c.get("y")).min().getAsDouble();
            double max = chart.stream().mapToDouble(c -> (Double) c.get("y")).max().getAsDouble();
            m.put("tagline", "近90天最低 <b>" + money(currency[0], Math.round(min * 100)) + "</b>，最高 <b>"
                    + money(currency[0], Math.round(max * 100)) + "</b>");
        }
        StringBuilder content = new StringBuilder();
        if (p.desc != null && !p.desc.isEmpty()) {
            content.append("<p>").append(p.desc).append("</p>");
        }
        if (price >= 0) {
            content.append("<p>").append(vendorName(p)).append(" 现价 ").append(money(currency[0], price))
                    .append("，共 ").append(links(p).size()).append(" 个购买渠道。</p>");
        }
        m.put("content", content.toString());
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, p.images); i++) {
            images.add("p/" + p.id + "/" + i + ".png");
        }
        m.put("images", images);
        List<String> tags = new ArrayList<>(tags(p));
        d.categories.stream().filter(c -> c.id.equals(p.cat)).forEach(c -> tags.add(c.name));
        m.put("tags", tags);
        Map<String, Object> cur = new LinkedHashMap<>();
        cur.put("symbol", currency[0]);
        cur.put("name", currency[1]);
        cur.put("shortName", shop(p) == null ? "CNY" : shop(p).currency);
        m.put("currency", cur);
        m.put("urls", links(p));
        m.put("historys", history(p));
        m.put("timelines", timeline(p));
        m.put("chart", chart);
        m.put("lastCatchTime", p.lastCatch);
        m.put("touchCount", p.touchCount);
        m.put("touchTime", p.touchTime);
        m.put("publishCount", p.publishCount);
        m.put("publishTime", p.publishTime);
        return m;
    }

    /** The shop's link types, each at the current price (the APP one less the APP discount). */
    private List<Map<String, Object>> links(Product p) {
        List<Map<String, Object>> out = new ArrayList<>();
        Shop shop = shop(p);
        if (shop == null) {
            if (p.link != null) {
                out.add(link(1, vendorName(p), p.link, Math.max(0, price(p))));
            }
            return out;
        }
        for (int type : shop.links) {
            String[] linkType = d.linkTypes.get(String.valueOf(type));
            String url = linkType[1].replace("{domain}", shop.domain).replace("{id}", String.valueOf(p.id));
            long price = type == 2 && appPrice(p) >= 0 ? appPrice(p) : Math.max(0, price(p));
            out.add(link(type, shop.name + " " + linkType[0], url, price));
        }
        return out;
    }

    private static Map<String, Object> link(int type, String title, String url, long price) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("title", title);
        m.put("url", url);
        m.put("price", price);
        return m;
    }

    /** Earlier prices of the product, newest first, each with how long it lasted. */
    private List<Object> history(Product p) {
        String symbol = currency(p)[0];
        List<Object> out = new ArrayList<>();
        for (int i = p.prices.length - 2; i >= 0; i--) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", p.title);
            m.put("subTitle", money(symbol, p.prices[i][1]));
            m.put("vendorName", vendorName(p));
            m.put("createTime", changeTime(p, i));
            m.put("lastInfo", "持续" + (p.prices[i][0] - p.prices[i + 1][0]) + "天");
            out.add(m);
        }
        return out;
    }

    /** One entry per price period, newest first; the newest lasts until the last catch. */
    private List<Object> timeline(Product p) {
        String symbol = currency(p)[0];
        List<Object> out = new ArrayList<>();
        int last = p.prices.length - 1;
        for (int i = last; i >= 0; i--) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id * 100 + i);
            m.put("createTime", changeTime(p, i));
            m.put("lastCatchTime", i == last ? p.lastCatch : changeTime(p, i + 1));
            m.put("stockStatus", i != last ? 10 : p.status == -80 ? 0 : p.status == -100 ? -100 : 10);
            List<String> infos = new ArrayList<>();
            infos.add(money(symbol, p.prices[i][1]));
            if (i > 0) {
                long diff = p.prices[i][1] - p.prices[i - 1][1];
                infos.add((diff < 0 ? "降价 " : "涨价 ") + money(symbol, Math.abs(diff)));
            }
            m.put("infos", infos);
            out.add(m);
        }
        return out;
    }

    /** A point a day, from the oldest price (or days back) to the anchor; y in yuan. */
    private List<Map<String, Object>> chart(Product p, int days) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (p.prices.length == 0) {
            return out;
        }
        long span = p.prices[0][0];
        long from = days > 0 ? Math.min(span, days) : span;
        for (long k = from; k >= 0; k--) {
            long x = anchor - k * DAY;
            long price = p.prices[0][1];
            for (int i = 0; i < p.prices.length; i++) {
                if (changeTime(p, i) <= x) {
                    price = p.prices[i][1];
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("x", x);
            m.put("y", price / 100.0);
            out.add(m);
        }
        return out;
    }

    private String lastInfo(Product p) {
        int n = p.prices.length;
        if (n < 2) {
            return "";
        }
        String symbol = currency(p)[0];
        long diff = p.prices[n - 1][1] - p.prices[n - 2][1];
        String text = diff < 0 ? "比上次降价 " + money(symbol, -diff)
                : diff > 0 ? "比上次涨价 " + money(symbol, diff) : "与上次同价";
        return lowest(p) ? "<font color=\"#E64A19\">" + LOWEST_TAG + "</font> " + text : text;
    }

    /** The promotion tags of the file, plus 历史低价 when the current price is the lowest. */
    private List<String> tags(Product p) {
        List<String> tags = new ArrayList<>();
        if (p.tags != null) {
            for (String tag : p.tags.split(",")) {
                if (!tag.trim().isEmpty()) {
                    tags.add(tag.trim());
                }
            }
        }
        if (lowest(p) && !tags.contains(LOWEST_TAG)) {
            tags.add(LOWEST_TAG);
        }
        return tags;
    }

    private boolean lowest(Product p) {
        if (p.prices.length < 2) {
            return false;
        }
        long current = price(p);
        return Arrays.stream(p.prices).allMatch(x -> x[1] >= current);
    }

    /** Every word of the keyword is in the title, name, shop, category or tags. */
    private boolean matches(Product p, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        StringBuilder text = new StringBuilder(p.title).append(' ').append(p.name == null ? "" : p.name)
                .append(' ').append(vendorName(p)).append(' ').append(String.join(" ", tags(p)));
        d.categories.stream().filter(c -> c.id.equals(p.cat)).forEach(c -> text.append(' ').append(c.name));
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        return Arrays.stream(keyword.split("\\s+")).allMatch(haystack::contains);
    }

    private List<Product> visible(Predicate<Product> filter) {
        return d.products.stream().filter(p -> p.status != -10).filter(filter)
                .sorted(Comparator.comparingLong((Product p) -> p.createTime).thenComparingLong(p -> p.id).reversed())
                .collect(Collectors.toList());
    }

    private boolean inFeed(Product p, int type) {
        return type == 0 || (type == 1) != haitao(p);
    }

    private int newer(int type, long ts) {
        return ts <= 0 ? 0 : visible(p -> inFeed(p, type) && p.createTime > ts).size();
    }

    private Map<String, Object> index(List<Product> page, String lastTs, String lastFlag) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("banners", new ArrayList<>());
        out.put("items", page.stream().map(this::info).collect(Collectors.toList()));
        out.put("lastTs", lastTs);
        out.put("lastFlag", lastFlag);
        return out;
    }

    private Product product(long id) {
        return d.products.stream().filter(p -> p.id == id).findFirst()
                .orElseThrow(() -> new ApiError(404, "商品不存在"));
    }

    private Product byUrl(String url) {
        String wanted = trimUrl(url);
        for (Product p : d.products) {
            if (wanted.equals(trimUrl(p.link))) {
                return p;
            }
            for (Map<String, Object> link : links(p)) {
                if (wanted.equals(trimUrl((String) link.get("url")))) {
                    return p;
                }
            }
        }
        return null;
    }

    private void touch(Product p) {
        p.touchCount++;
        p.touchTime = System.currentTimeMillis();
        p.lastCatch = p.touchTime;
    }

    private Failed failed(String guideId, String materialId) {
        return d.failedLinks.stream()
                .filter(f -> f.guideId.equals(guideId) && (materialId.isEmpty() || materialId.equals(f.materialId)))
                .findFirst().orElse(null);
    }

    private User user(String pushToken) {
        User user = d.users.stream().filter(u -> pushToken.equals(u.pushToken)).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.pushToken = pushToken;
            user.userId = d.nextUserId++;
            user.level = "NORMAL";
            d.users.add(user);
        }
        if (d.adminTokens.contains(pushToken)) {
            user.level = "ADMIN";
        }
        return user;
    }

    private List<Object> shopItems(boolean haitao) {
        return d.shops.stream().filter(s -> s.haitao == haitao).map(s -> item(s.id, s.name, s.logo))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> item(String id, String name, String logo) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("logo", logo);
        return m;
    }

    private Shop shop(Product p) {
        return p.shop == null ? null : d.shops.stream().filter(s -> s.id.equals(p.shop)).findFirst().orElse(null);
    }

    private boolean haitao(Product p) {
        Shop shop = shop(p);
        return shop != null && shop.haitao;
    }

    private String vendorName(Product p) {
        Shop shop = shop(p);
        return shop != null ? shop.name : p.host;
    }

    private String[] currency(Product p) {
        Shop shop = shop(p);
        String[] currency = d.currencies.get(shop == null ? "CNY" : shop.currency);
        return currency != null ? currency : new String[]{"￥", "人民币"};
    }

    /** The current price in cents, -1 when the item has none. */
    private static long price(Product p) {
        return p.prices.length == 0 ? -1 : p.prices[p.prices.length - 1][1];
    }

    /** The price in the shop's APP, -1 when the item has no APP discount. */
    private long appPrice(Product p) {
        Shop shop = shop(p);
        boolean hasApp = shop != null && Arrays.stream(shop.links).anyMatch(t -> t == 2);
        return hasApp && p.appDiscount > 0 && price(p) > p.appDiscount ? price(p) - p.appDiscount : -1;
    }

    private long changeTime(Product p, int i) {
        return anchor - p.prices[i][0] * DAY;
    }

    private Status status(int code) {
        return d.statuses.stream().filter(s -> s.code == code).findFirst().orElse(null);
    }

    private String statusName(int code) {
        Status status = status(code);
        return status == null ? "" : status.name;
    }

    private String absolute(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return baseUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    // ---- small helpers

    static String money(String symbol, long cents) {
        return symbol + (cents % 100 == 0 ? String.valueOf(cents / 100)
                : String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100));
    }

    static String str(JsonObject body, String key, String def) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject body, String key, long def) {
        String s = str(body, key, null);
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                throw new ApiError(400, key + " is not a number: " + s);
            }
        }
    }

    private static int pageSize(JsonObject body, int def) {
        long size = num(body, "pageSize", def);
        return (int) Math.max(1, Math.min(100, size <= 0 ? def : size));
    }

    /** A search cursor "createTime_id", null for the first page. */
    private static long[] cursor(String lastFlag) {
        if (lastFlag == null || lastFlag.isEmpty()) {
            return null;
        }
        String[] parts = lastFlag.split("_");
        try {
            return new long[]{Long.parseLong(parts[0]), Long.parseLong(parts[1])};
        } catch (RuntimeException e) {
            throw new ApiError(400, "bad lastFlag " + lastFlag);
        }
    }

    private static boolean idIs(String id, long wanted) {
        return id != null && toLong(id) == wanted;
    }

    private static long toLong(String id) {
        try {
            return id == null ? 0 : Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int[] parseVersion(String version) {
        if (version == null || !version.trim().matches("\\d+(\\.\\d+)*")) {
            return null;
        }
        return Arrays.stream(version.trim().split("\\.")).mapToInt(Integer::parseInt).toArray();
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static String host(String url) {
        try {
            String host = URI.create(url.trim()).getHost();
            return host == null ? url : host;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    private static String trimUrl(String url) {
        if (url == null) {
            return "";
        }
        String s = url.trim();
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }
}
