// Stand-in for Google Play in-app billing (the IabHelper utility classes), which cannot be had here.
package jp.dorbelio.MajimenaEibunpou.InAppBillingService.util;

/** 商品の情報 */
public class SkuDetails
{
	private final String _sku;
	private final String _title;
	private final String _price;

	public SkuDetails(String sku, String title, String price)
	{
		_sku = sku;
		_title = title;
		_price = price;
	}

	public String getSku()
	{
		return _sku;
	}

	public String getTitle()
	{
		return _title;
	}

	public String getPrice()
	{
		return _price;
	}
}
