package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// an image that scrolls left and wraps
public class BackgroundLayer {
	// how fast it scrolls, in pixels a second
	protected int speed = 20;
	private Image image;
	private int width;
	private long startTime;

	public void setup(Image image, int width, int height) {
		this.image = image;
		this.width = width;
	}

	// scroll from now on
	public void start() {
		// setup must come first, because with a width of 0 the modulo in draw throws
		// ArithmeticException.
		startTime = System.currentTimeMillis();
	}

	public void draw(Graphics g) {
		// At 20 pixels a second, after 2.5 s the offset is 50. The second copy at width - offset
		// fills the gap.
		int offset = (int) ((System.currentTimeMillis() - startTime) * speed
				/ 1000 % width);
		g.drawImage(image, -offset, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(image, width - offset, 0, Graphics.TOP | Graphics.LEFT);
	}
}
