/*
 * Holds one quiz question: its level, stage and global numbers, category texts, question and
 * solution HTML, hint, explanation, translation, status values, and four answer choices with the
 * slot of the correct one. shuffleChoice backs up the choices and picks one of the 24 orderings of
 * the four slots at random. It rewrites the choices in that order, records in _choiceIndex which
 * original position each slot shows, and moves _answerIndex to wherever the correct text landed.
 * setChoicefromStatus rebuilds a saved ordering from the same backup, so shuffleChoice must run on
 * the question first; until then the backup holds only empty strings.
 */
package jp.dorbelio.MajimenaEibunpou;

//////////////////////////////////////////////////////////
/**1問分の問題のデータ
 * 
 */ 
public class EntityQuestion {
	//////////////////////////////////////////////////////////
	// private変数
	/// 問題データーのレベル
	private int _level_no = -1;
	/// 問題データーの問題番号
	private int _stage_no = -1;
	/// 問題データーのグローバル番号
	private int _global_no = -1;
	/// 分野IDの番号
	private int _categoryId = -1;
	/// 問題の分野 nomal
	private String _category = "";
	/// 問題の分野 詳細
	private String _categoryEx = "";
	/// 問題文
	private String _question = "";
	/// 正解画面文
	private String _complete = "";
	/// 正解答え していする番号
	private int _answerIndex = -1;
	/// 選択肢
	private String _choice[] = {"","","",""};
	/// 選択肢のオリジナルバックアップ
	private String _choiceOriginal[] = {"","","",""};
	/// 選択肢の番号（オリジナルの番号）
	private int _choiceIndex[] = {0,1,2,3};
	/// ヒント
	private String _hint = "";
	/// 解説本文
	private String _kaisetu = "";
	/// 訳
	private String _yaku = "";
	/// 問題のステータス
	private int _question_status = -1;
	/// 終了フラグ
	private int _finishFlg = -1;
	/// 苦手ステータス
	private int _nigate_status = -1;
	//////////////////////////////////////////////////////////
	// public関数
	/**
	 * コンストラクター
	 */
	public EntityQuestion ()
	{
		// Repeats the defaults the field initializers already set; _choiceIndex[0] keeps 0 from
		// its initializer, so the mapping starts as the identity {0,1,2,3}.
		_choiceIndex[1] = 1;
		_choiceIndex[2] = 2;
		_choiceIndex[3] = 3;
		_hint = "";
		_kaisetu = "";
		_yaku = "";
		_question_status = -1;
		_finishFlg = -1;
		_nigate_status = -1;
	}
	
	/**
	 * 問題データーのレベル
	 * @return
	 */
	public int getLevelNo() {
		return _level_no;
	}
	public void setLevelNo(int value) {
		_level_no = value;
	}
	
	/**
	 * 問題データーのステージ
	 * @return
	 */
	public int getStageNo() {
		return _stage_no;
	}
	public void setStageNo(int value){
		_stage_no = value;
	}
	
	/**
	 * 問題データーのグローバルNo
	 * @return
	 */
	public int getGlobalNo() {
		return _global_no;
	}
	public void setGlobalNo(int value){
		_global_no = value;
	}
	
	/**
	 * 問題の分野番号
	 * @return
	 */
	public int getCategoryId() {
		return _categoryId;
	}
	public void setCategoryId(int value){
		_categoryId = value;
	}
	
	/**
	 * 問題の分野
	 * @return
	 */
	public String getCategory() {
		return _category;
	}
	public void setCategory(String value) {
		_category = value;
	}
	
	/**
	 * 問題の分野Ex
	 * @return
	 */
	public String getCategoryEx() {
		return _categoryEx;
	}
	public void setCategoryEx(String value) {
		_categoryEx = value;
	}
	
	/**
	 * 問題文
	 * @return
	 */
	public String getQuestionHTML() {
		return _question;
	}
	public void setQuestionHTML(String value){
		_question = value;
	}
	/**
	 * 正解問題文
	 * @return
	 */
	public String getCompleteHTML() {
		return _complete;
	}
	public void setCompleteHTML(String value){
		_complete = value;
	}
	
	/**
	 * 答えの番号
	 * @return
	 */
	public int getAnswerIndex() {
		return _answerIndex;
	}
	public void setAnswerIndex(int value){
		_answerIndex = value;
	}
	/**
	 * 選択肢
	 * @return
	 */
	public String[] getChoice() {
		// Returns the live array, not a copy, so a caller's edits change what shuffleChoice and
		// setChoicefromStatus read and write.
		return _choice;
	}
	public void setChoice(String value[]) {
		// Keeps the caller's array itself; both shuffle methods later write into it, and they
		// assume it has at least four elements.
		_choice = value;
	}
	/**
	 * 番号の入れ替え
	 * @return
	 */
	public int[] getIndexChoice() {
		// Live mapping from slot to original position; for example {2,0,3,1} means slot 0 shows
		// the choice that was at position 2 before the shuffle.
		return _choiceIndex;
	}
	/**
	 * ヒント
	 * @return
	 */
	public String getHint() {
		return _hint;
	}
	public void setHint(String value){
		_hint = value;
	}
	
	/**
	 * 解説
	 * @return
	 */
	public String getKaisetuHTML() {
		return _kaisetu;
	}
	public void setKaisetuHTML(String value){
		_kaisetu = value;
	}
	
	/**
	 * 訳
	 * @return
	 */
	public String getYakuHTML() {
		return _yaku;
	}
	public void setYakuHTML(String value) {
		_yaku = value;
	}
	///////////////////////
	public int getQuestionStatus() {
		return _question_status;
	}
	public void setQuestionStatus(int value){
		_question_status = value;
	}
	
	public int getFinishFlg() {
		return _finishFlg;
	}
	public void setFinishFlg(int value){
		_finishFlg = value;
	}
	
	public int getNigateStatus() {
		return _nigate_status;
	}
	public void setNigateStatus(int value){
		_nigate_status = value;
	}
	
	/**
	 * 保存された並び順から選択肢を復元する
	 * @param choiceIndex 選択肢ごとのオリジナルの番号
	 */
	public void setChoicefromStatus(int[] choiceIndex) 
	{
		try {
			// The correct choice is taken as whatever sat at original position 0, not from
			// _answerIndex. Matching below uses == by reference, which finds it because each slot
			// receives the very String object from the backup.
			String choice_ans = _choiceOriginal[0];	
			for(int i = 0; i <= 3; i++){
				// Example: choiceIndex {2,0,3,1} puts original 2 in slot 0 and original 0 in slot
				// 1, and so on, and _answerIndex becomes 1. An index outside 0–3 or an array
				// shorter than four throws, and the empty catch leaves the slots before it already
				// changed.
				_choice[i] = _choiceOriginal[choiceIndex[i]];
				if(choice_ans == _choice[i]){
					_answerIndex = i;
				}
				_choiceIndex[i] = choiceIndex[i];
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * シャッフル
	 */
	public void shuffleChoice()
	{
		try {
			boolean isBreak = false;
			// Captures the correct String before any slot is overwritten. With _answerIndex still
			// at its default -1 this throws, and the catch returns with nothing changed.
			String choice_ans = _choice[_answerIndex];
			for(int i = 0; i <= 3; i++){
				_choiceOriginal[i] = _choice[i];
			}
			// 24通りの並び順から1つを選ぶ
			int target = Comm.random(true, 23);
			
			// i counts orderings in lexicographic order of (A,B,C,D), the slots that receive
			// originals 0 to 3. Target 0 gives (0,1,2,3), which leaves the order unchanged; target
			// 1 gives (0,1,3,2), swapping the last two; target 23 gives (3,2,1,0).
			int i = 0;
			int A = 0;
			int B = 0;
			int C = 0;	
			int D = 0;
			for(int a = 0; a <= 3; a++){
				A = a;
				for(int b = 0; b <= 3; b++){
					if(b != a){
						B = b;
						for(int c = 0; c <= 3; c++){
							if(c!=a && c!=b){
								C = c;
								for(int d = 0; d <=3; d++){
									if(d!=a && d!=b && d != c){
										D = d;
										if(i == target) {
											isBreak = true;
											break;
										}
										i++;
									}
								}
							}
							// A plain break only leaves the innermost loop; without these flag
							// checks the outer loops would keep going and overwrite A, B and C
							// with a later ordering.
							if(isBreak) break;
						}
					}
					if(isBreak) break;
				}
				if(isBreak) break;
			}
			_choice[A] = _choiceOriginal[0];
			_choice[B] = _choiceOriginal[1];
			_choice[C] = _choiceOriginal[2];
			_choice[D] = _choiceOriginal[3];
			
			// Stores the inverse of (A,B,C,D), from slot to original position, which is the form
			// setChoicefromStatus takes back. With target 1, slot 2 gets 3 and slot 3 gets 2.
			_choiceIndex[A] = 0;
			_choiceIndex[B] = 1;
			_choiceIndex[C] = 2;
			_choiceIndex[D] = 3;
				
			// Finds the new slot of the remembered answer by reference identity.
			for(int f = 0; f <= 3; f++){
				if(choice_ans == _choice[f]){
					_answerIndex = f; 
				}
			}
		} catch (Exception e) {
		}
	}
}
