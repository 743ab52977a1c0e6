/*
 * Plain JUnit check of the level data, with no Android runtime. Every map is read the way
 * TreasureHuntGameState.restart reads it and checked for the shape that move and isSolved rely on.
 */
package com.mivevan.treasurehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class TreasureHuntLevelsTest {

	private static int count(String map, String chars) {
		// Drops every char not listed. Inside a character class "$" and "*" are literal, so
		// count("#@$.#", "$*") is 1.
		return map.replaceAll("[^" + chars + "]", "").length();
	}

	/** Ten islands of sixty distinct levels, each walled all round with as many chests as points. */
	@Test
	public void everyLevelHasTheLevelForm() {
		Set<String> seen = new HashSet<String>();
		assertEquals(10, TreasureHuntLevels.levelMaps.size());
		for (String[] island : TreasureHuntLevels.levelMaps) {
			assertEquals(60, island.length);
			for (String map : island) {
				assertTrue(map, seen.add(map) && map.matches("[#|.$*@+ ]+"));
				String[] rows = map.split("\\|");
				for (String row : rows) {
					// Equal widths matter because restart sizes its arrays from row 0.
					assertTrue(map, row.length() == rows[0].length() && row.startsWith("#") && row.endsWith("#"));
				}
				assertTrue(map, rows[0].matches("#+") && rows[rows.length - 1].matches("#+"));
				assertEquals(map, 1, count(map, "@+"));
				// Chests, '$' or '*', must equal points, '.', '*' or '+', so that a solved board
				// is reachable.
				assertEquals(map, count(map, "$*"), count(map, ".*+"));
				assertTrue(map, count(map, "$") > 0);
			}
		}
	}
}
