/*
 * Carries calls between native code and one registered receiver as JSON naming a method and its
 * parameters. Incoming text is parsed, the method is found by reflection and its call is posted to
 * the main thread; outgoing calls are packed the same way for native code. SetNDKReciever must run
 * first, or incoming messages are only logged.
 */
package com.quarelin.FashionGirlsHairstyle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins the game's native code and the registered NDKReciever: each message is one JSON string
 * with a method's name and its parameters.
 */
public class AndroidNDKHelper
{
	private static final String CALLED_METHOD = "calling_method_name";
	private static final String CALLED_METHOD_PARAMS = "calling_method_params";

	private static Object callHandler;
	private static Handler NDKHelperHandler;

	private static native void CPPNativeCallHandler(String json);

	public static void SetNDKReciever(Object reciever)
	{
		callHandler = reciever;
		// The main looper runs each receiver call on the UI thread, whatever thread sent it.
		NDKHelperHandler = new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				NDKMessage message = (NDKMessage)msg.obj;
				try
				{
					message.methodToCall.invoke(callHandler, message.methodParams);
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		};
	}

	// Called by native code on the GL thread; the handler runs on the UI thread.
	public static void RecieveCppMessage(String json)
	{
		try
		{
			JSONObject message = new JSONObject(json);
			NDKMessage ndkMessage = new NDKMessage();
			// Only a public method taking one JSONObject matches, e.g. "hideAd" finds
			// hideAd(JSONObject).
			ndkMessage.methodToCall = callHandler.getClass().getMethod(message.getString(CALLED_METHOD), JSONObject.class);
			// Missing params reach that method as a null argument.
			ndkMessage.methodParams = message.optJSONObject(CALLED_METHOD_PARAMS);
			NDKHelperHandler.sendMessage(NDKHelperHandler.obtainMessage(0, ndkMessage));
		}
		catch (Exception e)
		{
			Log.d("NDKHelper", "No handler for: " + json);
		}
	}

	public static void SendMessageWithParameters(String methodToCall, JSONObject paramList)
	{
		JSONObject message = new JSONObject();
		try
		{
			message.put(CALLED_METHOD, methodToCall);
			message.put(CALLED_METHOD_PARAMS, paramList);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		CPPNativeCallHandler(message.toString());
	}
}
