/*
 * Robolectric tests that drive the activity through the JSON entry point native code uses, idling
 * the main looper so posted work runs. They check views, the save folder, toasts and the
 * wallpaper, and read messages bound for native code from the log tag cocos2dcpp.
 */
package com.quarelin.FashionGirlsHairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	/**
	 * savePhoto writes here; a start with mounted storage is expected to create it.
	 */
	private static final File SAVE_FOLDER = new File("/mnt/sdcard/FashionGirlsHairstyle");
	private static final File GAME_PNG = new File("/data/data/com.quarelin.FashionGirlsHairstyle/files/GalleryImageName.png");

	private AppActivity activity;

	@Before
	public void clearSaveFolder()
	{
		// Files go first because File.delete fails on a non-empty folder; listFiles gives null
		// when the folder is missing.
		for (File file : SAVE_FOLDER.listFiles() == null ? new File[0] : SAVE_FOLDER.listFiles())
		{
			file.delete();
		}
		SAVE_FOLDER.delete();
	}

	private void start(String storageState) throws Exception
	{
		// The PNG and the storage state are set before setup() so the activity's start already
		// sees them.
		GAME_PNG.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(GAME_PNG);
		Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ShadowEnvironment.setExternalStorageState(storageState);
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private static void call(String handler)
	{
		// Without calling_method_params the handler gets null; idling one second also runs the
		// AdView stub's 500 ms load callback.
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + handler + "\"}");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private ViewGroup content()
	{
		return (ViewGroup)activity.findViewById(android.R.id.content);
	}

	@Test
	public void startShowsTheGameAndIgnoresUnknownHandlers() throws Exception
	{
		start(Environment.MEDIA_MOUNTED);
		assertSame(activity, AppsConsts.contxt);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content().getChildAt(0));
		assertTrue(SAVE_FOLDER.isDirectory());
		// Unknown names and text that is not JSON must be dropped without adding views.
		call("noSuchHandler");
		AndroidNDKHelper.RecieveCppMessage("no json");
		assertEquals(1, content().getChildCount());
	}

	@Test
	public void bannerIsAddedOnceOnlineAndItsHeightSentToNativeOnce() throws Exception
	{
		start(Environment.MEDIA_REMOVED);
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// The online network is kept so it can be restored below; with none, loading must add no
		// banner.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		call("loadAdMobBanner");
		assertEquals(1, content().getChildCount());
		shadowOf(connectivity).setActiveNetworkInfo(online);
		call("loadAdMobBanner");
		call("loadAdMobBanner");
		assertEquals(2, content().getChildCount());
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("cocos2dcpp");
		assertEquals(1, sent.size());
		// The bundleid must be a positive decimal string: [1-9]\d* rejects 0 and leading zeros.
		assertTrue(sent.get(0).msg.matches("\\{\"calling_method_name\":\"returnFromBanner\",\"calling_method_params\":\\{\"bundleid\":\"[1-9]\\d*\"}}"));
	}

	@Test
	public void hideShowAndTapActOnABannerOnly() throws Exception
	{
		start(Environment.MEDIA_REMOVED);
		// Hiding and showing before any banner exists must not throw.
		call("hideAd");
		call("showAd");
		call("loadAdMobBanner");
		View banner = content().getChildAt(1);
		call("hideAd");
		assertEquals(View.INVISIBLE, banner.getVisibility());
		assertFalse(banner.isEnabled());
		call("showAd");
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.isEnabled());
		// Focus is first put on the banner, so a focused GL view proves the tap moved it there.
		banner.setFocusableInTouchMode(true);
		banner.requestFocus();
		banner.performClick();
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());
	}

	@Test
	public void interstitialIsShownOnlyWhenRequestedAndLoaded() throws Exception
	{
		start(Environment.MEDIA_REMOVED);
		call("loadAdMobInterstitial");
		call("requestAdMobInterstitial");
		assertTrue(activity.interstitial.isLoaded());
		call("loadAdMobInterstitial");
		assertFalse(activity.interstitial.isLoaded());
	}

	@Test
	public void savePhotoStoresTheGamesPngAsAJpegOnlyWithStorage() throws Exception
	{
		start(Environment.MEDIA_REMOVED);
		// With storage removed nothing is written and a toast reports the missing card.
		call("savePhoto");
		assertFalse(SAVE_FOLDER.exists());
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
		start(Environment.MEDIA_MOUNTED);
		call("savePhoto");
		byte[] jpeg = Files.readAllBytes(SAVE_FOLDER.listFiles()[0].toPath());
		// JPEG data starts with bytes FF D8; & 0xFF undoes Java's signed bytes, e.g. -1 becomes
		// 0xFF, so 0xFF << 8 | 0xD8 = 0xFFD8.
		assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
		assertEquals("Image has been saved successfully in your device SD card.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperUsesTheGamesPng() throws Exception
	{
		start(Environment.MEDIA_REMOVED);
		call("setWallpaper");
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// Width 4 matches the PNG written in start, so the wallpaper came from the game's file.
		assertEquals(4, wallpaper.getWidth());
	}
}
