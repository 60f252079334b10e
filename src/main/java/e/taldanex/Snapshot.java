/*
 * Holds the creation time in wall-clock milliseconds, an elapsed count starting at zero and an
 * Image that is initially null.
 */
package e.taldanex;

import javax.microedition.lcdui.Image;

public final class Snapshot {
	public long elapsed = 0;

	public long startTime = System.currentTimeMillis();

	public Image image = null;
}
