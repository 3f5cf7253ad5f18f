// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx.Enumerations;

/** Little-endian signed 16-bit samples, the only format the stand-in plays. */
public enum FMOD_SOUND_FORMAT {
	FMOD_SOUND_FORMAT_PCM16
}
