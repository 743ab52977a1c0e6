/*
 * Base for the Robolectric screen tests. Before each test it resets the static sound state that
 * the activities share and registers the two raw sounds with ShadowMediaPlayer. Its static helpers
 * read preference files, the resource a drawable was made from and a player's shadow state, and
 * check the pair of sound menu items that each screen offers.
 */
package com.mivevan.treasurehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Resets what the screens share between tests and lets MediaPlayer open the two sounds. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

	@Before
	public void resetShared() {
		// These statics outlive an activity, so without the reset one test's sound choice would
		// carry into the next.
		TreasureHuntMenuActivity.uniFlag = 0;
		AudPlayer.MusicSetting = true;
		for (int sound : new int[] { R.raw.treasure_theme, R.raw.treasure_game }) {
			// ShadowMediaPlayer prepares only sources that have registered info. Each raw sound is
			// keyed by its android.resource URI, with a 500 ms duration and no preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ RuntimeEnvironment.getApplication().getPackageName() + "/" + sound),
					new ShadowMediaPlayer.MediaInfo(500, 0));
		}
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	static int resourceOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static boolean playing(MediaPlayer player) {
		return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
	}

	/** True while a player holds its native resources: it was made and not yet released. */
	static boolean held(MediaPlayer player) {
		// A null player counts as not held.
		return player != null && shadowOf(player).getState() != ShadowMediaPlayer.State.END;
	}

	/** Taps a screen's sound on, then sound off item: the music starts and stops, uniFlag in step. */
	static void assertSoundItems(Activity screen, int on, int off, Supplier<AudPlayer> player) {
		shadowOf(screen).clickMenuItem(on);
		assertEquals(1, TreasureHuntMenuActivity.uniFlag);
		assertTrue(playing(player.get().mPlayer));
		shadowOf(screen).clickMenuItem(off);
		assertEquals(0, TreasureHuntMenuActivity.uniFlag);
		assertFalse(playing(player.get().mPlayer));
	}
}
