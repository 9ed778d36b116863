/*
 * Keeps a process-wide list of activities in the order they were added, so they can be counted,
 * found by class name, or all finished at once. Adding, removing and finishing lock the list; the
 * lookups do not.
 */
package com.galvarex.app.util;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStackManager {

	private static ArrayList<Activity> sActivityList = new ArrayList<>();

	public static void add(Activity activity) {
		synchronized (sActivityList) {
			sActivityList.add(activity);
		}
	}

	public static void finish() {
		synchronized (sActivityList) {
			for (Activity a : sActivityList) {
				a.finish();
			}
		}
		sActivityList.clear();
	}

	public static int getActivityCount() {
		return sActivityList.size();
	}

	/**
	 * Returns the most recently added activity still listed, or null when the list is empty.
	 */
	public static Activity getLastActivity() {
		int i = sActivityList.size() - 1;
		if (i > -1) {
			return sActivityList.get(i);
		} else {
			return null;
		}
	}

	/**
	 * Compares fully qualified class names, so a simple name never matches.
	 */
	public static boolean isContain(String name) {
		for (Activity a : sActivityList) {
			if (a.getClass().getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	public static void remove(Activity activity) {
		synchronized (sActivityList) {
			sActivityList.remove(activity);
		}
	}
}
