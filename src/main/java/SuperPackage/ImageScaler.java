package SuperPackage;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageScaler {
	// the exit button drawn at the bottom right of the screen
	public static Image exitButton;

	static {
		try {
			// If the image cannot be loaded, the error is printed and exitButton stays null.
			exitButton = Image.createImage("/res/exit.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	// scale an image to the given size, nearest neighbour, keeping the alpha
	public static Image scale(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth,
				sourceHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Each target row reads the source row y * sourceHeight / height: scaling 100 rows
			// down to 50, target row 10 reads source row 20.
			int row = y * sourceHeight / height * sourceWidth;
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = sourcePixels[row + x * sourceWidth
						/ width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}
}
