package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for the Cocos2d-x engine's GL view: the one view the game draws in and takes input on.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView
{
	private static Cocos2dxGLSurfaceView instance;

	public Cocos2dxGLSurfaceView(Context context)
	{
		super(context);
		instance = this;
		setFocusableInTouchMode(true);
	}

	public static Cocos2dxGLSurfaceView getInstance()
	{
		return instance;
	}
}
