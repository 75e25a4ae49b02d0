/*
 * Saves the button state of one answered question: which original choice each of four slots
 * showed, which slot was correct, and a display code per slot. initChoiceStatus resets the answer
 * and the codes to -1. setChoiceStatus(int, int) then fills all four codes from the selected and
 * correct slots using the CHOICE_ constants.
 */
package jp.dorbelio.MajimenaEibunpou;

//////////////////////////////////////////////////////////
/**1問分の問題番号
 * 
 */ 
public class EntitySaveChoiceStatus {
	//////////////////////////////////////////////////////////
	// static変数
		/// OKボタン(押された)
		public static final int CHOICE_OK_ACTIVE = 0;
		/// OKボタン(押されていない)
		public static final int CHOICE_OK_NON_ACTIVE = 1;
		/// NGボタン(押された)
		public static final int CHOICE_NG_ACTIVE = 2;
		/// NGボタン(押されていない)
		public static final int CHOICE_NG_NON_ACTIVE = 3;
	//////////////////////////////////////////////////////////
	// private変数
		/// 選択肢の問題番号
		private int[] _choiceIndex = {-1, -1, -1, -1};
		/// 選択肢のボタンステータス
		private int[] _choiceStatus = {-1, -1, -1, -1};
		/// 答えの問題番号
		private int _choice = -1;
		
		//////////////////////////////////////////////////////////
		// public関数
		/**
		 * コンストラクター
		 */
		public EntitySaveChoiceStatus ()
		{
		}
		
		/**
		 * 問題番号
		 * @return
		 */
		public int[] getChoiceIndex()
		{
			return _choiceIndex;
		}
		
		public void setChoiceIndex(int[] value)
		{
			// Stores the caller's array, not a copy.
			_choiceIndex = value;
		}
		
		/**
		 * ボタンのステータス
		 * @return
		 */
		public int[] getChoiceStatus()
		{
			return _choiceStatus;
		}
		
		public void setChoiceStatus(int[] value)
		{
			_choiceStatus = value;
		}
		
		/**
		 * 答え番号
		 */
		public int getChoice()
		{
			return _choice;
		}
		
		public void setChoice(int value)
		{
			_choice = value;
		}
		//---------------------------------------
		/**
		 * ステータスの初期設定
		 */
		public void initChoiceStatus()
		{
			try {
				_choice = -1;
				for(int i = 0; i <= 3; i++){				
					// _choiceIndex is left as it was, so only the answer outcome is cleared.
					_choiceStatus[i] = -1;
				}
			} catch (Exception e) {
			}
		}
		
		/**
		 * ステータスの設定(選択肢)
		 * @param indexSelectd 選択された番号
		 * @param indexRight 正解の番号
		 */
		public void setChoiceStatus(int  indexSelectd, int indexRight) 
		{
			try {
				// Example: selected 1 and right 2 give {NG_NON_ACTIVE, NG_ACTIVE, OK_NON_ACTIVE,
				// NG_NON_ACTIVE}, that is {3,2,1,3}; selecting 2 would make slot 2 OK_ACTIVE (0).
				// A selected value outside 0–3 marks no slot active.
				_choice 	= indexRight;
				for(int i = 0; i <= 3; i++){
					if(i == indexSelectd) {
						if(i == _choice){
							_choiceStatus[i] = EntitySaveChoiceStatus.CHOICE_OK_ACTIVE;
						}
						else{
							_choiceStatus[i] = EntitySaveChoiceStatus.CHOICE_NG_ACTIVE;
						}
					}
					else {
						if(i == _choice){
							_choiceStatus[i] = EntitySaveChoiceStatus.CHOICE_OK_NON_ACTIVE;
						}
						else{
							_choiceStatus[i] = EntitySaveChoiceStatus.CHOICE_NG_NON_ACTIVE;
						}
					}
				}
			} catch (Exception e) {
			}
		}
}
