/*
 * Application subclass that links the game's native code to the payment SDK. initSdk must run
 * first, since it creates the operate center that channelPay and exit use. pay stores the first
 * three comma fields of a charge string in a static field, then channelPay starts a recharge on
 * the UI thread. The listener registered at init later sends the result, with that stored code, to
 * native code through NativeCallBacks.
 */
package com.selrora.pet;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.NativeCallBacks;

public class PetSdk extends Application implements SDKDelegate {

	SharedPreferences mSp;

	static SDKDelegate delegate = null;

	static int netType;

	/**
	 * Shared between pay and the recharge listener: it holds the first three comma fields of the
	 * last charge string and is sent back to native code when the result arrives.
	 */
	static String payCode = null;

	public void initSdk() {
		init4399Sdk();
	}

	public void exit() {
		exit4399Sdk();
	}

	public void pay(String payCode) {
		// The charge string needs at least six comma fields; e.g. "a,b,c,d,Gem,600" stores "a,b,c"
		// here and channelPay reads Gem and 600, while fewer fields throw
		// ArrayIndexOutOfBoundsException.
		String[] arr = payCode.split(",");
		PetSdk.payCode = arr[0] + "," + arr[1] + "," + arr[2];
		channelPay(payCode);
	}

	public void channelPay(final String chargePointString) {
		System.out.println(chargePointString);
		String[] arr = chargePointString.split(",");
		final String codeProductName = arr[4];
		final String codeProductPrice = arr[5];

		// Field 5 is parsed as a price in hundredths and cut down by integer division, so "600"
		// becomes 6 and "650" also becomes 6; a non-numeric field throws NumberFormatException.
		final int price = Integer.parseInt(codeProductPrice) / 100;
		// 支付
		AppActivity.getInstance().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("支付开始");
				System.out.println("===========codeProductName = "
						+ codeProductName);
				System.out.println("===========codeProductPrice = "
						+ codeProductPrice);
				System.out.println("===========price = " + price);

				// Runs on the activity's UI thread, and mOpenCenter must already be set by
				// init4399Sdk or this throws NullPointerException.
				mOpenCenter.recharge(AppActivity.getInstance(),
						price + "",codeProductName);
				System.out.println("支付发完了");
			}
		});

	}

	public void onPause() {
		if (delegate != null) {
			delegate.onPause();
		}
	}

	public void onResume() {
		if (delegate != null) {
			delegate.onResume();
		}
	}

	public static int getProvidersName(Context context) {
		// Returns 1, 2 or 3 from the SIM operator prefix, using the subscriber ID when the
		// operator is empty; unmatched prefixes, missing data and any exception all keep the
		// default 1, e.g. "46001x" gives 2.
		int provider = 1;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = telephonyManager.getSimOperator();
			System.out.println("operator：" + operator);
			if (operator == null || operator.equals("")) {
				operator = telephonyManager.getSubscriberId();
			}
			if (operator == null || operator.equals("")) {
				System.out.println("未检测到sim卡信息!");
			}
			if (operator != null) {
				if (operator.startsWith("46000") || operator.startsWith("46002")
						|| operator.startsWith("46007")
						|| operator.startsWith("46020")) {
					// 中国移动 46000 46002 46007 46020
					provider = 1;
				} else if (operator.startsWith("46001")
						|| operator.startsWith("46006")) {
					// 中国联通 46001 , 46006
					provider = 2;
				} else if (operator.startsWith("46003")
						|| operator.startsWith("46005")
						|| operator.startsWith("46011")) {
					// 中国电信 46003 46005 46011
					provider = 3;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return provider;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			System.loadLibrary("megjb");
		} catch (Exception e) {

		}
	}

	// /////////////////4399SDK START
	SingleOperateCenter mOpenCenter;

	public void exit4399Sdk() {
		mOpenCenter.destroy();
	}

	public void init4399Sdk() {
		// 初始化工作，传入所需参数
		mOpenCenter = SingleOperateCenter.getInstance();
		new OperateCenterConfig.Builder(
				AppActivity.getInstance())
				.setDebugEnabled(false) // 是否是debug模式
				.setOrientation(0) // 屏幕方向
				.setSupportExcess(false) // 是否允许超额支付
				.setGameKey("113246") // 游戏key
				.setGameName("斗罗大陆3龙王传说单机版") // 游戏的名字
				.build();
		SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
			@Override
			public boolean notifyDeliverGoods(boolean isPayed, RechargeOrder order) {
				boolean flag = true;
				System.out.println("notifyDeliverGoods");
				// Success is reported to native code only here, and failure only from
				// onRechargeFinished, so each outcome has a single reporting path.
				if (isPayed) {
					NativeCallBacks.onPaymentFinish(true, payCode, "");
				} else {
					flag = false;
				}
				return flag;
			}

			@Override
			public void onRechargeFinished(boolean isPayed, String statusMsg) {
				System.out.println("onRechargeFinished" + isPayed + statusMsg);
				if (!isPayed) {
					NativeCallBacks.onPaymentFinish(false, payCode, "");
				}
			}
		};
		// 须调用init，完成初始化操作
		mOpenCenter.init(AppActivity.getInstance(), singleRechargeListener);

		// 是否允许超额支付，可根据自己的需要设置
		mOpenCenter.setSupportExcess(false);
	}
}
