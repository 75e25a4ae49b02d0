// Stand-in for Google Play in-app billing (the IabHelper utility classes), which cannot be had here.
package jp.dorbelio.MajimenaEibunpou.InAppBillingService.util;

/** 課金処理の結果 (0 = 成功) */
public class IabResult
{
	private final int _response;
	private final String _message;

	public IabResult(int response, String message)
	{
		_response = response;
		_message = message;
	}

	public boolean isSuccess()
	{
		return _response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	@Override
	public String toString()
	{
		// The real class shows a response description here, not the number.
		return "IabResult: " + _message + " (response: " + _response + ")";
	}
}
