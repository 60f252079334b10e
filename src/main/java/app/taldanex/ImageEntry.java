/*
 * Plain mutable holder pairing an LCDUI Image with a long key.
 */
package app.taldanex;

import javax.microedition.lcdui.Image;

public final class ImageEntry
{
	public long key;
	public Image image;
}
