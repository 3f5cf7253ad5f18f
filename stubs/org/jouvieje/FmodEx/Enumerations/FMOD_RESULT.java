// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_RESULT {
	FMOD_OK("No errors."),
	/** The fmodex.wav file could not be opened for writing. */
	FMOD_ERR_FILE_BAD("Error writing the fmodex.wav file.");

	final String text;

	FMOD_RESULT(String text) {
		this.text = text;
	}

	public int asInt() {
		return ordinal();
	}

	public String toString() {
		return text;
	}
}
