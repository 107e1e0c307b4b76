/*
 * Media callbacks: a state code, frames given as width, height and a byte buffer, and a region of
 * four ints.
 */
package app.voip;

import java.nio.ByteBuffer;

public interface MediaListener {
  void onState(int i);

  void onFrame(int width, int height, ByteBuffer byteBuffer);

  void onRegion(int i, int i1, int i2, int i3);
}
