// Stand-in for the game's native library megjb, which is not rebuilt: a Robolectric shadow that
// takes the one native that Java calls, and keeps and prints what it heard.
package megjb;

import org.cocos2dx.cpp.NativeCallBacks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeCallBacks.class, isInAndroidSdk = false)
public class ShadowNativeCallBacks {
	public static Boolean result;
	public static String code;
	public static int calls;

	@Implementation
	protected static void onPaymentFinish(boolean result, String code, String msg) {
		ShadowNativeCallBacks.result = result;
		ShadowNativeCallBacks.code = code;
		calls++;
		System.out.println("native onPaymentFinish(" + result + ", \"" + code + "\", \"" + msg + "\")");
	}
}
