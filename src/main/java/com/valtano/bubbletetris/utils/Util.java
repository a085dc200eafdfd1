package com.valtano.bubbletetris.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.valtano.bubbletetris.BBTetrisApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class Util {

	/**
	 * get adMobID.
	 * Returned ID is hashed using MD5
	 *
	 * @param context
	 * 			    instance of application context
	 * @return String, AdMobID in form of MD5 hash
	 */
	public static String adMobID(Context context) {
		// The ID must be non-null, because md5 calls getBytes() on it.
		String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The result is 32 upper-case hex characters, 2 for each of the 16 MD5 bytes.
		return md5(ANDROID_ID).toUpperCase();
	}

	/**
	 * hash string using md5
	 *
	 * @param s
	 * 			    string to be hashed
	 * @return String, result of hashing
	 */
	private static String md5(String s)
	{
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				// The 0xFF mask stops sign extension, so byte -1 gives "ff", not "ffffffff".
				String h = Integer.toHexString(0xFF & aMessageDigest);
				// Pads to two digits, so byte 0x0A gives "0a" instead of "a" and every hash keeps
				// a fixed length.
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is treated as unrecoverable.
			throw new Error(e);
		}
	}

	/**
	 * get screen&display metrics
	 *
	 * @return DisplayMetrics object
	 */
	public static DisplayMetrics getDisplayMetrics() {
		DisplayMetrics metrics;
		Display bestDisplay;

		WindowManager wm = (WindowManager)BBTetrisApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		bestDisplay = wm.getDefaultDisplay();
		metrics = new DisplayMetrics();

		// getRealMetrics (API 17+) includes system decoration areas; older versions fall back to
		// getMetrics, which excludes them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			bestDisplay.getRealMetrics(metrics);
		else
			bestDisplay.getMetrics(metrics);

		return metrics;
	}

	/**
	 * converts dp to px in current display
	 *
	 * @param dp
	 * 			    dp to be converted
	 * @return int, px value of dp on this display
	 */
	public static int dpToPx(int dp) {
		float density;

		density = getDisplayMetrics().density;

		// Adding 0.5 rounds to the nearest pixel for non-negative dp, e.g. 15dp at density 1.5
		// gives 22.5 + 0.5 = 23.
		return (int)(dp * density + 0.5f);
	}

	/**
	 * checks whether network is present or not
	 *
	 * @return boolean, true when network state is connected, otherwise false
	 */
	public static boolean hasNetwork() {
		NetworkInfo networkInfo;
		ConnectivityManager connectivityManager;

		connectivityManager = (ConnectivityManager)BBTetrisApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

		networkInfo = connectivityManager.getActiveNetworkInfo();

		// No active network gives null, reported as false.
		return (networkInfo != null && networkInfo.isConnected());
	}

	/**
	 * opens Play Store asking user to rate game
	 *
	 * @param context
	 * 			    instance of activity's context
	 */
	public static void openAppRating(Context context) {
		String appPackage;

		appPackage = context.getPackageName();
		Intent rateIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + appPackage));
		PackageManager pm = context.getPackageManager();
		boolean marketFound = false;

		// find all applications able to handle our rateIntent
		final List<ResolveInfo> otherApps = pm.queryIntentActivities(rateIntent, 0);
		for (ResolveInfo otherApp : otherApps) {
			// look for Google Play application
			if (otherApp.activityInfo.applicationInfo.packageName
					.equals("com.android.vending")) {

				ActivityInfo otherAppActivity = otherApp.activityInfo;
				ComponentName componentName = new ComponentName(
						otherAppActivity.applicationInfo.packageName,
						otherAppActivity.name
				);
				// The store opens in its own task rather than the caller's back stack.
				rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				rateIntent.setComponent(componentName);
				context.startActivity(rateIntent);
				marketFound = true;
				break;
			}
		}

		// if GP not present on device, open web browser
		if (!marketFound) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
					"https://play.google.com/store/apps/details?id=" + appPackage));
			context.startActivity(webIntent);
		}
	}
}
