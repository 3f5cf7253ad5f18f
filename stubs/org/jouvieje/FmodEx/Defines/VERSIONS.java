// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx.Defines;

/**
 * The stand-in's own versions: its library and jar are one, and System.getVersion reports
 * FMOD_VERSION.
 */
public interface VERSIONS {
	int FMOD_VERSION = 0x00040000;
	int NATIVEFMODEX_LIBRARY_VERSION = 0x00010000;
	int NATIVEFMODEX_JAR_VERSION = NATIVEFMODEX_LIBRARY_VERSION;
}
