package jp.dorbelio.MajimenaEibunpou;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class SoundVoice implements MediaPlayer.OnCompletionListener{
	private MediaPlayer	_playerVoice = null;
	private MainParam _mainData = null;
	private boolean _isError = false;
	private Context _context = null;
	//////////////////////////////////////////////////////////
	////////// コンストラクタ //////////
	public SoundVoice(Context context, int resId, MainParam mainParam) 
	{
		try {
			_context = context;
			_mainData = mainParam;
			// _playerVoice is always null in a new object, so this release never runs here.
			if(_playerVoice != null)  releaseSound(); 
			_playerVoice = null; 
			_playerVoice = MediaPlayer.create(context, resId);
			// MediaPlayer.create returns null when the resource cannot be prepared; isError
			// reports that and every other method then does nothing.
			if(_playerVoice == null)
				_isError = true;
			else {
				initialVolume();
				_playerVoice.setOnCompletionListener(this);
			}
		} catch (Exception e) {
			// A resource that cannot be opened (id 0, for example) throws here instead of returning
			// null, and is reported through isError in the same way.
			_isError = true;
			// getMessage() may be null, which Log.e does not accept, so it is passed as text.
			Log.e("SoundVoice.SoundVoice()", String.valueOf(e.getMessage()));
		}		 
	}

	////////// 音量を変更 //////////
	public void initialVolume()
	{
		try {
			if(_playerVoice != null) {
				float volume = _mainData.getConvertedVolume();
				// The device sound-off state overrides the user volume with silence.
				if(Comm.getSoundOff(_context) == true)
					volume = 0.0F;
				_playerVoice.setVolume(volume, volume);
			}
		} catch (Exception e) {	
			Log.e("SoundVoice.initialVolume()", String.valueOf(e.getMessage()));
		}			
	}
	
	////////// 再生 //////////
	public void playSound()
	{
		try {
			if(_playerVoice != null) {
				// After stop() a MediaPlayer needs preparing before start() can play again, so a
				// replay while playing prepares it and starts from the beginning.
				if(_playerVoice.isPlaying()) {
					_playerVoice.stop();
					_playerVoice.prepare();
				}
				_playerVoice.start();
			}
		} catch (Exception e){
			Log.e("SoundVoice.playSound()", String.valueOf(e.getMessage()));
		}
	}
	
	////////// 終了 //////////
	public void releaseSound()
	{
		try {		
			if(_playerVoice != null) {
				if(_playerVoice.isPlaying())
					_playerVoice.stop();
				// The listener is cleared before release so no completion callback arrives on a
				// released player.
				_playerVoice.setOnCompletionListener(null);
				_playerVoice.release();
				_playerVoice = null;
			}
		} catch (Exception e){
			Log.e("SoundVoice.releaseSound()", String.valueOf(e.getMessage()));
		}
	}
	
	public boolean isError()
	{
		return _isError;
	}
	
	/**
	 * サウンドプレイヤの再生状態を取得する
	 * 
	 * @return【bool】 サウンドプレイヤが再生中：true、サウンドプレイヤが再生中ではない：false
	 */
	public boolean isPlaying()
	{
		return (_playerVoice == null) ? false : _playerVoice.isPlaying();
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
	}
}
