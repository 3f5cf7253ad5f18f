/*
 * Delay line: each evolue call writes INL into a 441000-sample ring buffer, reads back the sample
 * written delay_size·44100 calls earlier, and mixes it with the input.
 */
package MODULES;

import java.io.Serializable;

public class SFX_DELAY extends OUTPUT implements Serializable
{
	private static final long serialVersionUID = 6169605124809750648L;
	public float INL;


	long ptr_write;
	long ptr_read;
	float old_value;
	float[] delay_buffer;
	float delay_size;
	float delay;
	float decay;
	float Volume;
	int i;
	float j;
	float s;
	float DELAY_WETMIX=1;




	public SFX_DELAY()
	{	
		delay_buffer=new float[441000 ];
		ptr_write=0;
		ptr_read=0;
		i=0;
		j=0;
		s=0;
		Volume=1;
		old_value=0;
		decay=0.5f;
		delay=100;
		delay_size=44100;
		for (int i=0; i<delay_buffer.length ; i++)
		{
			delay_buffer[i]=0;
		}
		set_delay_size(0.5f);
	}


	public void set_delay_size(float seconde)
	{
		if (seconde<0) { seconde=-seconde; }
			
		delay_size=seconde;

		ptr_write=(int)(44100*seconde)+ptr_read;
		if (ptr_write>=delay_buffer.length) { ptr_write=ptr_write-delay_buffer.length; }
	}


	public void evolue()
	{

		float INP=0;
		float old_delay_size=delay_size;
		// Re-deriving the write pointer from the read pointer on every call keeps the gap at
		// delay_size seconds: 0.5 gives 22050 samples.
		set_delay_size(delay_size);
		delay_buffer[(int)ptr_write]=INL;
		

		// With delay_size 0 both pointers coincide, so the input passes straight through.
		if (delay_size!=0)
		{
			INP=delay_buffer[(int)ptr_read];
		}
		else
			{
				INP=INL;
				
			}


		// Both pointers wrap at the buffer's length, 441000 samples, which is 10 s at 44100.
		ptr_read++;
		if (ptr_read>=delay_buffer.length)
		{
			ptr_read=0;
		}


		ptr_write++;
		if (ptr_write>=delay_buffer.length)
		{ 
			ptr_write=0; 
		}
		
		delay_size=old_delay_size;
		// DELAY_WETMIX weights INL: at the default 1 the output is the input alone, at 0 the
		// delayed sample alone.
		OUTL=INL*DELAY_WETMIX+(1-DELAY_WETMIX)*INP;
	}

	public void setINL(float outl)
	{
		INL=outl;
	}


	public synchronized void setWETMIX(float v)
	{
		DELAY_WETMIX=v;	
	}
	
	
}
