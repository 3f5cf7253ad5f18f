/*
 * Generates audio one sample at a time by running two voices through an oscillator, optional
 * noise, distortion, a filter, an amplifier and a delay, then summing them. One sequencer drives
 * both voices with frequency, gate, bypass and sync. Module arrays hold three sets, but sample
 * generation and resync only touch indices 0 and 1. The whole instance can be written to and read
 * back from a file with Java serialization. A loaded instance is resynchronised before it is
 * returned.
 */
package SYNTHESIZER;

import MODULES.DISTORTION;
import MODULES.LFO;
import MODULES.OUTPUT;
import MODULES.SEQUENCER;
import MODULES.SFX_DELAY;
import MODULES.VCA;
import MODULES.VCF_TB303;
import MODULES.VCO;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Random;

/**
 * The running output sample lives in the inherited OUTL field; evolue resets and accumulates it.
 * Serialization writes every non-transient instance field, including the module arrays.
 */
public class Synthe_1 extends OUTPUT implements Serializable {
	private static final long serialVersionUID = -4426182042674284286L;
	

	Random rand = new Random();

	public SEQUENCER[] seq=new SEQUENCER[1];
	
	/**
	 * Sample rate in Hz; being static, it is never written to or read from a preset file.
	 */
	static int Frequency=44100;
	float PARAM_1;
	float PARAM_2;
	public float DELAY_WETMIX=0.10f;
	
	/**
	 * BPM must be set before init, because init divides by BPM to get NoteDur; with BPM at 0 that
	 * would give infinity.
	 */
	public Synthe_1(){
		set_BPM(120);	
		init();
	}
	
	

	
	int Noise_Toggle = 0;
	float Noise_Level=0;
	float Noise_PARAM_1;
	float Noise_PARAM_2;

	
	int Distort_Toggle = 0;
	float Distort_Level=0;
	float DISTORT_PARAM_1;
	float DISTORT_PARAM_2;
	
	float volume = 1;
	
	int LFO_Toggle = 0;
	float LFOPos1;
	float LFO_Level;
	float LFO_PARAM_1;
	float LFO_Rate;


	
	float detune = 1;
	
	float pi = 3.14159265f;
	float pi2 = 2.0f * pi;
	

	
	float Enveloppe_Level=1.0f;
	float NoteDur = 0.0f;
	int NotePos = 0;

	
	
	/**
	 * Produces one sample for one voice. When the sequencer reports bypass, it returns 0 and skips
	 * every module, so their internal state does not advance for that sample.
	 */
	private float synth_evo(SEQUENCER seq,VCO vco ,VCA vca,VCF_TB303 vcf,DISTORTION distort,LFO lfo_vco_amp,LFO lfo_vco_freq,LFO lfo_vco_phase,LFO lfo_vcf_amp,LFO lfo_vcf_freq,SFX_DELAY delay) {
		
		//----------------Si pas de bypass ----------------
		
		if(seq.getActual_Bypass()==false){
			//----------- Generateur de signal----------------
			
	
			
			lfo_vco_freq.evolue();
			// Each LFO is stepped before its output is read, so the oscillator is modulated with
			// this sample's values.
			lfo_vco_amp.evolue();
			lfo_vco_phase.evolue();
			
			vco.MOD_FREQ=lfo_vco_freq.getOUTL();
			vco.MOD_AMP=lfo_vco_amp.getOUTL();
			vco.MOD_PHASE=lfo_vco_phase.getOUTL();
			
			vco.setFrequence(seq.getActual_Frequence());
			
			
			
			vco.evolue();
			float OUTL= vco.getOUTL();
			
			//----------- Bruit à ajouter au Signal----------------
			if(Noise_PARAM_2==0){Noise_PARAM_2=0.001f;}
			// Noise is added only when Noise_Toggle is 1. With the init defaults (level 1, both
			// params 10000), r = nextInt(100000000)+1 and the divisor is r/10000*10000 ≈ r, so the
			// added value is about 1/r, between 1e-8 and 1. If 10000*Noise_PARAM_1 truncates to 0
			// or below, nextInt throws IllegalArgumentException.
			if(Noise_Toggle==1){OUTL=OUTL+((Noise_Level)/((rand.nextInt((int)(10000*Noise_PARAM_1))+1)/(Noise_PARAM_2)*Noise_PARAM_1));}
			
			//----------- Distorsion à ajouter au Signal ----------------
			distort.setINL(OUTL);
			// Distortion is applied on every non-bypassed sample; nothing here checks
			// Distort_Toggle.
			distort.evolue();
			OUTL=distort.getOUTL();
			
			//----------- FILTRES ----------------
			vcf.setINL(OUTL);
			
			// The filter LFOs are stepped only after noise and distortion, just before the filter
			// reads them.
			lfo_vcf_freq.evolue();
			lfo_vcf_amp.evolue();
			
			vcf.MOD_FREQ=lfo_vcf_freq.getOUTL();
			vcf.MOD_AMP=lfo_vcf_amp.getOUTL();
			
			
			vcf.evolue();
			OUTL=vcf.getOUTL();
			
			//---------------- VCA ---------------------------
	
			if(vca.getBYPASS()==false){
				vca.setINL(OUTL);
				vca.evolue();
				OUTL = vca.getOUTL();
				
			}

			//---------------- DELAY ---------------------------
			delay.setINL(OUTL);
			// The delay comes last, so its echoes carry the VCA-shaped signal.
			delay.evolue();
			OUTL = delay.getOUTL();

			return OUTL;
		}else{
			this.OUTL=0;
			return this.OUTL;
		}
	}
	
	/**
	 * Index n in every array below belongs to voice n; all arrays must be filled by init before
	 * evolue or SYNC run.
	 */
	public VCO[] vco=new VCO[3];
	public LFO[] lfo_vco_freq=new LFO[3];
	public LFO[] lfo_vco_amp=new LFO[3];
	public LFO[] lfo_vco_phase=new LFO[3];
	
	public VCF_TB303[] vcf=new VCF_TB303[3];
	public LFO[] lfo_vcf_freq=new LFO[3];
	public LFO[] lfo_vcf_amp=new LFO[3];
	
	public VCA[] vca=new VCA[3];
	public DISTORTION[] distort=new DISTORTION[3];
	public SFX_DELAY[] delay=new SFX_DELAY[3];
	
	
	
	

	/**
	 * The sequencer is advanced once per sample and shared by both voices. Its gate is copied into
	 * each VCA before that voice runs. Voice outputs are summed without scaling, so two full-scale
	 * voices give 2.0.
	 */
	public void evolue(){
		int numero_synthe=0;
		OUTL = 0;
		
		seq[0].evolue();
		for(numero_synthe=0;numero_synthe<2;numero_synthe++){
			vca[numero_synthe].GATE=seq[0].GATE;
			OUTL=OUTL+this.synth_evo(seq[0],vco[numero_synthe],vca[numero_synthe],vcf[numero_synthe],distort[numero_synthe]
					,lfo_vco_amp[numero_synthe],lfo_vco_freq[numero_synthe],lfo_vco_phase[numero_synthe],lfo_vcf_amp[numero_synthe],lfo_vcf_freq[numero_synthe],delay[numero_synthe]);
		}
		
		
		// On a sequencer sync, filters are always resynced. Oscillators and amplifiers are
		// resynced only while their VCA is not bypassed.
		if(seq[0].SYNC ==1){
		
			for(numero_synthe=0;numero_synthe<2;numero_synthe++){
				vcf[numero_synthe].SYNC();
				
				if(vca[numero_synthe].getBYPASS()==false){
					vca[numero_synthe].SYNC();
				
					vco[numero_synthe].SYNC();
				}

			}
		}
		
	}
	
	
	public void init(){
	
		// init replaces any existing modules with new ones, discarding their settings.
		seq[0]=new SEQUENCER(133);
		
		for( int numero_synthe=0;numero_synthe<3;numero_synthe++){
			vco[numero_synthe]=new VCO();
			vcf[numero_synthe]=new VCF_TB303();
			vca[numero_synthe]=new VCA();
			distort[numero_synthe]=new DISTORTION();
			
			lfo_vcf_amp[numero_synthe]=new LFO();
			lfo_vcf_freq[numero_synthe]=new LFO();				
			lfo_vco_amp[numero_synthe]=new LFO();
			lfo_vco_freq[numero_synthe]=new LFO();
			lfo_vco_phase[numero_synthe]=new LFO();
			
			vcf[numero_synthe].set_filter_HiCutOff(1100);
			
			delay[numero_synthe]=new SFX_DELAY();
			delay[numero_synthe].set_delay_size(0.5f);
		}
		Enveloppe_Level = 1;

		volume = 1;
		

		Distort_Toggle = 0;
		Distort_Level=1;
		DISTORT_PARAM_1= 1.0f;
		DISTORT_PARAM_2= 0.9f;
		
		Noise_Toggle = 0;
		Noise_Level=1;
		Noise_PARAM_1= 10000;
		Noise_PARAM_2= 10000;

		LFO_Toggle = 0;
		LFO_Level=1;
		LFO_PARAM_1=1;
		LFO_Rate = 16;
		LFOPos1 = 0;
		
		PARAM_1 = 1;
		PARAM_2 = 1;
		// At 120 BPM this gives 44100/((120*4)/60) = 44100/8 = 5512.5 samples per sixteenth note.
		NoteDur = Frequency/((BPM*4.0f)/60.0f);
	}
	
	
	private float BPM; 

	
	
	
	/**
	 * Only NoteDur is updated here; the sequencer picks up the new tempo when SYNC runs.
	 */
	void set_BPM(float BPM){
		this.BPM = BPM;
		NoteDur = Frequency/((BPM*4.0f)/60.0f);// 16thNotes
	}
	
	public int get_BPM(){
		// The float BPM is truncated here, so 120.7 is reported as 120; SYNC passes this truncated
		// value to the sequencer.
		return (int) this.BPM;
	}
	
	/**
	 * Returns false when the file could not be written.
	 */
	public boolean savetofile(String filename){
		FileOutputStream fos = null;
	    ObjectOutputStream out = null;
	    try
	    {
	        fos = new FileOutputStream(filename);
	        out = new ObjectOutputStream(fos);
	        out.writeObject(this);
	 
	        // Closing the object stream also closes the file stream.
	        out.close();
	        return true;
	    } catch (IOException ex) 
	    {
	        ex.printStackTrace();
	    } finally
	    {
	        // The finally block still closes the file if the stream constructor or writeObject
	        // throws; closing it again after a successful save has no effect.
	        close(fos);
	    }
		return false;
	}
	
	/**
	 * Close failures are printed and swallowed, so callers never see them.
	 */
	private static void close(Closeable stream){
	    if (stream != null)
	    {
	        try
	        {
	            stream.close();
	        } catch (IOException ex)
	        {
	            ex.printStackTrace();
	        }
	    }
	}
	
	/**
	 * Returns a new instance and leaves this one unchanged. Any IOException, including a rejected
	 * class, prints a trace and yields null. ClassNotFoundException propagates to the caller.
	 */
	public Synthe_1 loadfile(String filename) throws ClassNotFoundException{
		FileInputStream fis = null;
	    ObjectInputStream in = null;
	    try
	    {
	        fis = new FileInputStream(filename);
	        in = new ObjectInputStream(fis) {
	            @Override
	            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
	                // Every class named in the stream must pass isPresetClass before it is loaded.
	                if (!isPresetClass(desc.getName())) {
	                    throw new InvalidClassException(desc.getName(), "unexpected class in preset file");
	                }
	                return super.resolveClass(desc);
	            }

	            @Override
	            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
	                // Dynamic proxy classes are refused outright.
	                throw new InvalidClassException("proxy", "unexpected class in preset file");
	            }
	        };
	        Synthe_1 synth=(Synthe_1)in.readObject();
	        in.close();
	        synth.SYNC();
	        return synth;
	    } catch (IOException ex) 
	    {
	        ex.printStackTrace();
	    } finally
	    {
	        close(fis);
	    }
		return null;
	}
	
	/**
	 * Strips array brackets, then accepts any primitive array and any class whose name starts with
	 * one of the four allowed package prefixes. For example, "[[LMODULES.VCO;" becomes
	 * "LMODULES.VCO;", then "MODULES.VCO", and is accepted. "[F" reduces to "F" and is accepted.
	 */
	private static boolean isPresetClass(String name){
		boolean isArray = name.startsWith("[");
		String type = name;
		while (type.startsWith("[")) {
			type = type.substring(1);
		}
		if (isArray) {
			if (type.length() == 1) {
				return true;
			}
			if (type.startsWith("L") && type.endsWith(";")) {
				type = type.substring(1, type.length() - 1);
			}
		}
		return type.startsWith("SYNTHESIZER.") || type.startsWith("MODULES.")
				|| type.startsWith("java.lang.") || type.startsWith("java.util.");
	}
	
	/**
	 * Resyncs the sequencer, pushes the truncated BPM to it, then resyncs the oscillator, filter,
	 * amplifier and LFOs of voices 0 and 1. Delay and distortion modules are not resynced here.
	 */
	public void SYNC(){
		
		seq[0].SYNC();
		seq[0].BPM(this.get_BPM());
		for( int numero_synthe=0;numero_synthe<2;numero_synthe++){
			vco[numero_synthe].SYNC();
			vcf[numero_synthe].SYNC();
			vca[numero_synthe].SYNC();
			lfo_vcf_amp[numero_synthe].SYNC();
			lfo_vcf_freq[numero_synthe].SYNC();				
			lfo_vco_amp[numero_synthe].SYNC();
			lfo_vco_freq[numero_synthe].SYNC();
			lfo_vco_phase[numero_synthe].SYNC();
			
			vcf[numero_synthe].SYNC();
		
		}

	}
	
}
