/*
 * State of the resonant low-pass filter that VCF_TB303 advances once per evolue call.
 */
package MODULES;

import java.io.Serializable;

public class FilterStruct implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	//**LOWPASS RESONNANT FILTER VARIABLES
	float rlpf_f;
	float rlpf_r;
	float rlpf_c;
	float rlpf_pos;
	float rlpf_speed;
}
