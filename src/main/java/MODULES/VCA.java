package MODULES;

import java.io.Serializable;

public class VCA extends OUTPUT implements Serializable
{
	private static final long serialVersionUID = -7855132065584078798L;
	float INL;
	boolean BYPASS = false;
	
	float time_retain;
	float time_ecoule;
	int old_nr_seg; 
	int Invert;
	int relevelise;
	int release;
	public VCA_SEGMENT Sa=new VCA_SEGMENT();
	public VCA_SEGMENT Sd=new VCA_SEGMENT();
	public VCA_SEGMENT Ss=new VCA_SEGMENT();
	public VCA_SEGMENT Sr=new VCA_SEGMENT();
	float LAST_VOL;
	int bypass;
	public int GATE=0;
	
	/**
	 * Default envelope: attack 0 ms, decay 250 ms, release 100 ms, all levels 1.
	 */
	public VCA()
	{
		GATE=0;
		Invert=0;
		time_ecoule=0;
		relevelise=0;
		bypass=0;
		OUTL=0;
		Sa.level=1;
		Sa.time=0;
		Sd.level=1;
		Sd.time=250;
		Ss.level=1;
		Ss.time=1;
		Sr.level=1;
		Sr.time=100;
		old_nr_seg=-1;
	}

	
	public int evolue()
	{
		
		
		if  (GATE!=0) { bypass=1; }
		else { bypass=0; }
		// With the gate closed and no release time the output is silent at once; otherwise the
		// release below runs.
		if ((bypass==0) && (Sr.time==0)) { OUTL=0;return 1; }
		if (GATE==1)
		{
			time_retain=0;
			int nr_seg=-1;
			float t1=Sa.time;
			float t2=Sd.time+t1;
			// Elapsed time is in seconds and segment times in ms. Attack runs until Sa.time, then
			// decay until Sa.time+Sd.time; with Ss.level 0, segment 2 is taken instead of decay.
			// After that, segment 2 holds the sustain for as long as the gate stays open.
			if (1000*time_ecoule<Sa.time) { nr_seg=0;}
			else
			if ((1000*time_ecoule>=Sa.time) && (1000*time_ecoule<t2)) { if (Ss.level!=0) { nr_seg=1; } else { nr_seg=2; }}
			else nr_seg=2;
			if (nr_seg!=-1)
			{
				if (nr_seg==0)
				{ 
					relevelise=0;
					// With Sa.time 0 this branch is never entered, so there is no division by
					// zero.
					OUTL=Sa.level*(1000*time_ecoule)/Sa.time;
					
					time_ecoule=time_ecoule+0.0000226757369615f;// one sample at 44100 Hz
					LAST_VOL=OUTL;
				}

				if (nr_seg==1) 
				{ 
					// Linear fall from Sa.level to 0 over Sd.time. For example, 125 ms into a 250
					// ms decay gives half of Sa.level.
					OUTL=Sa.level-(Sa.level*(1000*time_ecoule-t1))/Sd.time; 
					
					time_ecoule=time_ecoule+0.0000226757369615f;// one sample at 44100 Hz
					LAST_VOL=OUTL;
				}

				if (nr_seg==2)
				{ 
					// Moves the last level toward Ss.level by 0.1% per call.
					if (LAST_VOL>Ss.level) { OUTL=LAST_VOL-(LAST_VOL/1000); } 
					else OUTL=Sa.level*Ss.level;
					 
					LAST_VOL=OUTL;
				}
			}
			if (Invert!=0) 
			{ 
				// A level in [0,1] inverts to 1 minus that level.
				OUTL=Math.abs(OUTL-1); 
			}
			OUTL=OUTL*GATE*INL;
			
			return 1;
		}
		
		// Reached while the gate is closed: the release.
		time_ecoule=0;
			if ((Sr.time!=0) && (OUTL!=0))
			{

				if (1000*time_retain<=Sr.time)
				{
					time_retain+=0.0000226757369615f;// one sample at 44100 Hz
					// Linear fall from LAST_VOL, the last gated level, to 0 over Sr.time ms.
					OUTL=LAST_VOL-((LAST_VOL*(1000*time_retain))/Sr.time); 
				}
				else OUTL=0;
							
			}
			
			if (Invert==1) 
			{ 
				OUTL=Math.abs(((long)OUTL)-1); 
			}
			OUTL=OUTL*INL;

		return 1;
	}
	

	synchronized public void SYNC()
	{
		time_ecoule=0;
	}


	synchronized public void setINL(float outl)
	{
		INL=outl;
	}



	synchronized public boolean getBYPASS()
	{
		return BYPASS;
	}



	synchronized public void setBYPASS(boolean BYPASS1)
	{
		BYPASS = BYPASS1;
	}



	
	
	


}
