package org.cocos2dx.cpp;

import com.selrora.pet.SDKDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, not a test: launches the app, then pays once as the native game would. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// Without a code system property it pays "1001,1,1,0,Gems,600"; pass -Dcode to pay another
		// order.
		Robolectric.buildActivity(AppActivity.class).setup();
		((SDKDelegate) AppActivity.getInstance().getApplication()).pay(System.getProperty("code", "1001,1,1,0,Gems,600"));
	}
}
