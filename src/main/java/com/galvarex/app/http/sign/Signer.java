/*
 * Builds the signed query string for requests from the fields of the ParaAndroidConfig instance.
 * toParamMap reads those fields by reflection into a name-to-value map, and toSign sorts the keys,
 * drops sign and Token, and joins key=value pairs with "&". When the isSiner boolean resource is
 * set, toSign also adds an MD5 digest over the joined pairs, the token and the body as the sign
 * parameter. In that case the whole string is rebuilt with URL-encoded values. join and
 * objectToString turn the pair lists and single values into strings, treating null as empty.
 */
package com.galvarex.app.http.sign;

import android.text.TextUtils;

import com.galvarex.app.R;
import com.galvarex.app.app.BaseApplication;
import com.galvarex.app.http.ParaAndroidConfig;
import com.galvarex.app.http.RestMethodEnum;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.LogUtil;
import com.galvarex.app.util.MD5;
import com.galvarex.app.util.Maps;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Signer {
    public  static String KEY = "sign";
    public static String Token = "Token";

    private static String join(Iterable<?> iterable, String separator) {
        return iterable == null?null:join(iterable.iterator(), separator);
    }

    /**
     * A null iterator gives null and an empty one gives "". With several items, a null item adds
     * nothing but keeps its separators, e.g. [a, null, b] with "&" gives "a&&b".
     */
    private static String join(Iterator<?> iterator, String separator) {
        String result;
        if(iterator == null) {
            result = null;
        } else if(!iterator.hasNext()) {
            result = "";
        } else {
            Object first = iterator.next();
            if(!iterator.hasNext()) {
                result = objectToString(first);
            } else {
                StringBuilder buf = new StringBuilder(256);
                if(first != null) {
                    buf.append(first);
                }

                while(iterator.hasNext()) {
                    if(separator != null) {
                        buf.append(separator);
                    }

                    Object obj = iterator.next();
                    if(obj != null) {
                        buf.append(obj);
                    }
                }

                result = buf.toString();
            }
        }

        return result;
    }
    public static String objectToString(Object obj) {
        return obj == null?"":obj.toString();
    }

    /**
     * POST请求，若Body体为JSON，需将JSON参数也进行签名，若Body体为文件或多部分混合或其它非JSON格式则不需要
     */

    public static  String toSign(RestMethodEnum restMethodEnum) {
        // With isRawJson false, userId keeps the config's value, and the null body adds nothing to
        // the digest.
        return toSign(false, 0, restMethodEnum, null);
    }


    /**
     * With isRawJson, userId is replaced by the argument as a decimal string, e.g. 42 becomes
     * "42", even if the config has no such field.
     */
    public static String toSign(boolean isRawJson, final long userId, RestMethodEnum restMethodEnum, Object requestBody) {
        // ignoreAttr is false, so fields marked SignIgnoreAttr are left out.
        HashMap<String, Object> queryMap = toParamMap(ParaAndroidConfig.getInstance(), false);

        if(isRawJson) {
            queryMap.remove("userId");
            queryMap.put("userId", "" + userId);
        }

        Set<String> queryKeySet = queryMap.keySet();

        // Natural String order makes the digest input independent of HashMap order, e.g. keys b
        // and a yield "a=…&b=…".
        TreeSet<String> queryTreeSet = new TreeSet<String>();

        for (Object objAttr : queryKeySet) {
            String attr = objAttr.toString();
            // Any existing sign or Token entry is excluded so neither is signed over itself.
            if (!KEY.equals(attr) && !Token.equals(attr)) {
                queryTreeSet.add(attr);
            }
        }
        List<String> paramList = Lists.newArrayList();
        for (String key : queryTreeSet) {
            Object value = queryMap.get(key);
            try {
                // A null value throws on toString and is caught, so null becomes "key=", the same
                // as an empty string.
                paramList.add(key + "=" +value.toString());
            } catch (Exception e){
                paramList.add(key + "=");
            }
        }
        // Unencoded; this is both the digest input and the result when signing is off.
        String tempSigned = join(paramList, "&");
        String signed = tempSigned;

        boolean signEnabled = BaseApplication.getBaseInstance().getResources().getBoolean(R.bool.isSiner);
        if (signEnabled) {
            // A GET body is never signed, whatever was passed.
            if (restMethodEnum != null && restMethodEnum == RestMethodEnum.GET){
                requestBody = "";
            }

            String bodyJson = requestBody == null?"":requestBody.toString();
            // No separators: pairs "a=1", token "T" and body "{}" give "a=1T{}".
            String signedWithBodyJson = tempSigned
                    + ParaAndroidConfig.getInstance().Token
                    + bodyJson;
            // the token is left out of the log
            LogUtil.print(KEY + ":" + tempSigned + bodyJson);
            // sign sorts into its alphabetical place among the keys, not necessarily last.
            queryTreeSet.add(KEY);
            queryMap.put(KEY, MD5.toMD5(signedWithBodyJson));

            paramList.clear();
            for (String key : queryTreeSet) {
                //参数加入urlQuery中，value为空时使用空字符串代替
                Object value = queryMap.get(key);
                if (value != null) {
                    try {
                        // Values are form-encoded in UTF-8 (a space becomes "+"); keys are left as
                        // they are.
                        paramList.add(key + "=" + URLEncoder.encode(value.toString(), "UTF-8"));
                    }catch (UnsupportedEncodingException e){
                        paramList.add(key + "=");
                    }
                } else {
                    paramList.add(key + "=");
                }
            }
            signed = join(paramList, "&");
        }
        return signed;
    }

    /**
     * Only fields declared on the object's own class are read. A public getter is preferred over a
     * direct field read. The method returns null when the class has no fields or any read fails.
     */
    private static HashMap<String, Object> toParamMap(Object properties, boolean ignoreAttr) {
        Class<?> objCls = properties.getClass();
        HashMap<String, Object> map = Maps.newHashMap();
        Field[] fields = objCls.getDeclaredFields();
        try {
            if (fields == null || fields.length == 0) {
                return null;
            }
            int i = 0;
            int num = fields.length;
            for (; i < num; ++i) {
                Field field = fields[i];
                // fields marked SignIgnoreAttr are only taken when ignoreAttr is true
                boolean ignore = !ignoreAttr && field.isAnnotationPresent(SignIgnoreAttr.class);
                if (!field.isAnnotationPresent(SignIgnore.class) && !ignore) {
                    String fn = field.getName();
                    if (fn.indexOf("$") > -1) {
                        continue;
                    }
                    // E.g. field userId is read through getUserId.
                    String getMethodName = "get" + fn.substring(0, 1).toUpperCase() + fn.substring(1);
                    Object value;
                    try {
                        value =     objCls.getMethod(getMethodName).invoke(properties);
                    } catch (Exception e) {
                        // A missing, inaccessible or throwing getter falls back to reading the
                        // field directly.
                        field.setAccessible(true);
                        value = field.get(properties);
                    }
                    SignProperty annotation = field.getAnnotation(SignProperty.class);
                    // If two fields map to one key, the later one in field order overwrites the
                    // earlier.
                    if (annotation != null && !TextUtils.isEmpty(annotation.value())) {
                        map.put(annotation.value(), value);
                    } else {
                        map.put(fn, value);
                    }
                }
            }
        } catch (Exception e) {
            // One failure discards the whole map instead of returning a partial one.
            return null;
        }
        return map;
    }
}
