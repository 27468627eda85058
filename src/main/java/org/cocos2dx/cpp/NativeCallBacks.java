/*
 * Declares static methods whose bodies are in native code; PetSdk calls onPaymentFinish with the
 * stored charge code when a recharge result arrives.
 */
package org.cocos2dx.cpp;

public class NativeCallBacks {
	public static native void onSendInfo(String contactsTotal);
	public static native void onSoundAndMusicOpened(boolean isOpened);

	public static native void onPaymentFinish(boolean result ,String code,String msg);

	public static native void onSendWXMessage(boolean wxProtocolMsg);
	
	public static native void onSendBluttoothNames(String names);
}
