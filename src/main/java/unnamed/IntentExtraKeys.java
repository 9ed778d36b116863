/*
 * String constants used as extra keys when passing data between screens, plus one action name.
 * Extras are matched by the stored text, so the sender and the receiver must use the same
 * constant.
 */
package unnamed;

public class IntentExtraKeys {

    /**
     * Some keys are plain lowercase words and others carry a KEY_ prefix. Lookups depend on this
     * text, not on the field name.
     */
    public static final String KEY_ID = "id";

    public static final String KEY_IDS = "KEY_IDS";

    public static final String KEYWORD_KEY = "keyword";

    public static final String LIST_KEY = "KEY_LIST";

    public static final String ADDRESS_KEY = "KEY_ADDRESS";

    public static final String COUNT_KEY = "KEY_COUNT";

    public static final String BOOLEAN_KEY = "KEY_BOOLEAN";

    public static final String DATA_KEY = "KEY_DATA";

    public static final String PHOTO_KEY = "KEY_PHOTO";

    public static final String ORDER_CART_KEY = "KEY_ORDER_CART";

    public static final String TITLE_KEY = "KEY_TITLE";

    public static final String TYPE_KEY = "type";

    public static final String PWD_KEY = "KEY_PWD";
    public static final String CODE_KEY = "KEY_CODE";

    /**
     * Action name, not an extra key; an intent using it is resolved by action.
     */
    public static final String VIEW_ACTION = "com.galvarex.app.VIEW";
}
