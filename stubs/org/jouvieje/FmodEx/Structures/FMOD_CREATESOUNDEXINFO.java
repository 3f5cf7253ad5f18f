// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx.Structures;

import org.jouvieje.FmodEx.Callbacks.FMOD_SOUND_PCMREADCALLBACK;
import org.jouvieje.FmodEx.Callbacks.FMOD_SOUND_PCMSETPOSCALLBACK;
import org.jouvieje.FmodEx.Enumerations.FMOD_SOUND_FORMAT;

/**
 * How a user-created sound is laid out: decodeBufferSize frames per block, numChannels samples a
 * frame, defaultFrequency frames a second, and the callback that fills each block.
 */
public class FMOD_CREATESOUNDEXINFO {
	int decodeBufferSize;
	int length;
	int numChannels;
	int defaultFrequency;
	FMOD_SOUND_FORMAT format;
	FMOD_SOUND_PCMREADCALLBACK pcmReadCallback;
	FMOD_SOUND_PCMSETPOSCALLBACK pcmSetPosCallback;

	public static FMOD_CREATESOUNDEXINFO create() {
		return new FMOD_CREATESOUNDEXINFO();
	}

	public void setDecodeBufferSize(int decodeBufferSize) {
		this.decodeBufferSize = decodeBufferSize;
	}

	public int getDecodeBufferSize() {
		return decodeBufferSize;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setNumChannels(int numChannels) {
		this.numChannels = numChannels;
	}

	public int getNumChannels() {
		return numChannels;
	}

	public void setDefaultFrequency(int defaultFrequency) {
		this.defaultFrequency = defaultFrequency;
	}

	public int getDefaultFrequency() {
		return defaultFrequency;
	}

	public void setFormat(FMOD_SOUND_FORMAT format) {
		this.format = format;
	}

	public void setPcmReadCallback(FMOD_SOUND_PCMREADCALLBACK pcmReadCallback) {
		this.pcmReadCallback = pcmReadCallback;
	}

	public FMOD_SOUND_PCMREADCALLBACK getPcmReadCallback() {
		return pcmReadCallback;
	}

	public void setPcmSetPosCallback(FMOD_SOUND_PCMSETPOSCALLBACK pcmSetPosCallback) {
		this.pcmSetPosCallback = pcmSetPosCallback;
	}
}
