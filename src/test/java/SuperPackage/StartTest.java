/*
 * Tests the start, the ad banner and a change of screen size, in one host started for the class;
 * the start's output is captured, so a test can check that no exception was printed.
 */
package SuperPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

// the start, the ad banner and the screen size
public class StartTest {
	private static GameScreen game;
	private static String log;

	@BeforeClass
	public static void start() throws InterruptedException {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		System.setErr(new PrintStream(buffer, true));
		try {
			game = Host.start();
		} finally {
			// System.out and err are put back even when the start fails.
			System.setOut(out);
			System.setErr(err);
		}
		log = buffer.toString();
	}

	@Test
	public void startShowsTheMainMenu() {
		// the log is the message, so a failure shows what was printed.
		assertFalse(log, log.contains("Exception") || log.contains("EXCEPTION"));
		assertEquals(2, GameScreen.gameState);
		// PLAY stands selected
		assertEquals(0xf6ea2e, Host.pixel(120, 170));
	}

	@Test
	public void adOpensByFireAndByATap() throws InterruptedException {
		int[] opened = { 0 };
		// this handler counts the opens; its constructor still serves the banner at width 240.
		Host.midlet.adHandler = new AdHandler(240) {
			public void open() {
				opened[0]++;
			}
		};
		// (10, 300) lies in the bottom 50 pixels, where the banner is drawn.
		assertEquals(0xff8c00, Host.pixel(10, 300));
		Host.play();
		// scroll down while playing moves to subState 0, where fire opens the ad.
		Host.key(-2);
		assertEquals(0, GameScreen.subState);
		Host.key(-5);
		assertEquals(1, opened[0]);
		// a tap on the banner while playing
		Host.key(-1);
		// the tap opens it again, and subState is 0 after it.
		Host.tap(10, 300);
		assertEquals(2, opened[0]);
		assertEquals(0, GameScreen.subState);
	}

	@Test
	public void anotherSizeShowsTheOrientationMessage() throws InterruptedException {
		// the pixel at the starting size, to compare with once that size is back; 320 by 240
		// paints the orientation message instead.
		int drawn = Host.pixel(5, 60);
		Host.onHost(() -> game.sizeChanged(320, 240));
		assertEquals(0x191919, Host.pixel(5, 60));
		Host.onHost(() -> game.sizeChanged(240, 320));
		assertNotEquals(0x191919, Host.pixel(5, 60));
		assertEquals(drawn, Host.pixel(5, 60));
	}
}
