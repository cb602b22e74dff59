package cysaNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Name entry after a new high score, and the high score table and its record store. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HighScoreTest {
	// centres of the keys A to I on the keyboard image
	private static final int[][] LETTER_KEYS = { { 58, 296 }, { 115, 296 }, { 175, 296 }, { 235, 296 }, { 295, 296 },
			{ 58, 350 }, { 115, 350 }, { 175, 350 }, { 235, 350 } };

	@BeforeClass
	public static void startGame() {
		Game.startToMenu();
	}

	@Test
	public void a_newHighScoreTakesTypedNameIntoTableAndRecordStore() {
		// The fifth of the six scores is set to 1, so any game ends in name entry. The sixth entry
		// stays 0.
		GameState.highScores.scores[4] = 1;
		BallGame game = Game.play();
		Game.waitFor("the name entry", () -> BallGame.highScoreReached);
		int score = (Integer) Game.get(game, "score");

		// backspace on an empty name is harmless
		Game.tap(115, 553);
		assertEquals("", NameEntryScreen.name);

		for (int i = 0; i < LETTER_KEYS.length; i++) {
			// The ninth letter must be dropped, so the expected length stops at eight.
			int length = Math.min(i + 1, 8);
			Game.tap(LETTER_KEYS[i][0], LETTER_KEYS[i][1]);
			Game.waitFor("letter " + length, () -> NameEntryScreen.name.length() == length);
		}
		// Gives a late ninth letter time to show before the check.
		Game.pause(200);
		assertEquals("at most eight letters", "ABCDEFGH", NameEntryScreen.name);

		// The tap at 270 ends name entry. The tap at 180, 280 on game over plays again.
		Game.tap(270, 553);
		Game.waitFor("game over", () -> BallGame.gameOver);
		Game.tap(180, 280);

		assertEquals("ABCDEFGH", GameState.highScores.names[4]);
		assertEquals(score, GameState.highScores.scores[4]);
		assertEquals("", NameEntryScreen.name);
		// A new HighScores reads the table back from the record store.
		HighScores stored = new HighScores();
		assertArrayEquals(GameState.highScores.names, stored.names);
		assertArrayEquals(GameState.highScores.scores, stored.scores);

		// the game that play again started reaches a new high score too: its name starts empty
		GameState.highScores.scores[4] = 1;
		// a tap in play on no button, where the C key will be, types nothing
		Game.tap(LETTER_KEYS[2][0], LETTER_KEYS[2][1]);
		Game.waitFor("the second name entry", () -> BallGame.highScoreReached);
		Game.pause(200);
		assertEquals("", NameEntryScreen.name);
		Game.tap(LETTER_KEYS[0][0], LETTER_KEYS[0][1]);
		Game.waitFor("a letter", () -> NameEntryScreen.name.length() > 0);
		Game.pause(200);
		assertEquals("A", NameEntryScreen.name);
	}

	@Test
	public void b_saveHighScoreReplacesTheFifthAndKeepsTheTableSorted() {
		GameState.highScores.names = new String[] { "A", "B", "C", "D", "E" };
		// The scores have one more entry than the names. The last stays 0.
		GameState.highScores.scores = new int[] { 500, 400, 300, 200, 100, 0 };

		GameState.lastScore = 350;
		NameEntryScreen.name = "NEW";
		BallGame.saveHighScore();
		// 350 goes between 400 and 300, and E with 100 drops out.
		assertArrayEquals(new String[] { "A", "B", "NEW", "C", "D" }, GameState.highScores.names);
		assertArrayEquals(new int[] { 500, 400, 350, 300, 200, 0 }, GameState.highScores.scores);

		HighScores stored = new HighScores();
		assertArrayEquals(GameState.highScores.names, stored.names);
		assertArrayEquals(GameState.highScores.scores, stored.scores);
	}

	@Test
	public void c_scoreBelowTheFifthChangesNothing() {
		// This test uses the table the test before it saved.
		String[] names = GameState.highScores.names.clone();
		int[] scores = GameState.highScores.scores.clone();
		GameState.lastScore = scores[4] - 1;
		NameEntryScreen.name = "LOW";
		BallGame.saveHighScore();
		assertArrayEquals(names, GameState.highScores.names);
		assertArrayEquals(scores, GameState.highScores.scores);
		// The record store keeps the fifth score unchanged.
		assertTrue(new HighScores().scores[4] == scores[4]);
	}
}
