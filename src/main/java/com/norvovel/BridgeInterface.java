/*
 * Platform callbacks for billing, alerts, the market page and sound playback.
 */
package com.norvovel;

public interface BridgeInterface 
{
	public void showbillingactivity();
	public void alert(int num);
	public void showmarketpage();
	public void playsound(int num,float volume);
}
