package SuperPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.SpriteLayer;

// play: the lanes, catches, tasks, game over, pause and music
public class PlayTest {
	private static GameScreen game;

	@BeforeClass
	public static void start() throws InterruptedException {
		game = Host.start();
	}

	@Before
	public void play() throws InterruptedException {
		// Every test starts playing from the main menu on the shared host.
		Host.play();
		assertEquals(1, GameScreen.subState);
		// what comes at the player stays far away till a test brings it
		for (Sprite sprite : sprites())
			sprite.setPosition(100000, sprite.getY());
	}

	private static Sprite[] sprites() {
		return new Sprite[] { SpriteLayer.firstSprite, SpriteLayer.secondSprite, SpriteLayer.thirdSprite };
	}

	// the band a sprite stands in: 0 left (top), 1 center, 2 right (bottom)
	private static int lane(Sprite sprite) {
		int y = sprite.getY() + sprite.getHeight() / 2;
		// The bounds are those of the first bands laneTop gives a 320-high screen, 134 and 213.
		return y < 320 / 2 - 320 / 12 ? 0 : y < 320 / 2 + 320 / 6 ? 1 : 2;
	}

	@Test
	public void keysAndTapsMoveThePlayerWhoCatches() throws Exception {
		Sprite player = game.playerLayer.sprite;
		// Level 3 lets the player into all three lanes.
		GameScreen.level = 3;
		// The keys 4, 5 and 6 and the codes 102, 103 and 104 steer to the left, center and right
		// lanes.
		int[][] keyLanes = { { Canvas.KEY_NUM4, 0 }, { Canvas.KEY_NUM5, 1 }, { Canvas.KEY_NUM6, 2 }, { 102, 0 }, { 103, 1 }, { 104, 2 } };
		for (int[] keyLane : keyLanes) {
			Host.key(keyLane[0]);
			// The player moves on the next tick, not on the key, hence the wait.
			Host.await("lane " + keyLane[1] + " by key " + keyLane[0], () -> lane(player) == keyLane[1]);
		}
		// y 60, 170 and 250 fall in the three bands.
		int[][] tapLanes = { { 60, 0 }, { 170, 1 }, { 250, 2 } };
		for (int[] tapLane : tapLanes) {
			Host.tap(120, tapLane[0]);
			Host.await("lane " + tapLane[1] + " by a tap", () -> lane(player) == tapLane[1]);
		}
		int[] collected = { 0 }, bombed = { 0 };
		// The counters are installed before any catch.
		Host.player("collectPlayer", collected);
		Host.player("bombPlayer", bombed);
		int score = GameScreen.score, lives = GameScreen.lives;
		// 5 px right of the player in its lane; the next tick moves it 9 px left, onto the player.
		SpriteLayer.thirdSprite.setPosition(player.getX() + 5, player.getY());
		Host.await("a point", () -> GameScreen.score == score + 1);
		assertEquals(1, collected[0]);
		SpriteLayer.secondSprite.setPosition(player.getX() + 5, player.getY());
		Host.await("a life lost", () -> GameScreen.lives == lives - 1);
		assertEquals(1, bombed[0]);
		// A bomb costs a life, not a point.
		assertEquals(score + 1, GameScreen.score);
	}

	@Test
	public void lanesFollowTheTask() throws InterruptedException {
		// task 1: left and center; task 2: center and right
		Host.key(Canvas.KEY_NUM6);
		Host.key(104);
		Host.tap(120, 250);
		// At level 1 a move to the right lane is refused, so the player stays in the center.
		assertTrue(game.centerFlag);
		GameScreen.level = 2;
		Host.key(Canvas.KEY_NUM4);
		Host.key(102);
		Host.tap(120, 60);
		assertTrue(game.centerFlag);
		for (int level = 1; level <= 2; level++) {
			GameScreen.level = level;
			for (int round = 0; round < 10; round++) {
				// reset hides all three, and each takes a lane on its next tick.
				game.spriteLayer.reset();
				Host.await("the items in their lanes", () -> SpriteLayer.firstSprite.isVisible()
						&& SpriteLayer.secondSprite.isVisible() && SpriteLayer.thirdSprite.isVisible());
				for (Sprite sprite : sprites())
					assertTrue("lane " + lane(sprite) + " in task " + level,
							lane(sprite) == 1 || lane(sprite) == (level == 1 ? 0 : 2));
			}
		}
	}

	@Test
	public void tenPointsATaskThenTheWin() throws InterruptedException {
		// 10 points at level 1 bring level 2.
		GameScreen.score = 10;
		Host.await("the new task", () -> GameScreen.subState == 4);
		assertEquals(2, GameScreen.level);
		Host.await("its instruction", () -> GameScreen.subState == 6);
		// This is the colour of the new level's instruction screen.
		assertEquals(0x98fb98, Host.pixel(5, 100));
		// Fire skips the instruction and returns to play.
		Host.key(-5);
		assertEquals(1, GameScreen.subState);
		GameScreen.score = 20;
		Host.await("task 3", () -> GameScreen.subState == 4 && GameScreen.level == 3);
		// This key leaves the new-level screen before its three seconds.
		Host.key(Canvas.KEY_NUM5);
		assertEquals(1, GameScreen.subState);
		GameScreen.score = 30;
		// 30 at level 3 is the win.
		Host.await("the win", () -> GameScreen.subState == 5);
		assertEquals(0xffd700, Host.pixel(5, 200));
		// The win gives way to the game menu after three seconds.
		Host.await("the game menu", () -> GameScreen.gameState == 3);
	}

	@Test
	public void lastLifeLostEndsTheGameAndFireRetries() throws InterruptedException {
		GameScreen.score = 5;
		GameScreen.level = 2;
		GameScreen.lives = 0;
		Host.await("game over", () -> GameScreen.subState == 3);
		assertEquals(0xb22222, Host.pixel(120, 160));
		// Fire on GAME OVER restarts at once, with the score, lives and level reset, on the
		// instruction screen.
		Host.key(-5);
		assertEquals(2, GameScreen.subState);
		assertEquals(0, GameScreen.score);
		assertEquals(10, GameScreen.lives);
		assertEquals(1, GameScreen.level);
		Host.await("play after the instruction", () -> GameScreen.subState == 1);
	}

	@Test
	public void pausesAndResumes() throws InterruptedException {
		Sprite first = SpriteLayer.firstSprite;
		Host.key(-2);
		// Down pauses and up resumes.
		assertEquals(0, GameScreen.subState);
		int x = first.getX();
		// Several ticks pass, and x must not change.
		Thread.sleep(300);
		assertEquals("nothing moves while paused", x, first.getX());
		Host.key(-1);
		assertEquals(1, GameScreen.subState);
		Host.await("the items move", () -> first.getX() != x);
		// When the host hides the screen, the game pauses and shows the grey pause screen.
		Host.onHost(() -> game.hideNotify());
		assertEquals(0, GameScreen.subState);
		assertEquals(0x808080, Host.pixel(120, 160));
		Host.tap(120, 170);
		assertEquals(1, GameScreen.subState);
		Host.onHost(() -> game.hideNotify());
		// After hideNotify, fire resumes. After a pause by down, StartTest shows fire opening the
		// ad instead.
		Host.key(-5);
		assertEquals(1, GameScreen.subState);
	}

	@Test
	public void musicStopsAndStarts() throws Exception {
		Player music = Host.player("musicPlayer", null);
		assertEquals(Player.STARTED, music.getState());
		Host.key(Canvas.KEY_POUND);
		// # stops the music back to PREFETCHED, and * starts it again.
		assertEquals(Player.PREFETCHED, music.getState());
		Host.key(Canvas.KEY_STAR);
		assertEquals(Player.STARTED, music.getState());
		// the sound icon switches it, and shows which
		Host.tap(230, 45);
		assertEquals(Player.PREFETCHED, music.getState());
		// The icon is red while the music is off and green while it is on.
		assertEquals(0xa00000, Host.pixel(230, 45));
		Host.tap(230, 45);
		assertEquals(Player.STARTED, music.getState());
		assertEquals(0x00a000, Host.pixel(230, 45));
	}
}
