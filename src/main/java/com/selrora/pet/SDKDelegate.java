/*
 * Payment and lifecycle operations implemented by PetSdk.
 */
package com.selrora.pet;

public interface SDKDelegate {
	public void pay(String code);	

	public void exit();

	public void initSdk();
		

	public void onPause();
	
	public void onResume();
}
