// Stand-in for the ad network's SDK, which cannot be had here: it serves a
// plain banner (/res/add.png) into AdImages and prints when the ad is opened.
package SuperPackage;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class AdHandler {
	// serve the banner for a screen of the given width
	public AdHandler(int width) {
		try {
			Image ad = Image.createImage("/res/add.png");
			AdImages.banner = ImageScaler.scale(ad, width, 50);
			AdImages.selectedBanner = ImageScaler.scale(ad, width, 52);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	// open the ad
	public void open() {
		System.out.println("ad opened");
	}
}
