/*
 * Base for the modules: holds the output sample OUTL and a note table where entry 58 is 440 Hz.
 */
package MODULES;

public class OUTPUT
{
protected float OUTL=0;
static double NOTE2FREQ[]=new double[2000];
   
 protected OUTPUT()
 {
	for (int i=0;i<NOTE2FREQ.length;i++)
	{
		NOTE2FREQ[i]=8.1757989*(Math.pow(2,(i+11)/12.0));
	}
 }
	
	public synchronized float getOUTL()
	{
		return OUTL;
	}

	
	protected synchronized void setOUTL(float outl)
	{
		OUTL=outl;
	}

}
