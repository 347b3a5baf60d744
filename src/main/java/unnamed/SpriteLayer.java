package unnamed;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import SuperPackage.GameScreen;

// what comes at the player: the first and third are to collect, the second
// is a bomb
public class SpriteLayer {
	public Image firstStrip, secondStrip, thirdStrip;
	/**
	 * Nothing in this class assigns these; reset and draw need all three set first.
	 */
	public static Sprite firstSprite, secondSprite, thirdSprite;
	private Sprite[] sprites;
	private GameScreen gameScreen;
	private Random random = new Random();

	public SpriteLayer(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	public void loadImages() {
		try {
			firstStrip = Image.createImage("/res/item/first.png");
			secondStrip = Image.createImage("/res/item/second.png");
			thirdStrip = Image.createImage("/res/item/third.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	// the three start at the right edge, spaced apart
	public void reset() {
		int width = gameScreen.screenWidth;
		sprites = new Sprite[] { firstSprite, secondSprite, thirdSprite };
		for (int i = 0; i < sprites.length; i++) {
			// On a 240-wide screen they start at x 240, 320 and 400.
			restart(sprites[i], width + i * width / 3);
		}
	}

	// start a sprite again at x: it takes its lane on its next tick, in the
	// task then played
	private void restart(Sprite sprite, int x) {
		// y is kept; the lane is chosen when the sprite is shown again.
		sprite.setPosition(x, sprite.getY());
		sprite.setVisible(false);
	}

	// one tick of play: move left, and catch what meets the player
	public void update(Sprite player) {
		// reset must run before the first update, since it builds the array.
		for (int i = 0; i < sprites.length; i++) {
			Sprite sprite = sprites[i];
			if (!sprite.isVisible()) {
				// the lanes of the task: 1 left and center, 2 center and
				// right, 3 all
				int lane = random.nextInt(GameScreen.level == 3 ? 3 : 2)
						+ (GameScreen.level == 2 ? 1 : 0);
				sprite.setPosition(sprite.getX(), ItemLayer.laneTop(
						gameScreen.screenHeight, lane, sprite.getHeight()));
				sprite.setVisible(true);
			}
			// The speed is 5, 7 and 9 pixels a tick at levels 1 to 3.
			sprite.move(-(3 + 2 * GameScreen.level), 0);
			sprite.nextFrame();
			// false compares the bounding boxes only, not the pixels.
			if (sprite.collidesWith(player, false)) {
				if (sprite == secondSprite) {
					GameScreen.lives--;
					gameScreen.playBombSound();
				} else {
					GameScreen.score++;
					gameScreen.playCollectSound();
				}
				// Hiding the sprite means it is caught once, then it takes a new lane next tick.
				restart(sprite, gameScreen.screenWidth);
			} else if (sprite.getX() + sprite.getWidth() < 0) {
				restart(sprite, gameScreen.screenWidth);
			}
		}
	}

	public void draw(Graphics g) {
		firstSprite.paint(g);
		secondSprite.paint(g);
		thirdSprite.paint(g);
	}
}
