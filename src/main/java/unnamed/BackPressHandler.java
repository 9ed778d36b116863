/*
 * Defines one boolean callback that a fragment implements to take part in back-press handling.
 */
package unnamed;

/**
 * A back-press handler that a fragment registers with BaseActivity.setFragmentBackHelper. The
 * activity asks each one in turn; returning true consumes the press.
 */
public interface BackPressHandler {
    boolean handleBackPress();
}
