package SuperPackage;

import javax.microedition.lcdui.Image;

// the images of the bottom ad banner, filled by the ad handler
public final class AdImages {
	// the banner and the frame behind it while it is selected
	public static Image banner, selectedBanner;
}
