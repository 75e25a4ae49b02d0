/*
 * In-memory copy of one settings table row, held as ints with plain accessors and no range checks.
 */
package jp.dorbelio.MajimenaEibunpou;

////////////////////////////////////////
//設定のデーターベースのテーブル
public class EntityTblSetting {
	/**
	 * Volume uses a 0–10 scale; MainParam.getConvertedVolume maps 10 to 1.0F.
	 */
	private int _volume = 10;
	private int _buttonSound = 1;
	private int _effectSound = 1;
	/**
	 * Auto voice, hint and vibration default to 1 here but to 0 in MainParam, so which class
	 * supplies a value decides the starting setting.
	 */
	private int _auto_voice_en = 1;
	private int _auto_voice_jp = 1;
	private int _hint = 1;
	private int _vib = 1;
	private int _osarai = 0;
	
	public int getVolume() {
		return _volume;
	}
	
	public void setVolume(int value) {
		_volume = value;
	}
	
	public int getHint() {
		return _hint;
	}
	
	public void setHint(int value){
		_hint = value;
	}
	
	public int getButtonSound() {
		return _buttonSound;
	}
	
	public void setButtonSound(int value) {
		_buttonSound = value;
	}
	
	public int getEffectSound() {
		return _effectSound;
	}
	
	public void setEffectSound(int value) {
		_effectSound = value;
	}
	
	public int getAuto_voice_En() {
		return _auto_voice_en;
	}
	
	public void setAuto_voice_En(int value) {
		_auto_voice_en = value;
	}
	
	public int getAuto_voice_Jp() {
		return _auto_voice_jp;
	}
	
	public void setAuto_voice_Jp(int value) {
		_auto_voice_jp = value;
	}
	
	public int getVib() {
		return _vib;
	}
	
	public void setVib(int value) {
		_vib = value;
	}
	
	public int getStatusOsarai() {
		return _osarai;
	}
	
	public void setStatusOsarai(int value) {
		_osarai = value;
	}
}
