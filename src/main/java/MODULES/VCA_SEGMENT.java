package MODULES;

import java.io.Serializable;

public class VCA_SEGMENT implements Serializable
{
  private static final long serialVersionUID = -3738648413432650391L;
	public float time;// segment duration in ms
	/**
	 * Attack ramps up to this level and decay falls from it.
	 */
	float level;// segment level
}
