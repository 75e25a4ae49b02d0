/*
 * Callback that receives the final Boolean result of an authentication run.
 */
package jp.dorbelio.MajimenaEibunpou;

import java.util.EventListener;

public interface DocomoAuthListenerInterface extends EventListener {
	
	/**
	 * このイベントが呼ばれた場合、認証が終了しているのでフラグを読む
	 */
	public abstract void OnDocomoAuth(boolean result);
}
