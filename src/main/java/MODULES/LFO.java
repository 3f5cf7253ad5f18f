/*
 * A VCO preset to 1 Hz and amplitude 0, so it stays silent until given an amplitude.
 */
package MODULES;

import java.io.Serializable;

public class LFO extends VCO implements Serializable {
	private static final long serialVersionUID = -5531258442707862733L;

	public LFO() // Construtor
	{
		this.setFrequence(1f);
		this.setAmplitude(0);
	}

	public int evolue() {
		
		
		return super.evolue();
	}

}
