/*
 * Carries the progress values a screen updates: level, stage, global and question numbers, the
 * count of correct answers, a miseikai mode and a display status. Each field starts at -1, and the
 * accessors store and return ints without checks. A reader therefore sees -1 for any value not yet
 * set.
 */
package jp.dorbelio.MajimenaEibunpou;

//////////////////////////////////////////////////////////
/**全体画面の更新されるパラメーターデータ
 * 
 */ 
public class EntityUpdateStatus {
	//////////////////////////////////////////////////////////
	// private変数
		/// 問題のレベル
		private int _level = -1;
		/// 問題のステージ
		private int _stage = -1;
		/// 問題のグローバルナンバー
		private int _global_no = -1;
		/// 問題の番号
		private int _question_no = -1;
		/// 正解数
		private int _count_correct_answers = -1;
		/// 未正解モード
		private int _mode_miseikai = -1;
		/// 表示ステータス
		private int _disp_status = -1;
		//////////////////////////////////////////////////////////
		// public関数
		/**
		 * コンストラクター
		 */
		public EntityUpdateStatus ()
		{
		}
		
		public int getLevel()
		{
			return _level;
		}
		
		public void setLevel(int value) {
			_level = value;
		}
		
		public int getStage()
		{
			return _stage;
		}
		
		public void setStage(int value)
		{
			_stage = value;
		}
		
		public int getGlobal_no()
		{
			return _global_no;
		}
		
		public void setGlobal_no(int value)
		{
			_global_no = value;
		}
		
		public int getQuestion_no()
		{
			return _question_no;
		}
		
		public void setQuestion_no(int value){
			_question_no = value;
		}
		///////////////////////////////////////////////////////////
		public int getCountCorrectAnswers()
		{
			// Starts at -1, not 0, so a caller that adds to this count must set it first or the
			// total comes out one short.
			return _count_correct_answers;
		}
		
		public void setCountCorrectAnswers(int value) {
			_count_correct_answers = value;
		}
		
		public int getModeMiseikai()
		{
			return _mode_miseikai;
		}
		
		public void setModeMiseikai(int value){
			_mode_miseikai = value;
		}
		
		public int getDispStatus()
		{
			return _disp_status;
		}
		
		public void setDispStatus(int value){
			_disp_status = value;
		}
}
