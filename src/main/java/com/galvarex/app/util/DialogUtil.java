/*
 * Builds and shows Android AlertDialogs with a title, a message or a custom view, and zero, one or
 * two buttons. The title and message can come from string resources, plain strings or HTML
 * strings. Each overload creates a support AlertDialog.Builder, sets its parts, wires the buttons
 * and calls show at once. Nothing is returned, so callers reach the dialog only through the
 * DialogInterface passed to their listeners. Throughout, the "left" button is the negative button
 * and the "right" one is the positive button. The WithCancel variants add a negative button that
 * only dismisses, and the WithFinish variants also finish the hosting activity, which must then be
 * a BaseActivity.
 */
package com.galvarex.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;

import com.galvarex.app.R;
import com.galvarex.app.ui.base.BaseActivity;

/**
 * 对话框封装工具
 */
public class DialogUtil {

	/**
	 * Shows a message-only dialog whose single button is labelled with R.string.btn_confirm, by
	 * delegating to the overload below.
	 */
	public static void createDialogView(final Context context, int textId) {
		createDialogView(context, textId, R.string.btn_confirm);
	}

	/**
	 * The message is looked up with getString, so an unknown textId throws before any dialog
	 * exists. btnTextId is a string resource id, not the label text. Because setCancelable is
	 * true, the back key or a tap outside also closes the dialog.
	 */
	public static void createDialogView(final Context context, int textId, int btnTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(context.getString(textId));
		builder.setCancelable(true);
		// This button only dismisses the dialog, so the caller gets no callback.
		builder.setPositiveButton(btnTextId, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// Any exception from show, for example when the context's window is no longer valid, is
		// swallowed here and the dialog simply does not appear. Most other overloads let such
		// exceptions reach the caller.
		try {
			builder.show();
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * Title and message are resource ids, and the listener runs on the positive button. A null
	 * listener still leaves a working button, because AlertDialog buttons close the dialog after
	 * any listener runs.
	 */
	public static void createDialogView(final Context context, int titleId, int msgId, DialogInterface.OnClickListener listener, int positiveId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(titleId));
		builder.setMessage(msgId);
		builder.setPositiveButton(positiveId, listener);
		builder.show();
	}

	/**
	 * leftListener and leftBtnTextId go to the negative button, and rightListener and
	 * rightBtnTextId go to the positive one.
	 */
	public static void createDialogView(final Context context, int titleId, int msgId, DialogInterface.OnClickListener leftListener, int leftBtnTextId, DialogInterface.OnClickListener rightListener, int rightBtnTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(titleId));
		builder.setMessage(msgId);
		builder.setNegativeButton(leftBtnTextId, leftListener);
		builder.setPositiveButton(rightBtnTextId, rightListener);
		builder.show();
	}

	/**
	 * Same two-button layout without a title; the message-resource WithCancel and WithFinish
	 * helpers below delegate here.
	 */
	public static void createDialogView(final Context context, int msgId, DialogInterface.OnClickListener leftListener, int leftBtnTextId, DialogInterface.OnClickListener rightListener, int rightBtnTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msgId);
		builder.setNegativeButton(leftBtnTextId, leftListener);
		builder.setPositiveButton(rightBtnTextId, rightListener);
		builder.show();
	}

	/**
	 * Shows a caller-supplied view under a title with no buttons. The builder stays cancelable by
	 * default, so back or an outside tap closes it.
	 */
	public static void createDialogView(final Context context, int titleId, View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(titleId));
		builder.setView(view);
		builder.show();
	}

	public static void createDialogView(final Context context, int titleId, View view, DialogInterface.OnClickListener listener, int positiveId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(titleId));
		builder.setView(view);
		builder.setPositiveButton(positiveId, listener);
		builder.show();
	}

	public static void createDialogView(final Context context, int titleId, View view, DialogInterface.OnClickListener leftListener, int leftBtnTextId, DialogInterface.OnClickListener rightListener, int rightBtnTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(titleId));
		builder.setView(view);
		builder.setNegativeButton(leftBtnTextId, leftListener);
		builder.setPositiveButton(rightBtnTextId, rightListener);
		builder.show();
	}

	/**
	 * The message string is shown as plain text, unlike the HTML-parsed string in
	 * createDialogView(Context, String, int).
	 */
	public static void createDialogView(final Context context, int titleId, final String message, DialogInterface.OnClickListener listener, int positiveBtn) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(titleId));
		builder.setMessage(message);
		builder.setPositiveButton(positiveBtn, listener);
		builder.show();
	}

	public static void createDialogView(final Context context, int titleId, final String message, DialogInterface.OnClickListener leftListener, int leftBtnTextId, DialogInterface.OnClickListener rightListener, int rightBtnTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(titleId));
		builder.setMessage(message);
		builder.setNegativeButton(leftBtnTextId, leftListener);
		builder.setPositiveButton(rightBtnTextId, rightListener);
		builder.show();
	}

	/**
	 * Shows only the view, with no title and no buttons.
	 */
	public static void createDialogView(final Context context, View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.show();
	}

	public static void createDialogView(final Context context, View view, DialogInterface.OnClickListener leftListener, int leftBtnTextId, DialogInterface.OnClickListener rightListener, int rightBtnTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setNegativeButton(leftBtnTextId, leftListener);
		builder.setPositiveButton(rightBtnTextId, rightListener);
		builder.show();
	}

	/**
	 * Single confirm-button dialog for a string that is parsed as HTML; delegates to the overload
	 * below.
	 */
	public static void createDialogView(final Context context, final String text) {
		createDialogView(context, text, R.string.btn_confirm);
	}

	/**
	 * btnTextId is the string resource id of the confirm button.
	 */
	public static void createDialogView(final Context context, final String text, int btnTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Html.fromHtml interprets markup, so "a <b>b</b>" shows the second b in bold, and a
		// literal "<" or "&" must be written as an entity to appear.
		builder.setMessage(Html.fromHtml(text));
		builder.setCancelable(true);
		builder.setPositiveButton(btnTextId, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// Failures while creating or showing the dialog are swallowed, as in the resource-id
		// version above.
		try {
			AlertDialog dialog = builder.create();
			dialog.show();
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * Plain-string message with one positive button driven by the caller's listener.
	 */
	public static void createDialogView(final Context context, final String message, DialogInterface.OnClickListener listener, int positiveId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton(positiveId, listener);
		builder.show();
	}

	/**
	 * Same as the titled view overload, but the title is given as a string rather than a resource
	 * id.
	 */
	public static void createDialogView(final Context context, String title, View view, DialogInterface.OnClickListener leftListener, int leftBtnTextId, DialogInterface.OnClickListener rightListener, int rightBtnTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setView(view);
		builder.setNegativeButton(leftBtnTextId, leftListener);
		builder.setPositiveButton(rightBtnTextId, rightListener);
		builder.show();
	}

	/**
	 * Two-button dialog with a string title and a plain-string message.
	 */
	public static void createDialogView(final Context context, String title, String message, DialogInterface.OnClickListener leftListener, int leftBtnTextId, DialogInterface.OnClickListener rightListener, int rightBtnTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setNegativeButton(leftBtnTextId, leftListener);
		builder.setPositiveButton(rightBtnTextId, rightListener);
		builder.show();
	}

	/**
	 * Delegates to the titled two-button overload with a left button labelled R.string.btn_cancel
	 * that only dismisses. The caller's listener runs on the right, positive button.
	 */
	public static void createDialogViewWithCancel(final Context context, int titleRes, int messageRes, final DialogInterface.OnClickListener listener, int positiveButtonText) {
		createDialogView(context, titleRes, messageRes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, R.string.btn_cancel, listener, positiveButtonText);
	}

	/**
	 * Untitled form of the helper above, delegating to the message-and-two-buttons overload.
	 */
	public static void createDialogViewWithCancel(final Context context, int messageRes, final DialogInterface.OnClickListener listener, int positiveButtonText) {
		createDialogView(context, messageRes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, R.string.btn_cancel, listener, positiveButtonText);
	}

	public static void createDialogViewWithCancel(final Context context, int titleRes, final String message, final DialogInterface.OnClickListener listener, int positiveButtonText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(titleRes));
		// Here the message is parsed as HTML, while the string overload below shows its message as
		// plain text.
		builder.setMessage(Html.fromHtml(message));
		builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(positiveButtonText, listener);
		builder.show();
	}

	/**
	 * Untitled cancel-plus-action dialog with a plain-text message.
	 */
	public static void createDialogViewWithCancel(final Context context, final String message, final DialogInterface.OnClickListener listener, int positiveButtonText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(positiveButtonText, listener);
		builder.show();
	}

	/**
	 * Tapping the cancel button dismisses the dialog and finishes the activity. The context is
	 * cast to BaseActivity only at click time, so another Context type shows fine but throws
	 * ClassCastException on cancel. A back press or outside tap only cancels the dialog and leaves
	 * the activity open.
	 */
	public static void createDialogViewWithFinish(final Context context, int titleRes, int messageRes, final DialogInterface.OnClickListener listener, int positiveButtonText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleRes);
		builder.setMessage(messageRes);
		builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				((BaseActivity) context).finish();
			}
		});
		builder.setPositiveButton(positiveButtonText, listener);
		builder.show();
	}

	/**
	 * Untitled form of the helper above; its left cancel button also finishes the BaseActivity.
	 */
	public static void createDialogViewWithFinish(final Context context, int messageRes, final DialogInterface.OnClickListener listener, int positiveButtonText) {
		createDialogView(context, messageRes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				((BaseActivity) context).finish();
			}
		}, R.string.btn_cancel, listener, positiveButtonText);
	}

	/**
	 * 创建对话框
	 */
	public static void createDialogViewWithFinish(final Context context, String message) {
		// One-button dialog that finishes the hosting BaseActivity through the confirm button, a
		// cancel, or, on newer devices, any dismissal.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		// The dismiss hook is registered only on API 17 and above. Below that, only the confirm
		// button and a cancel finish the activity, so a dismissal from code leaves it open.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					dialog.dismiss();
					((BaseActivity) context).finish();
				}
			});
		}
		// A back press or an outside tap cancels the dialog, and this handler finishes the
		// activity in that case too.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				((BaseActivity) context).finish();
			}
		});
		builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				((BaseActivity) context).finish();
			}
		});
		builder.show();
	}

}
