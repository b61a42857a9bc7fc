/*
 * A callback that plays a sound at a world position with a given volume and pitch.
 */
package unnamed;

public interface SoundSink {

   void play(double x, double y, double z, float volume, float pitch);
}
