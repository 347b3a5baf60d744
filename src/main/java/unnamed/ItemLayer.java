package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import SuperPackage.GameScreen;

// the player, running in one of the three lanes
public class ItemLayer {
	// the frames in the player's strip
	private static final int FRAMES = 4;
	// the icon drawn beside the score
	public Image scoreIcon;
	public Sprite sprite;
	private Image strip;
	private GameScreen gameScreen;
	private ItemState state = ItemState.initial;

	public ItemLayer(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	// the top of a sprite of the given height in the middle of a lane: 0 is
	// left (the top band), 1 center, 2 right (the bottom band, above the ad),
	// the bands the taps use
	static int laneTop(int screenHeight, int lane, int spriteHeight) {
		// For a 320-high screen with topOffset 0 the bounds are 0, 134, 213 and 270. A 40-high
		// sprite in lane 1 gets top (134 + 213 - 40) / 2 = 153.
		int[] bounds = { 0, screenHeight / 2 - screenHeight / 12,
				screenHeight / 2 + screenHeight / 6,
				screenHeight - 50 + GameScreen.topOffset };
		// lane must be 0 to 2; lane 3 would read past bounds.
		return (bounds[lane] + bounds[lane + 1] - spriteHeight) / 2;
	}

	public void loadImages() {
		try {
			strip = Image.createImage("/res/item/player.png");
			scoreIcon = Image.createImage("/res/item/scoreIcon.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void initSprites() {
		// loadImages must have succeeded. The strip's width must be a multiple of FRAMES, or
		// Sprite throws IllegalArgumentException.
		sprite = new Sprite(strip, strip.getWidth() / FRAMES, strip.getHeight());
	}

	// back to the center lane, on the first frame
	public void reset() {
		sprite.setFrame(0);
		// x is a tenth of the width, 24 on a 240-wide screen.
		sprite.setPosition(gameScreen.screenWidth / 10, laneTop(
				gameScreen.screenHeight, 1, sprite.getHeight()));
	}

	public void setState(ItemState state) {
		this.state = state;
	}

	// one tick of play: run in the lane the flags say
	public void update() {
		// The first tick out of initial keeps frame 0, and only later ticks animate.
		if (state == ItemState.initial) {
			state = ItemState.running;
		} else {
			sprite.nextFrame();
		}
		// leftFlag wins when both flags are set; neither flag gives the center lane.
		int lane = gameScreen.leftFlag ? 0 : gameScreen.rightFlag ? 2 : 1;
		sprite.setPosition(sprite.getX(), laneTop(gameScreen.screenHeight,
				lane, sprite.getHeight()));
	}

	public void draw(Graphics g) {
		sprite.paint(g);
	}
}
