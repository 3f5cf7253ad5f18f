// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx;

/** The channel a sound plays on; the stand-in keeps nothing in it. */
public class Channel {
}
