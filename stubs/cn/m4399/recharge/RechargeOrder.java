// Stand-in for the 4399 billing SDK's order, which no registry serves.
package cn.m4399.recharge;

public class RechargeOrder {
	public final String money, productName;

	public RechargeOrder(String money, String productName) {
		this.money = money;
		this.productName = productName;
	}
}
