/*
 * Serializable state passed between screens: database and master versions, the current level and
 * stage, and a 3×10 table of question counts by level and stage. It also holds six content
 * statuses, the point and miseikai counts, the user settings and two flags. Besides plain
 * accessors, the count methods sum the table per level or in total. getConvertedVolume turns the
 * 0–10 volume into a player volume from 0.0 to 1.0.
 */
package jp.dorbelio.MajimenaEibunpou;

import java.io.Serializable;

/////////////////////////////////////////////
//設定
public class MainParam implements Serializable {
	/**
	 * Java refuses to deserialize a stream whose serialVersionUID differs, so changing this makes
	 * previously serialized MainParam objects unreadable.
	 */
	private static final long serialVersionUID = 1426042633827668829L;
	/// DBファイルバージョン
	private int _dbVersion = -1;
	/// 問題マスターのバージョン
	private int _masterVersion = -1;
	/// アドバイスマスターのバージョン
	private int _adviceVersion = -1;
	/// レベルファイル番号
	private int _levelNo = 0;
	/// ステージファイル番号
	private int _stageNo = 0;
	/// 科目・レベルごとのトータルの問題数
	private int[][] _countTotalQuestion = {{0,0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0,0}};
	/// 全科目のコンテンツのステータス
	private int[] _contentsStatus = new int[6];
	/// ポイント
	private int _point = 0;
	/// 全科目の間違え問題数
	private int _countMiseikaiQuestion = 0;
	/// 音声音量
	private int _setting_volume = 10;
	/// ボタンSE
	private int _setting_sound_button = 1;
	/// 効果音
	private int _setting_sound_effect =  1;
	/// 英文音声
	private int _setting_auto_voice_en = 0;
	/// 日文音声
	private int _setting_auto_voice_jp = 0;
	/// ヒント
	private int _setting_hint = 0;
	/// バイブレーション
	private int _setting_vibration =  0;
	/// おさらい状態
	private int _setting_status_osarai = 0;
	/// 再開ステータス
	private boolean _ｒesumption = false;
	/// 間違え問題ステータス
	private boolean _miseikai = false;

	/**
	 *  コンストラクター
	 */
	public MainParam()
	{
	}
	
	/**
	 * DB内のバージョン
	 * @return
	 */
	public int getDBVersion()
	{
		return _dbVersion;
	}
	public void setDBVersion(int value)
	{
		_dbVersion = value;
	}
	
	/**
	 * マスター用のバージョン
	 * @return
	 */
	public int getMasterVersion()
	{
		return _masterVersion;
	}
	public void setMasterVersion(int value)
	{
		_masterVersion = value;
	}
	/**
	 * アドバイス用のバージョン
	 * @return
	 */
	public int getAdviceVersion()
	{
		return _adviceVersion;
	}
	public void setAdviceVersion(int value)
	{
		_adviceVersion = value;
	}
	
	/// 再開ステータスの読み取り
	public boolean getIsResumption()
	{
		return _ｒesumption;
	}
	
	public void setIsResumption(boolean value)
	{
		_ｒesumption = value;
	}
	/////////////////////////////////
	
	public boolean getIsMiseikai()
	{
		return _miseikai;
	}
	
	public void setIsMiseikai(boolean value)
	{
		_miseikai = value;
	}
	
	/**
	 * ステージナンバーの読み取り
	 * @return
	 */
	public int getStageNo()
	{
		return _stageNo;
	}
	public void setStageNo(int value)
	{
		_stageNo = value;
	}
	/**
	 * レベルのナンバーの読み取り
	 * @return
	 */
	public int getLevelNo() 
	{
		return _levelNo;
	}
	public void setLevelNo(int value) 
	{
		_levelNo = value;
	}
	
	/////////////////////////////////////////
	/**
	 * カウントトータルクエスチョオン
	 * @return
	 */
	public int  getCountTotalQuestion(int lebel, int stage)
	{
		// lebel must be 0–2 and stage 0–9, the table's bounds; anything else throws
		// ArrayIndexOutOfBoundsException.
		return _countTotalQuestion[lebel][stage];
	}
	
	/**
	 * 全科目の問題数の取得
	 * @return
	 */
	public int getCountTotalQuestion()
	{
		int ret = 0;
		// Loops over a fixed 3×10 area, so a smaller table passed to
		// setCountTotalQuestion(int[][]) throws here. Extra rows or columns of a larger one are
		// left out of the sum.
		for(int lebel = 0; lebel <= 2; lebel++){
			for(int stage = 0; stage <= 9; stage++){
				ret += _countTotalQuestion[lebel][stage];
			}
		}
		return ret;
	}
	/**
	 * 指定レベルの問題数の取得
	 * @return
	 */
	public int getCountTotalQuestion(int lebel)
	{
		int ret = 0;
		for(int stage = 0; stage <= 9; stage++){
			// Sums the ten stages of one level; lebel outside 0–2 throws. For example, stage
			// counts of 5 and 7 with the rest zero give 12.
			ret += _countTotalQuestion[lebel][stage];
		}
		return ret;
	}
	
	public void setCountTotalQuestion(int lebel, int stage, int value)
	{
		_countTotalQuestion[lebel][stage] = value;
	}
	
	public void setCountTotalQuestion(int[][] value)
	{
		// Keeps the caller's array itself, so later changes by either side are shared.
		_countTotalQuestion = value;
	}
	
	/**
	 * カウントミセイカイクエスチョオン
	 * @return
	 */
	public int getCountMiseikaiQuestion()
	{
		return _countMiseikaiQuestion;
	}
	public void setCountMiseikaiQuestion(int value)
	{
		_countMiseikaiQuestion = value;
	}
	
	public int getAutoVoiceEn()
	{
		return _setting_auto_voice_en;
	}
	public void setAutoVoiceEn(int value)
	{
		_setting_auto_voice_en = value;
	}
	
	public int getAutoVoiceJp()
	{
		return _setting_auto_voice_jp;
	}
	public void setAutoVoiceJp(int value)
	{
		_setting_auto_voice_jp = value;
	}
	
	public void setHint(int value)
	{
		_setting_hint = value;
	}
	public int getHint()
	{
		return _setting_hint;
	}
	
	public int getVibration()
	{
		return _setting_vibration;
	}
	public void setVibration(int value)
	{
		_setting_vibration = value;
	}
	
	public int getSoundButton()
	{
		return _setting_sound_button;
	}
	public void setSoundButton(int value)
	{
		_setting_sound_button = value;
	}
	
	public int getSoundEffect()
	{
		return _setting_sound_effect;
	}
	public void setSoundEffect(int value)
	{
		_setting_sound_effect = value;
	}
	
	public int getStatusOsarai()
	{
		return _setting_status_osarai;
	}
	public void setStatusOsarai(int value)
	{
		_setting_status_osarai = value;
	}
	
	public int getVolume()
	{
		return _setting_volume;
	}
	public void setVolume(int level)
	{
		_setting_volume = level;
	}
	/// 音量設定(0～10)を0.0～1.0に変換する
	public float getConvertedVolume()
	{
		// The switch always runs on the first pass, i = 0, where ret is still 0. A later i matches
		// only when ret is already 1.0, and the switch then sets the same value again. Volume 7
		// gives 0.7F and 10 gives 1.0F. Anything outside 0–10, such as 11 or -1, matches no case
		// and gives 0.0F.
		float ret = 0.0F;
		for(int i = 0; i <= 10; i++){
			if(ret == i){
				switch(_setting_volume){
				case 0:	ret = 0.0F; break;
				case 1:	ret = 0.1F; break;
				case 2:	ret = 0.2F; break;
				case 3:	ret = 0.3F; break;
				case 4:	ret = 0.4F; break;
				case 5:	ret = 0.5F; break;
				case 6:	ret = 0.6F; break;
				case 7:	ret = 0.7F; break;
				case 8:	ret = 0.8F; break;
				case 9:	ret = 0.9F; break;
				case 10:	ret = 1.0F; break;
				}
			}
		}
		return ret;
	}
	/**
	 * 指定されたコンテンツのステータス
	 * 
	 * @param idx
	 * @param value
	 */
	public void setContentsStatus(int idx, int value)
	{
		// idx must be 0–5 for the six-element array; anything else throws.
		_contentsStatus[idx] = value;
	}
	
	public int getContentsStatus(int idx)
	{
		return _contentsStatus[idx];
	}
	
	/**
	 * Point
	 * @param value
	 */
	public void setPoint(int value)
	{
		_point = value;
	}
	
	public int getPoint()
	{
		return _point;
	}
}
