/*
 * Static helpers for image-loading code: hex encoding, main-thread checks, bitmap byte sizes,
 * null-tolerant equality and hash combining, and small collection helpers. The methods are
 * independent of one another, except that isNotMainThread and assertMainThread build on
 * isMainThread. The only shared state is the hex scratch buffer, guarded by its own lock.
 */
package app.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import com.bumptech.glide.load.model.Model;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class Utils {
  public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
  /**
   * Scratch output for toHex. Its 64 chars hold exactly the two hex digits of each of 32 bytes.
   */
  public static final char[] tempHexChars = new char[64];

  /** Returns a copy of the given byte array in hex form. */
  public static String toHex(byte[] bytes) {
    // Calls of up to 32 bytes write into the one shared buffer, so the lock on it keeps concurrent
    // calls from mixing their output.
    synchronized (tempHexChars) {
      char[] hexChars = bytes.length <= 32 ? tempHexChars : new char[bytes.length * 2];
      for (int j = 0; j < bytes.length; j++) {
        // Masking with 0xFF maps negative bytes to 0 through 255 instead of producing a negative
        // index. For example, {0x0f, (byte) 0xa0} gives "0fa0".
        int v = bytes[j] & 0xFF;
        hexChars[j * 2] = HEX_CHARS[v >>> 4];
        hexChars[j * 2 + 1] = HEX_CHARS[v & 0x0F];
      }
      // Only the first 2n chars are read, so leftovers in the shared buffer from a longer earlier
      // call are ignored. The String is built before the lock is released.
      return new String(hexChars, 0, bytes.length * 2);
    }
  }

  public static boolean isNotMainThread() {
    return !isMainThread();
  }

  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static boolean equalsNullable(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static int getBitmapByteSize(Bitmap bitmap) {
    if (bitmap.isRecycled()) {
      throw new IllegalStateException("Cannot obtain size for recycled Bitmap: "
          + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
    }
    // getAllocationByteCount may throw a NullPointerException; fall back to rows * height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        return bitmap.getAllocationByteCount();
      } catch (NullPointerException e) {
        // Do nothing.
      }
    }
    // getRowBytes includes any row padding, so this can exceed width times bytes per pixel times
    // height.
    return bitmap.getHeight() * bitmap.getRowBytes();
  }

  /**
   * Estimates the bytes that width times height pixels take in the given config. For example,
   * 100×50 in RGB_565 gives 5000 × 2 = 10000. Configs not listed count as 4 bytes per pixel. The
   * arithmetic is in int, so very large dimensions overflow.
   */
  public static int getBitmapSize(int width, int height, Bitmap.Config config) {
    int pixels = width * height;
    // A missing config is treated as ARGB_8888.
    if (config == null) {
      config = Bitmap.Config.ARGB_8888;
    }

    int bytesPerPixel;
    switch (config) {
      case ALPHA_8:
        bytesPerPixel = 1;
        break;
      case RGB_565:
      case ARGB_4444:
        bytesPerPixel = 2;
        break;
      case RGBA_F16:
        bytesPerPixel = 8;
        break;
      case ARGB_8888:
      default:
        bytesPerPixel = 4;
    }
    return pixels * bytesPerPixel;
  }

  public static void assertMainThread() {
    if (isNotMainThread()) {
      throw new IllegalArgumentException("You must call this method on the main thread");
    }
  }

  public static <T> Queue<T> newQueue(int size) {
    return new ArrayDeque<>(size);
  }

  /**
   * Keeps the original order and any duplicates, dropping only null elements. The collection
   * itself must not be null.
   */
  public static <T> List<T> getNonNullElements(Collection<T> toFilter) {
    List<T> nonNullElements = new ArrayList<>(toFilter.size());
    for (T element : toFilter) {
      if (element != null) {
        nonNullElements.add(element);
      }
    }
    return nonNullElements;
  }

  public static boolean equalsWithDelegate(Object a, Object b) {
    if (a == null) {
      return b == null;
    } else if (a instanceof Model) {
      // Model instances decide equality through their own isEquivalentTo(b) rather than equals.
      return ((Model) a).isEquivalentTo(b);
    } else {
      return a.equals(b);
    }
  }

  public static int hashFloat(float value) {
    // Mixes the float's raw bits into a fixed seed of 31 × 17 = 527. So 0f hashes to 527, and -0f
    // hashes differently because its bits differ.
    return 31 * 17 + Float.floatToIntBits(value);
  }

  public static int combineHashCode(Object objectHashCode, int valueHashCode) {
    // Chains hashes, for example combineHashCode(obj, hashFloat(x)) gives 31 × that hash plus
    // obj's hash, with null counting as 0.
    return 31 * valueHashCode + (objectHashCode == null ? 0 : objectHashCode.hashCode());
  }

  // Integer.MIN_VALUE is accepted as a valid dimension.
  public static boolean areDimensionsValid(int width, int height) {
    // Both dimensions must pass. Zero, or any negative value other than Integer.MIN_VALUE, fails.
    return (width > 0 || width == Integer.MIN_VALUE)
        && (height > 0 || height == Integer.MIN_VALUE);
  }
}
