/*
 * Wraps one MediaPlayer. AudOn loops and starts it with both channel volumes set to 100, and
 * AudOff stops and releases it. Every exception is swallowed, so a caller never sees a failure.
 */
package com.mivevan.treasurehunt;

import android.media.MediaPlayer;

public class AudPlayer {

	MediaPlayer mPlayer;
	public static boolean MusicSetting=true;
	
	void AudOff() {
		try{
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.release();
			}

		}catch(Exception e){}
	}
	void AudOn() {
		try{
			if (mPlayer != null) {
				mPlayer.setLooping(true);
				mPlayer.setVolume(100,100);
				mPlayer.start();
			} else {
				mPlayer.prepare();
				mPlayer.start();
			}
		}catch(Exception e){}
		
	}
	
}
