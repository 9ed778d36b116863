/*
 * Groups two custom permission name strings, one per push messaging service, as compile-time
 * constants under the nested Permissions class.
 */
package unnamed;

public final class PushPermissions {

    public static final class Permissions {
        /**
         * 自定义极光推送权限
         */
        public static final String JPUSH_MESSAGE_PERMISSION = "com.galvarex.app.permission.JPUSH_MESSAGE";

        /**
         * 自定义小米推送权限
         */
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.galvarex.app.permission.MIPUSH_RECEIVE";
    }
}
