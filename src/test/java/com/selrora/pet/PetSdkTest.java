/*
 * Each test builds AppActivity through its lifecycle under Robolectric and takes its application
 * as PetSdk. It then checks what the billing center singleton and the native callback shadow
 * recorded. Both keep process-wide static state, so every test reads the same objects.
 */
package com.selrora.pet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;

import cn.m4399.operate.SingleOperateCenter;

import java.lang.reflect.Proxy;
import java.util.*;

import megjb.ShadowNativeCallBacks;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PetSdkTest {
	private final SingleOperateCenter center = SingleOperateCenter.getInstance();
	private ActivityController<AppActivity> activity;
	private PetSdk app;

	@Before
	public void start() {
		// The call counter is static, so it is reset before setup so that each test counts only
		// its own native callbacks.
		ShadowNativeCallBacks.calls = 0;
		activity = Robolectric.buildActivity(AppActivity.class).setup();
		app = (PetSdk) AppActivity.getInstance().getApplication();
	}

	@Test
	public void startMakesTheActivityTheInstanceAndInitialisesTheSdk() {
		assertSame(activity.get(), AppActivity.getInstance());
		assertEquals("113246", center.config.gameKey);
		assertNotNull(center.config.gameName);
		assertEquals(0, center.config.orientation);
		assertFalse(center.config.supportExcess || center.config.debugEnabled);
		assertNotNull(center.listener);
	}

	@Test
	public void payUnpaidReportsFailureWithTheFirstThreeFields() {
		// The test expects the sixth field 650 to become money "6" and the fifth field to become
		// the product name.
		app.pay("a,b,c,d,Gems,650");
		assertEquals("6", center.lastOrder.money);
		assertEquals("Gems", center.lastOrder.productName);
		assertHeard(false);
	}

	@Test
	public void payPaidReportsSuccessOnceAndDelivers() {
		// Once paid, recharge calls notifyDeliverGoods before onRechargeFinished, and delivered
		// holds what the listener returned.
		center.setPaid(true);
		app.pay("a,b,c,d,Gems,650");
		assertHeard(true);
		assertTrue(center.delivered);
	}

	/**
	 * Expects exactly one native callback carrying the given result, with the first three
	 * comma-separated fields of the pay string as its code.
	 */
	private static void assertHeard(boolean result) {
		assertEquals(1, ShadowNativeCallBacks.calls);
		assertEquals(result, ShadowNativeCallBacks.result);
		assertEquals("a,b,c", ShadowNativeCallBacks.code);
	}

	@Test
	public void exitDestroysTheSdk() {
		app.exit();
		assertTrue(center.destroyed);
	}

	@Test
	public void pauseAndResumeReachTheDelegateOnlyWhenSet() {
		// Runs before the proxy is installed, so the list below holds only the second pass's
		// calls.
		activity.pause().resume();
		List<Object> calls = new ArrayList<>();
		// The proxy records each method name and returns null; the ternary only lets the lambda
		// yield an Object.
		PetSdk.delegate = (SDKDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SDKDelegate.class}, (proxy, method, args) -> calls.add(method.getName()) ? null : null);
		try {
			activity.pause().resume();
		} finally {
			// Cleared in finally because the static field would otherwise carry the proxy into
			// later tests.
			PetSdk.delegate = null;
		}
		assertEquals(Arrays.asList("onPause", "onResume"), calls);
	}

	@Test
	public void carrierFollowsTheSimPrefixThenTheSubscriberId() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
		// Pairs of SIM operator code and expected carrier number, read two at a time.
		String[] cases = "46001 2 46006 2 46003 3 46005 3 46011 3 46000 1 31026 1".split(" ");
		for (int i = 0; i < cases.length; i += 2) {
			phone.setSimOperator(cases[i]);
			// The operator code serves as the assertion message, so a failure names its case.
			assertEquals(cases[i], Integer.parseInt(cases[i + 1]), PetSdk.getProvidersName(app));
		}
		// With an empty operator the subscriber id decides: this id gives 3, while a null id and a
		// null context both give 1.
		phone.setSimOperator("");
		phone.setSubscriberId("460030123456789");
		assertEquals(3, PetSdk.getProvidersName(app));
		phone.setSubscriberId(null);
		assertEquals(1, PetSdk.getProvidersName(app));
		assertEquals(1, PetSdk.getProvidersName(null));
	}
}
