/*
 * Keeps the running activity in a static field and forwards its creation, pause and resume to the
 * application. The application must implement SDKDelegate, or each cast throws ClassCastException.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.selrora.pet.SDKDelegate;

public class AppActivity extends Activity {

	private static AppActivity instance;

	public static AppActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initSdk, so getInstance already returns this activity while the SDK
		// initialises.
		instance = this;
		((SDKDelegate) getApplication()).initSdk();
	}

	@Override
	protected void onPause() {
		super.onPause();
		((SDKDelegate) getApplication()).onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		((SDKDelegate) getApplication()).onResume();
	}
}
