/*
 * Resonant low-pass filter with a wet/dry mix. SYNC, the constructor and set_filter_HiCutOff
 * derive the coefficient from the cutoff, and each evolue call steps the filter once on INL. It
 * then blends the result into OUTL by Filter_Level, which starts at 0, so the output equals the
 * input until the level is raised.
 */
package MODULES;

import LorreNia.UserCreatedSound;

import java.io.Serializable;

public class VCF_TB303 extends OUTPUT implements Serializable
{
	private static final long serialVersionUID = 9218794032627495702L;
	
	private float INL;

	//**LOWPASS RESONNANT FILTER VARIABLES
	private FilterStruct Filter=new FilterStruct ();
	private float Filter_HiCutoff=1100;
	private float Filter_Level=0;
	private int Filter_Toggle=0;
	private float Q=0.995f;
	
	public float MOD_AMP=-99; 
	public float MOD_FREQ=-99; 
	
	
	public VCF_TB303()
	{
		Filter.rlpf_r=Q;
		Filter_Toggle=1; 
		set_filter_HiCutOff(Filter_HiCutoff);
	}
	
	
	public void SYNC()
	{
		if (Filter_Toggle==1) 
		{
			Filter.rlpf_f=Filter_HiCutoff;
			Filter.rlpf_c=(float) (2-2*Math.cos(2*Math.PI*Filter.rlpf_f/UserCreatedSound.Frequency));
	    }
	}


	public void evolue()
	{
		float value=INL;
		
		if (Filter_Toggle==1)
		{
			float Actual_Amplitude=Filter_Level; 
			// MOD_AMP and MOD_FREQ of -99 mean no modulation; any other value m scales by 1+m, so
			// MOD_FREQ 0.5 moves a 1100 Hz cutoff to 1650 Hz.
			float Actual_Frequence=Filter_HiCutoff; 
			//**CALCUL DE LA MODULATION DE L'AMPLITUDE
			if  (MOD_AMP!=-99) Actual_Amplitude=Actual_Amplitude*MOD_AMP+Actual_Amplitude;
			//**CALCUL DE LA MODULATION DE la FREQUENCE
			if (MOD_FREQ!=-99) Actual_Frequence=Actual_Frequence*MOD_FREQ+Actual_Frequence;
			
			//** DEFINITION DE LA FREQUENCE
			Filter.rlpf_f=Actual_Frequence;
			Filter.rlpf_c=(float) (2-2*Math.cos(2*Math.PI*Filter.rlpf_f/UserCreatedSound.Frequency));
			
			//**CALCUL DU FILTRE  
			Filter.rlpf_speed=Filter.rlpf_speed+(value-Filter.rlpf_pos)*Filter.rlpf_c; 			
			Filter.rlpf_pos=Filter.rlpf_pos+Filter.rlpf_speed;
			Filter.rlpf_speed=Filter.rlpf_speed*Filter.rlpf_r;   
			value=Filter.rlpf_pos;
			
		
			Filter.rlpf_f=Filter.rlpf_f-0.12f;  
			Filter.rlpf_c=(float) (2-2*Math.cos(2*Math.PI*Filter.rlpf_f/UserCreatedSound.Frequency));
		
			OUTL=INL*(1-Actual_Amplitude)+value*(Actual_Amplitude);
		}
		else OUTL=INL;
	}


	synchronized public float getFrequence()
	{
		return Filter_HiCutoff;
	}
	
	
	synchronized public float getINL()
	{
		return INL;
	}


	synchronized public void setINL(float inl)
	{
		INL=(inl);
	}
	
	
	public void set_filter_HiCutOff( float cut)
	{
		Filter_HiCutoff=(cut);
		
		// Changing the cutoff here also zeroes the filter's position and speed.
		Filter.rlpf_pos=0;
		Filter.rlpf_speed=0;
		Filter.rlpf_f=(cut);
		Filter.rlpf_c=(float) (2-2*Math.cos(2*Math.PI*Filter.rlpf_f/UserCreatedSound.Frequency));
	}


	synchronized public float getQ()
	{
		return Q;
	}


	synchronized public void setQ(float q)
	{
		Q=q;
		Filter.rlpf_r=Q; 
	}


	synchronized public float getFilter_Level()
	{
		return Filter_Level;
	}


	synchronized public void setFilter_Level(float filter_Level)
	{
		Filter_Level=(filter_Level);
	}
	
	
  
	
 
}
