package SuperPackage;

import java.util.TimerTask;

// the game loop: one tick of play, and the timed screens
public final class TickTask extends TimerTask {
	// how long a timed screen stays, in milliseconds
	private static final long SCREEN_TIME = 3000;
	private GameScreen gameScreen;
	// the screen last seen and when it was first seen
	private int shownState = -2;
	private long shownSince;

	public TickTask(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	public void run() {
		if (GameScreen.gameState != 1) {
			// Forgetting the screen gives a timed screen its full three seconds again when play
			// returns.
			shownState = -2;
			return;
		}
		int state = GameScreen.subState;
		long now = System.currentTimeMillis();
		if (state != shownState) {
			shownState = state;
			shownSince = now;
		}
		if (state == 1 /* playing */) {
			gameScreen.playerLayer.update();
			gameScreen.spriteLayer.update(gameScreen.playerLayer.sprite);
			if (GameScreen.lives <= 0) {
				GameScreen.subState = 3; // GAME OVER
			} else if (GameScreen.score >= GameScreen.level * 10) {
				if (GameScreen.level < 3) {
					GameScreen.level++;
					GameScreen.subState = 4; // NEW LEVEL
					gameScreen.spriteLayer.reset();
				} else {
					GameScreen.subState = 5; // WIN
				}
			}
		} else if (now - shownSince >= SCREEN_TIME) {
			if (state == 2 /* instruction 1 */) {
				GameScreen.subState = 1;
			} else if (state == 4 /* new level */) {
				GameScreen.subState = 6;
			} else if (state == 3 || state == 5) {
				// the game has ended: show the game menu
				GameScreen.gameState = 3;
			}
		}
	}
}
