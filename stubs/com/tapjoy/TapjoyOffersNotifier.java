// Stand-in for the Tapjoy SDK (offer wall and virtual currency), which cannot be had here.
package com.tapjoy;

/** オファー画面の表示結果を受け取る */
public interface TapjoyOffersNotifier
{
	public void getOffersResponse();
	public void getOffersResponseFailed(String error);
}
