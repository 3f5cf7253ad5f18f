/*
 * Pattern data for SEQUENCER: 64 patterns of 64 steps, with a divider and step count per pattern,
 * and note, octave, length, volume, slide, accent and bypass per step.
 */
package MODULES;

import java.io.Serializable;

public class PARTITION implements Serializable
{
	private static final long serialVersionUID = -572903693577813248L;

	//**** Patten Variables
	float divider[]=new float[64];
	int step_max[]=new int[64];

	
	//**** Step Diven Variables	
	float seq_lenght[][]=new float[64][64];
	public boolean seq_bypass[][]=new boolean[64][64];   
	int seq_note[][]=new int[64][64]; 
	int seq_oct[][]=new int[64][64];
	float seq_vol[][]=new float[64][64];
	int seq_slide[][]=new int[64][64];
	int seq_accent[][]=new int[64][64];
   
	
	
}
