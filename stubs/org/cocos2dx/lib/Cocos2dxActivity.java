package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity: loads the game's native library and shows the
 * engine's GL view.
 */
public class Cocos2dxActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		System.loadLibrary("cocos2dcpp");
		// The engine wraps this view in a layout first.
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
