/*
 * Waveshaping distortion: evolue copies INL to OUTL and, while Power is true, blends in a shaped
 * copy of the input by MixLevel, so MixLevel 0 leaves the input as it is and 1 outputs only the
 * shaped signal.
 */
package MODULES;

import java.io.Serializable;

public class DISTORTION extends OUTPUT implements Serializable
{
	private static final long serialVersionUID = -4643990441842716736L;

	public DISTORTION(){}

	float MixLevel=0.5f;
	float Distort_Level =1;
	float DISTORT_PARAM_1=1;
	float DISTORT_PARAM_2=1;
	boolean Power=true;
	float INL;
	
	
	public synchronized void evolue()
	{
		OUTL=INL;
		if (Power)
		{
			float samp=INL/2;
			// Halving the input and dividing by its integer part plus DISTORT_PARAM_2 flattens
			// large values: with all parameters 1 and mix 0.5, INL 1 gives 0.5 and OUTL 0.75,
			// while INL 4 gives 2/3 and OUTL 2.33.
			samp=samp/(( Math.abs((int) samp)+DISTORT_PARAM_2)*DISTORT_PARAM_1)*Distort_Level;
            OUTL=INL*(1-MixLevel)+samp*MixLevel;
		}
	}
	
	
	
	protected synchronized float getDistort_Level()
	{
		return Distort_Level;
	}
	
	public synchronized void setDistort_Level(float distort_Level)
	{
		Distort_Level=distort_Level;
	}

	protected synchronized float getDISTORT_PARAM_1()
	{
		return DISTORT_PARAM_1;
	}

	public synchronized void setDISTORT_PARAM_1(float distort_param_1)
	{	
		DISTORT_PARAM_1=distort_param_1;
	}

	protected synchronized float getDISTORT_PARAM_2()
	{
		return DISTORT_PARAM_2;
	}

	public synchronized void setDISTORT_PARAM_2(float distort_param_2)
	{
		DISTORT_PARAM_2=distort_param_2;
	}

	protected synchronized boolean isPower()
	{
		return Power;
	}

	protected synchronized void setPower(boolean power)
	{
		Power=power;
	}

	
	
	protected synchronized float getMixLevel()
	{
		return MixLevel;
	}


	public synchronized void setMixLevel(float mixLevel)
	{
		MixLevel=mixLevel;
	}

	public void setINL(float outl)
	{
		INL=outl;
	}
	
	
	
	
}
