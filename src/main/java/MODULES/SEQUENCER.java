/*
 * Step sequencer: each evolue call advances a timer by BPM/60, triggers the next step once a step
 * period has passed, and writes the note's frequency from NOTE2FREQ to OUTL, gliding toward the
 * next note on slide steps. GATE opens on a trigger and closes once the step's length has elapsed,
 * and SYNC is 1 only for the call that triggered. A new selected_pattern or desired divider takes
 * effect only when the current pattern reaches its step count.
 */
package MODULES;

import LorreNia.UserCreatedSound;

import java.io.Serializable;
import java.util.Random;

public class SEQUENCER extends OUTPUT implements Serializable
{
	private static final long serialVersionUID = -7503919364441930788L;

	
	Random rand=new Random();

	


	//**BPM VARIABLES
	public float BPM=120;			//** BPM ACTUELS
	public int SYNC=0;				//** PERMET LA SYNCHRONISATION
	public  int GATE=0;
	int TRIG=0;
	public PARTITION partition=new PARTITION();
	float time_ecoule;
	int Power;
	int selected_pattern;
	int Pattern;
	int step;
	int actual_step;	// the step now playing; step is the next one to trigger
	float desired_divider;
	  
	float time;
	int trigger;
	int untrigged;
	
	  String partition_loaded=new String(); 
	
	public SEQUENCER(float BPM)
	{
		partition_loaded="";
	selected_pattern=0;
	Pattern=0;
	Power=1;
	desired_divider=1;
	trigger=0;
	step=0;
	untrigged=0;
	for (int h=0;h<64;h++)//PATT
		{
		for (int i=0;i<64; i++)//SEQS
		{
			partition.divider[h]=1;
			partition.step_max[h]=8;
			partition.seq_bypass[h][i]=false;
		    partition.seq_vol[h][i]=1;
			
			partition.seq_note[h][i]=rand.nextInt(12); 
			partition.seq_oct[h][i]=rand.nextInt(4);
			
			partition.seq_note[h][i]=10;
			partition.seq_oct[h][i]=3;
			
			partition.seq_lenght[h][i]=(1+rand.nextInt(10)); 
			
			partition.seq_lenght[h][i]=partition.seq_lenght[h][i]/10f;
			partition.seq_lenght[h][i]=1;
			partition.seq_accent[h][i]=0;
			partition.seq_slide[h][i]=0;
		}
		}
	 time=0;
	 randomize_patterns();
	}
	
	
	public int evolue()
	{
		SYNC=0;
		//**** RUN ROUTINES AU SYNCHRO DONNÉ
		{
		
			// At the end of a pattern, switch to the selected pattern, apply the desired divider
			// and restart at step 0; a pattern index above 31 falls back to 0, so only patterns 0
			// to 31 play.
			if (step>=partition.step_max[Pattern])
			{
				if (selected_pattern==Pattern) 
			     {
			     }
			     else Pattern=selected_pattern;
				 
				 if (desired_divider!=partition.divider[Pattern]) 
			     {
			       partition.divider[Pattern]=desired_divider;
			       desired_divider=partition.divider[Pattern];
			     }
			     else partition.divider[Pattern]=desired_divider;
				 
			     if (Pattern>(64/2)-1) Pattern=0;
					step=0;
			} 
			
			
			// At 120 BPM the timer grows by 2 per call, so with divider 1 a step lasts 44100/2 =
			// 22050 calls.
			time+=BPM/60;
		
			// Gate length in timer units: length 0.5 at divider 1 gives 22050, closing the gate
			// halfway through the step; a result under 1/16 becomes 0.
			float LONGUEUR=((partition.seq_lenght[Pattern][step]))*44100/partition.divider[Pattern];
			if (LONGUEUR<(1f/16f)){ LONGUEUR=0; }
		
		 
			if ((untrigged==1) && (time>=LONGUEUR-1) && (partition.seq_bypass[Pattern][step]!=true))
				{
				
				untrigged=0;
				
				UNTRIG();
				}
			
			float LEN=0; 
			// A length above 44100 units stretches the step: length 2 at divider 1 makes the step
			// last 44100+88200 units.
			if (LONGUEUR>44100){ LEN=LONGUEUR; }
			
			if (time >=((44100/partition.divider[Pattern])+LEN)) 
				{
				time=0;
				actual_step=step;

				
				// note + 12·octave indexes NOTE2FREQ; 0 marks a rest, which sets the output to 0
				// without triggering.
				int val=partition.seq_note[Pattern][step]+((partition.seq_oct[Pattern][step])*12);
				if (val!=0)
				{
					untrigged=1;
				// Only a volume of exactly 1.0 triggers; other volumes leave GATE as it is but
				// still mark the note for closing.
				if (partition.seq_vol[Pattern][step]==1.0) 
				{
					if (partition.seq_bypass[Pattern][step]!=true) 
					{
						
						
						TRIG();
						SYNC=1;
					OUTL=(float) NOTE2FREQ[val];
					} 
					else
					{
					
					  UNTRIG();
					}
				}
				}
				else OUTL=0;
				step++;
				}
		}
		
		//****CALCUL SLIDE
		int val=partition.seq_note[Pattern][actual_step]+((partition.seq_oct[Pattern][actual_step])*12);
		
		// A rest keeps the 0 it was given.
		if (val==0) OUTL=0;
		else if (partition.seq_slide[Pattern][actual_step]==0)  OUTL=(float) NOTE2FREQ[val];
		else
		{
		int val2=0;
		// The step after the last one wraps to step 0 of the same pattern.
		if ((actual_step+1)<partition.step_max[Pattern]) {val2=partition.seq_note[Pattern][actual_step+1]+((partition.seq_oct[Pattern][actual_step+1])*12); }
		else { val2=partition.seq_note[Pattern][0]+((partition.seq_oct[Pattern][0])*12); }
		
		float tonextnote=1;
		// The glide fraction is the share of the step period elapsed: with divider 1, time 11025
		// gives 0.25, so OUTL is three quarters of the current note's frequency plus a quarter of
		// the next one's; at time 0 the fraction is 1.
		if (time!=0) tonextnote=time/(44100/partition.divider[Pattern]);
		
		OUTL=(float) NOTE2FREQ[val]*(1-tonextnote)+ (float)NOTE2FREQ[val2]*(tonextnote);
		
		}
		return 1;
	}

	 
	/**
	 * The first argument indexes the pattern and the second the step; getActual_Bypass passes
	 * (Pattern, actual_step).
	 */
	public synchronized boolean getSeq303_bypass(int PattNum, int StepNum) 
	{
		return (partition.seq_bypass[PattNum][StepNum]);
	}
	
	public synchronized void setSeq303_bypass(int PattNum, int StepNum, boolean value) 
	{
			partition.seq_bypass[PattNum][StepNum]=(value);
	}

	
	public synchronized float getSeq303_Freq(int PattNum, int StepNum) 
	{
		return partition.seq_note[PattNum][StepNum];
	}

	
	public synchronized void setSeq303_Freq(int PattNum, int StepNum, float freq) 
	{
		partition.seq_note[PattNum][StepNum]=((int)freq);
	}

	
	
	public boolean getActual_Bypass()
	{
		return getSeq303_bypass( Pattern, actual_step);
	}
	

	public float getActual_Frequence()
	{
		return getSeq303_Freq(Pattern,actual_step);
	}
   
	 
	
	public void BPM(float bpm)
	{
		BPM=bpm;
	}
	
	public void randomize_patterns()
	{   
		int i,j;
		for (j=0 ;j<64;j++)
		{
			for (i=0 ;i<64;i++)
			{
				// Each step gets UserCreatedSound.NoteFreq of a number from 25 to 74, truncated to
				// int, and is un-bypassed.
				partition.seq_note[j][i]=(int) (UserCreatedSound.NoteFreq(25+rand.nextInt(50)));
				partition.seq_bypass[j][i]=false;
			}
		}
	}
	
	
	private void TRIG()
	{
		GATE=1;
		time_ecoule=0;
	
	}

	private void UNTRIG()
	{
		GATE=0;
		
	}
	
	synchronized public void SYNC()
	{
		time=0;
		step=0;
	}

	
	
	synchronized public float getDivider() 
	{
		return desired_divider;
	}

	/**
	 * Stored here and copied into the pattern only at the next pattern boundary inside evolue.
	 */
	synchronized public void  setDesiredDivider(float divider) 
	{
		desired_divider=(divider);
	}
  
}
