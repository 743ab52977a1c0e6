/*
 * Shows the about screen without a title bar, opens the app's store page when the rate image is
 * tapped, and plays the looping theme while the screen is in front. Music depends on the shared
 * flag TreasureHuntMenuActivity.uniFlag: when it is 1, onResume builds and starts an AudPlayer and
 * onPause stops and releases it.
 */
package com.mivevan.treasurehunt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutUs extends Activity{


	Activity activity;
	Context context;
	TextView helptv;
	AudPlayer player;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = getApplicationContext();
		setContentView(R.layout.aboutus);

		
	//Rate us
		ImageView imageView =(ImageView) findViewById(R.id.rate);
		// The tap sends an ACTION_VIEW intent with a market: URI. If no installed app can handle
		// it, startActivity throws, the error is only logged, and the screen stays open.
		imageView.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
	      try {
	    	  Intent intent = new Intent(Intent.ACTION_VIEW); 
	    	  intent.setData(Uri.parse("market://details?id=com.mivevan.treasurehunt")); 
	    	  startActivity(intent);
	      } catch (Exception e) { 
	        Log.e("Error","Error");
	      }
		}		 
		});
	
		
	}	

	@Override
	protected void onPause() {
		super.onPause();
		// The player is stopped only when music is on. With uniFlag at 0, onResume created no
		// MediaPlayer, so there is nothing to release.
		if(TreasureHuntMenuActivity.uniFlag==1)
			player.AudOff();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh player is built on every resume because onPause releases the previous
		// MediaPlayer. Its MediaPlayer is only made while uniFlag is 1.
		player=new AudPlayer();
		if(TreasureHuntMenuActivity.uniFlag==1) {
			player.mPlayer = MediaPlayer.create(getBaseContext(), R.raw.treasure_theme);
			player.AudOn();
		}

		}
	
	}
