/*
 * Tests the game menu and the stored best score, in one host started for the class; each test ends
 * a game through the timer, by playing and then setting no lives.
 */
package SuperPackage;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

// the game menu over the ended game, and the best score
public class MenuTest {
	@BeforeClass
	public static void start() throws InterruptedException {
		Host.start();
	}

	// play, then lose the last life and wait for the game menu
	private static void endGame(int score) throws InterruptedException {
		Host.play();
		GameScreen.score = score;
		GameScreen.level = 3;
		GameScreen.lives = 0;
		// the tick sees no lives and moves to subState 3, and after its timed screen to the game
		// menu.
		Host.await("the game menu", () -> GameScreen.gameState == 3);
	}

	@Test
	public void gameMenuPlaysAgainOrGoesToTheMainMenu() throws InterruptedException {
		endGame(3);
		assertEquals(0xd3d3d3, Host.pixel(5, 100));
		// y 170 on a 320 high screen falls in the first entry's band, 160 to 199, so the release
		// takes PLAY AGAIN.
		Host.tap(120, 170);
		assertEquals(1, GameScreen.gameState);
		assertEquals(-1, GameScreen.subState);
		assertEquals(0, GameScreen.score);
		assertEquals(10, GameScreen.lives);
		assertEquals(1, GameScreen.level);
		endGame(3);
		// scroll down selects MAIN MENU and fire takes it.
		Host.key(-2);
		Host.key(-5);
		assertEquals(2, GameScreen.gameState);
	}

	@Test
	public void bestScoreIsSavedAndLoaded() throws InterruptedException {
		assertEquals("", ScoreStore.load("nothing stored"));
		endGame(1000);
		// the best is stored as text under "MAXscore"; once maxScore is cleared, playing again
		// loads it back.
		assertEquals("1000", ScoreStore.load("MAXscore"));
		GameScreen.maxScore = 0;
		Host.play();
		assertEquals(1000, GameScreen.maxScore);
	}
}
