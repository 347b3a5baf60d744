package SuperPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// what ends the MIDlet; each test starts one of its own
public class ExitTest {
	@Test
	public void mainMenuPlaysAndExits() throws InterruptedException {
		GameScreen game = Host.start();
		// PLAY by fire opens the game on its instruction screen
		Host.key(-5);
		assertEquals(1, GameScreen.gameState);
		assertEquals(-1, GameScreen.subState);
		// PLAY by a tap
		Host.onHost(() -> game.showMainMenu());
		// y 170 falls in PLAY's band, 160 to 199, on the 320-high screen.
		Host.tap(120, 170);
		assertEquals(1, GameScreen.gameState);
		assertEquals(-1, GameScreen.subState);
		Host.onHost(() -> game.showMainMenu());
		// Down selects EXIT, and fire takes it.
		Host.key(-2);
		assertFalse(Host.ended());
		Host.key(-5);
		assertTrue(Host.ended());
	}

	@Test
	public void softKeyAndExitButtonEndTheMidlet() throws InterruptedException {
		Host.start();
		Host.play();
		// The soft key ends the MIDlet during play.
		Host.key(-7);
		assertTrue(Host.ended());
		GameScreen game = Host.start();
		Host.onHost(() -> game.pointerPressed(235, 315));
		// The exit button acts on release, not on press.
		assertFalse(Host.ended());
		Host.onHost(() -> game.pointerReleased(235, 315));
		assertTrue(Host.ended());
	}
}
