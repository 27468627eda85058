// Stand-in for the 4399 billing SDK, which no registry serves: no money moves. A recharge answers
// unpaid unless a test calls setPaid(true); the SDK keeps what it was handed, so a run can show it.
package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
	private static final SingleOperateCenter INSTANCE = new SingleOperateCenter();

	public OperateCenterConfig config;
	public SingleRechargeListener listener;
	public RechargeOrder lastOrder;
	public boolean delivered, destroyed;
	private boolean paid;

	public interface SingleRechargeListener {
		boolean notifyDeliverGoods(boolean isPayed, RechargeOrder order);

		void onRechargeFinished(boolean isPayed, String statusMsg);
	}

	public static SingleOperateCenter getInstance() {
		return INSTANCE;
	}

	/** Starts a new session, which answers unpaid. */
	public void init(Context context, SingleRechargeListener listener) {
		this.listener = listener;
		paid = delivered = destroyed = false;
	}

	public void setSupportExcess(boolean supportExcess) {
		config.supportExcess = supportExcess;
	}

	/** For tests only. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void recharge(Activity activity, String money, String productName) {
		lastOrder = new RechargeOrder(money, productName);
		if (paid) {
			delivered = listener.notifyDeliverGoods(true, lastOrder);
		}
		listener.onRechargeFinished(paid, paid ? "paid" : "unpaid");
	}

	public void destroy() {
		destroyed = true;
	}
}
