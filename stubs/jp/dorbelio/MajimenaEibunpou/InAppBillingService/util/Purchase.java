// Stand-in for Google Play in-app billing (the IabHelper utility classes), which cannot be had here.
package jp.dorbelio.MajimenaEibunpou.InAppBillingService.util;

/** 購入済みの商品 */
public class Purchase
{
	private final String _sku;

	public Purchase(String sku)
	{
		_sku = sku;
	}

	public String getSku()
	{
		return _sku;
	}
}
