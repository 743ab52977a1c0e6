/*
 * Robolectric tests of TreasureHuntLevelMenuActivity: a set button starts level 1 of a set with no
 * progress, or opens a chooser of its unlocked levels. play takes the intent the menu sent, checks
 * that it targets the game and builds the game from it, so the assertions see what the menu passed
 * along.
 */
package com.mivevan.treasurehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class TreasureHuntLevelMenuActivityTest extends ScreenTestBase {

	/** Starts the game with the intent that the menu sent. */
	private static TreasureHuntGameActivity play(TreasureHuntLevelMenuActivity menu) {
		Intent sent = shadowOf(menu).getNextStartedActivity();
		assertEquals(TreasureHuntGameActivity.class.getName(), sent.getComponent().getClassName());
		return Robolectric.buildActivity(TreasureHuntGameActivity.class, sent).setup().get();
	}

	@Test
	public void aSetWithNoProgressStartsItsFirstLevelWithHelp() {
		// The preferences hold stale values, island 7 and level 9. The game still gets set 1,
		// level 0, so the menu's choice wins.
		prefs(TreasureHuntMenuActivity.PREFERENCE).edit().putInt("index", 7).putInt("level", 9).commit();
		TreasureHuntLevelMenuActivity menu = Robolectric.buildActivity(TreasureHuntLevelMenuActivity.class).setup().get();
		menu.findViewById(R.id.black_forest).performClick();
		TreasureHuntGameActivity game = play(menu);
		assertEquals(1, game.gameState.levelSet);
		assertEquals(0, game.gameState.level);
		// A set with no progress shows the help dialog on its first level.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_help).isShown());
	}

	@Test
	public void unlockedLevelsAreChosenHighestFirst() {
		// Three levels are open in set 3, the set behind bloody_boulders, as the labels below
		// confirm.
		prefs(TreasureHuntGameActivity.SHARED_PREFS_NAME).edit().putInt("max_level_3", 3).commit();
		TreasureHuntLevelMenuActivity menu = Robolectric.buildActivity(TreasureHuntLevelMenuActivity.class).setup().get();
		menu.findViewById(R.id.bloody_boulders).performClick();
		AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Choose Treasure", shadowOf(chooser).getTitle().toString());
		ListView rows = chooser.getListView();
		assertEquals(3, rows.getAdapter().getCount());
		// Highest first: row 0 is the third level and row 2 the first.
		assertEquals("Level 3", rows.getAdapter().getItem(0));
		assertEquals("Level 1", rows.getAdapter().getItem(2));

		shadowOf(chooser).clickOnItem(0);
		TreasureHuntGameActivity game = play(menu);
		// Row 0, "Level 3", starts level index 2, shown as Palace No : 3 on Island No : 4.
		assertEquals(2, game.gameState.level);
		assertEquals("Island No : 4", ((TextView) game.findViewById(R.id.island)).getText().toString());
		assertEquals("Palace No : 3", ((TextView) game.findViewById(R.id.palace)).getText().toString());
	}

	@Test
	public void soundItemsStartAndStopTheThemeAndLeavingStoresTheSetting() {
		ActivityController<TreasureHuntLevelMenuActivity> controller = Robolectric.buildActivity(TreasureHuntLevelMenuActivity.class).setup();
		TreasureHuntLevelMenuActivity menu = controller.get();
		assertSoundItems(menu, TreasureHuntLevelMenuActivity.MENU_SOUND_ON, TreasureHuntLevelMenuActivity.MENU_SOUND_OFF, () -> menu.player);

		// Destroying the menu after the last toggle left sound off stores SoundSetting false.
		controller.pause().stop().destroy();
		assertFalse(prefs(TreasureHuntGameActivity.SHARED_PREFS_NAME).getBoolean("SoundSetting", true));
	}
}
