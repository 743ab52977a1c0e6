/*
 * Runs the main menu: it sets up an ad banner, asks at start whether to play sound, and wires the
 * start, settings, about, more and exit images. The static uniFlag (1 music on, 0 off) is shared
 * with TreasureHuntLevelMenuActivity, and the settings icon is kept in step with it. A fresh
 * AudPlayer is built on every resume and stopped on pause. Starting a new game wipes all saved
 * progress before opening GridRoom.
 */
package com.mivevan.treasurehunt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class TreasureHuntMenuActivity extends Activity {
	Dialog dialog;
	AudPlayer player;
	AdView adView;
	public static int cont_flag = 0;
	public static String PREFERENCE = "PREFS";
	/**
	 * Shared music state written by this screen and by the level menu: 1 means the theme should
	 * play.
	 */
	public static int uniFlag = 0;
	public static final String SHARED_PREFS_NAME = "game_prefs";
	public static final String HAPTIC_FEEDBACK_PREFS_NAME = "haptic_feedback"; //boolean
	public static final boolean HAPTIC_FEEDBACK_DEFAULT_VALUE = false;
	public static SharedPreferences prefs;
	Dialog opt_dialog;
	Button opt_back;
	int i = 0;

	ImageView settingsButton;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		try
		{	 
			// Any failure while setting up the ad is swallowed, so the rest of the menu still gets
			// built.
			adView = (AdView) this.findViewById(R.id.ad);	 
			adView.setAdListener(new AdListener(){

				@Override
				public void onDismissScreen(Ad arg0) {
				}

				@Override
				public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
					// Retry loading the banner
					adView.loadAd(new AdRequest());

				}

				@Override
				public void onLeaveApplication(Ad arg0) {
				}

				@Override
				public void onPresentScreen(Ad arg0) {
				}

				@Override
				public void onReceiveAd(Ad arg0) {
				}

			});

		}
		catch(Exception e)
		{

		}

		// Built and shown each time onCreate runs, so the sound question returns whenever the
		// activity is recreated.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.audio_dialog);		
		ImageView soundon = (ImageView) dialog.findViewById(R.id.soundOn);
		soundon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// player is assigned in onResume, which runs before the user can tap, so it exists
				// by then. Nothing happens if music is already on.
				if (uniFlag == 0) {
					player.mPlayer = MediaPlayer.create(getBaseContext(),
							R.raw.treasure_theme);
					player.AudOn();
					uniFlag = 1;
					// The icon shows the opposite action: sound_off_code while music plays,
					// sound_on_code while it is off.
					settingsButton.setImageResource(R.drawable.sound_off_code);

				}
				dialog.dismiss();
			}
		});

		ImageView soundoff = (ImageView) dialog.findViewById(R.id.soundOff);
		soundoff.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				uniFlag = 0;
				settingsButton.setImageResource(R.drawable.sound_on_code);
				player.AudOff();
				dialog.dismiss();
			}
		});
		dialog.show();
		
		// Start a new game
		ImageView newButton = (ImageView) findViewById(R.id.startImageView);	
		newButton.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				// Removes every key in "game_prefs", including each max_level entry and
				// SoundSetting, so every set restarts at level 1.
				SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.clear();
				editor.commit();

				TreasureHuntMenuActivity.cont_flag=0;
				startActivity(new Intent(TreasureHuntMenuActivity.this, GridRoom.class));
			}
		});
		// Settings button		
		settingsButton = (ImageView) findViewById(R.id.settingsImageView);	
		settingsButton.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				// Flips between on and off; turning music on builds a new MediaPlayer each time.
				if (uniFlag == 0) {
					player.mPlayer = MediaPlayer.create(getBaseContext(),
							R.raw.treasure_theme);
					settingsButton.setImageResource(R.drawable.sound_off_code);
					player.AudOn();
					uniFlag = 1;
				} else {
					settingsButton.setImageResource(R.drawable.sound_on_code);
					player.AudOff();
					uniFlag = 0;
				}
			}
		});

		//	About us button		
		ImageView aboutButton = (ImageView) findViewById(R.id.aboutImageView);	
		aboutButton.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				Intent aboutIntent = new Intent();
				aboutIntent.setClass(TreasureHuntMenuActivity.this,AboutUs.class);
				startActivity(aboutIntent);
			}
		});

		// more button
		ImageView moreButton = (ImageView) findViewById(R.id.moreImageView);	
		moreButton.setOnClickListener(new View.OnClickListener() {					
			public void onClick(View v) {
				try {
					// startActivity throws if no installed app handles the market scheme, and the
					// catch keeps that from ending the menu.
					Intent Iourapps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
					startActivity(Iourapps);
				} catch (Exception e) {

				}

			}
		});


		// Exit button		
		ImageView exitButton = (ImageView) findViewById(R.id.exitImageView);	
		exitButton.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Stops the music only while it is flagged as playing.
		if (uniFlag == 1)
			player.AudOff();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		try {
			// Destroy the AdView.
			adView.stopLoading();
			adView.destroy();
		} catch (Exception e) {
			// There was a problem stopping the ad,
			// but there's nothing that we can do
		}
	}

	@Override
	protected void onResume() {

		super.onResume();

		// The level menu may have changed uniFlag while this screen was hidden, so the icon is
		// refreshed from it here.
		if(uniFlag == 0){
			settingsButton.setImageResource(R.drawable.sound_on_code);
		}
		else{
			settingsButton.setImageResource(R.drawable.sound_off_code);
		}

		// A fresh player is built on every resume so the sound buttons always have one. Its
		// MediaPlayer is only made, and played, when uniFlag is 1.
		player = new AudPlayer();

		if (uniFlag == 1) {
			player.mPlayer = MediaPlayer.create(getBaseContext(),
					R.raw.treasure_theme);
			player.AudOn();

		}

	}


}
