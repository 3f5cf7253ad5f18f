/*
 * Oscillator: each evolue call advances a phase in [0,1] by frequency/44100, applies detune and
 * any modulation inputs, and writes one sample of the waveform chosen by Type to OUTL. Power other
 * than 1 outputs 0.
 */
package MODULES;

import java.io.Serializable;

public class VCO extends OUTPUT  implements Serializable
{
	private static final long serialVersionUID = -9173159888117571184L;
	
	
	private int Power = 1;
	private float Amplitude = 0.4f;
	private float Frequence = 440;
	private int Phase = 0;
	private float PWM_compare_level = 0.75f;
	private int Type = 1;
	private float pi2=((float)Math.PI)*2;
	private float time=0;
	
	/**
	 * -99 means the input is not applied; any other value m scales its parameter by 1+m, so
	 * MOD_AMP -0.5 halves the amplitude.
	 */
	public float MOD_AMP=-99; 
	public float MOD_FREQ=-99; 
	public float MOD_PHASE=-99; 
	public float MOD_PWM=-99;
	
	float detune=1;

	int noise_Rossler=9;
	int noise_Lorenz=8;
	int noise_Wax=7;
	int noise_White=6;
	int sinus=1;  
	int tri=2;
	int saw=3;
	int sqr=4;
	int pulse=5;
	
	
	public void SYNC()
	{
		time=0;
	}
	
	//**OFFSET OBJ**PHASE MOD*FREQ*AMPL
	public int evolue()
	{ 
	  if (Power==1)
	  {
		float Actual_Amplitude=Amplitude;
		float Actual_Frequence=Frequence;
		float Actual_Phase=Phase;
		float Actual_PWM=PWM_compare_level;
	    
		//**** CALDUL DE LA DÉTUNE****
		Actual_Frequence=Frequence*detune;
		//**CALCUL DE LA MODULATION DE L'AMPLITUDE
		if  (MOD_AMP!=-99) Actual_Amplitude=Actual_Amplitude*MOD_AMP+Actual_Amplitude;
		//**CALCUL DE LA MODULATION DE la FREQUENCE
		if (MOD_FREQ!=-99) Actual_Frequence=Actual_Frequence*MOD_FREQ+Actual_Frequence;
		//**CALCUL DU SCRATCH
		if (MOD_PHASE!=-99) Actual_Phase=Actual_Phase*MOD_PHASE+Actual_Phase;
		//**CALCUL DE LA MODULATION DE LA LARGEUR DE BANDE
		if (MOD_PWM!=-99) Actual_PWM=Actual_PWM*MOD_PWM+Actual_PWM;

		//**CALCUL LE PROCHAIN BUFFER DU VCO
		
		time=time+Actual_Frequence/44100;
		// At 440 Hz the phase grows about 0.00998 per call; on passing 1 it restarts at 0,
		// dropping the overshoot.
		if (time>1) { time=0; }
		
	switch (Type)
	{
		// Type 1 is a sine with the phase added in radians, 2 a triangle, 3 a sawtooth, 4 a square
		// and 5 a pulse; any other Type gives 0.
		case 1:
			OUTL=(float) (Actual_Amplitude*Math.sin(pi2*time+Actual_Phase));
		break;
		
		case 2:
			OUTL=0; 
			if (Actual_Amplitude!=0)
			{
				// This rises from 0.5*A to 1.5*A and falls back; subtracting A below centres it on 0,
				// from -0.5*A to 0.5*A.
				if ((time<0.5) && ((time)>=0)) OUTL=((float)(time*2+0.5))*Actual_Amplitude;
				if (((time)<=1) && ((time)>=0.5)) OUTL=(float) ((float)(1-((time)-0.5)*2)+0.5)*Actual_Amplitude;
				OUTL=OUTL-Actual_Amplitude;
			}
		break;
		
		case 3:
			OUTL=(float) (time-0.5)*Actual_Amplitude;

		break;
		
		case 4:
			// Only the sign of the sine counts here, giving ±A, which is halved now and again
			// below, so A 0.4 ends as ±0.1.
			OUTL=(float) Math.sin((((time+Actual_Phase)*pi2)));
			if (OUTL>0.5) { OUTL=Actual_Amplitude; }
			if ((OUTL<=0.5) && (OUTL>=0)) { OUTL=Actual_Amplitude; }
			if ((OUTL<0) && (OUTL>=-0.5)) { OUTL=-Actual_Amplitude; }
			if (OUTL<-0.5) { OUTL=-Actual_Amplitude; }

			OUTL=OUTL/2;	
		break; 
		
		case 5:
			// High while the phase is at most 2·PWM−1: the default 0.75 gives high for the first
			// half of the cycle at A/1.6, e.g. 0.25 for A 0.4 before the final halving.
			if (time<=(Actual_PWM*2)-1) OUTL=(float)(Actual_Amplitude/1.6);
			else OUTL=(float)(-Actual_Amplitude/1.6);
		break; 

		default:
			OUTL=0;
		break;
	}

	
	// The clamp to ±1 and the halving bound every output to ±0.5; the default sine with amplitude
	// 0.4 peaks at 0.2.
	if (OUTL>=1) OUTL=1;
	if (OUTL<=-1) OUTL=-1;
	OUTL=OUTL/2;
	
   } // *Power
	else OUTL=0;

	return 1;
	}


	public synchronized float getAmplitude()
	{
		return Amplitude;
	}

	public synchronized void setAmplitude(float amplitude)
	{
		Amplitude = amplitude;
	}

	public synchronized float getFrequence()
	{
		return Frequence;
	}

	public synchronized void setFrequence(float frequence)
	{
		Frequence = frequence;
	}

	public synchronized int getPhase()
	{
		return Phase;
	}

	public synchronized void setPhase(int phase)
	{
		Phase = phase;
	}

	public synchronized float getPWM_compare_level()
	{
		return PWM_compare_level;
	}

	public synchronized void setPWM_compare_level(float pwm_compare_level)
	{
		PWM_compare_level = pwm_compare_level;
	}

	public synchronized int getType()
	{
		return Type;
	}

	public synchronized void setType(int type)
	{
		Type = type;
	}

	public synchronized int getPower()
	{
		return Power;
	}

	public synchronized void setPower(int power)
	{
		Power = power;
	}

	public synchronized float getDetune()
	{
		return detune;
	}

	public synchronized void setDetune(float detune)
	{
		this.detune = detune;
	}
	
}
