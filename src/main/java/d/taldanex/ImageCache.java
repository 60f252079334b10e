package d.taldanex;

import d.Static;

import app.taldanex.ScreenGraphics;

import javax.microedition.lcdui.Image;

public final class ImageCache{

	
	private int x;
	
	private int y;
	
	public int frame;
	
	private static int [] params;
	
	
	static{
		Static.regClass(80);
		initParams();
	}
	
	/**
	 * After clears(), construction fails until initParams() runs again.
	 */
	public ImageCache(int column, int row){
		this.x = column * params[0] + params[1];
		// y adds one extra cell: row=2 gives 48+24+3=75; column=2 gives x=60.
		this.y = row * params[0] + params[0] + params[2];
	}
	
	
	public static void initParams(){
		params = new int[]{
				24/*0 cell size*/,
				12/*1 x offset*/,
				 3/*2 y offset*/,
				33/*3 anchor used when drawing*/
		};
	}
	
	
	// draws only while the flag is not set and the frame image is cached
	public final void draw(ScreenGraphics g){
		if(Assets.ready)
			return;
		if(getCached()==null)
			return;
		g.drawImage( (Image) getCached(), x, y, params[3]);
	}
	
	
	private Object getCached(){
		Object cached=null;
		// Keyed by frame as a decimal string.
		if( (cached=ImageStore.cache.get(String.valueOf(frame)))!=null)
			return cached;
		return null;
	}
	
	
	public static void clears(){
		params=null;
	}
}
