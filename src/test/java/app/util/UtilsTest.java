/*
 * Exercises the static helpers in Utils and the object pools from FactoryPools under Robolectric,
 * so Android types such as Bitmap and the main Looper are available. Each test calls the helpers
 * directly and checks exact return values. tearDown clears the app singletons through TestSupport
 * so that state from one test cannot leak into the next.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.Model;

import com.galberia.fast.auto.redial.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import app.util.pool.FactoryPools;
import app.util.pool.StateHolder;

/** The public helpers Utils and FactoryPools, used as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @After
    public void tearDown() {
        TestSupport.resetSingletons();
    }

    @Test
    public void hexAndEqualityHelpers() throws Exception {
        // The expected strings are the SHA-256 and MD5 digests of "abc", so toHex must write two
        // lowercase hex digits per byte, in array order.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("abc".getBytes(StandardCharsets.UTF_8));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Utils.toHex(digest));
        byte[] md5 = MessageDigest.getInstance("MD5").digest("abc".getBytes(StandardCharsets.UTF_8));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.toHex(md5));
        // A 40-byte array is longer than either digest, and its 39 zero bytes must each still
        // appear as "00", so leading zeros are kept.
        byte[] wide = new byte[40];
        wide[39] = (byte) 0xa5;
        assertEquals("00".repeat(39) + "a5", Utils.toHex(wide));

        // This Model's equals accepts only the string "same", so equalsWithDelegate has to ask the
        // first argument: the model is not equal even to itself, two nulls are equal, and null
        // against a value is not.
        Model model = other -> "same".equals(other);
        assertTrue(Utils.equalsWithDelegate(model, "same"));
        assertFalse(Utils.equalsWithDelegate(model, model));
        assertTrue(Utils.equalsWithDelegate(null, null));
        assertFalse(Utils.equalsWithDelegate(null, "x"));
        assertTrue(Utils.equalsWithDelegate("x", "x"));

        // 527 is 17 * 31. Because -0f must hash differently, the hash follows the float's bit
        // pattern rather than numeric equality.
        assertEquals(527, Utils.hashFloat(0f));
        assertNotEquals(527, Utils.hashFloat(-0f));
        // A null object adds zero, so the result is 31 times the running hash 3.
        assertEquals(31 * 3, Utils.combineHashCode(null, 3));
        assertEquals(Arrays.asList("a", "b"), Utils.getNonNullElements(Arrays.asList(null, "a", null, "b")));
    }

    @Test
    public void bitmapSizesAndDimensions() {
        // 100 x 50 is 5000 pixels. ALPHA_8 uses 1 byte each, RGB_565 and ARGB_4444 use 2,
        // ARGB_8888 uses 4 and RGBA_F16 uses 8, and a null config is sized like ARGB_8888.
        assertEquals(5000, Utils.getBitmapSize(100, 50, Bitmap.Config.ALPHA_8));
        assertEquals(10000, Utils.getBitmapSize(100, 50, Bitmap.Config.RGB_565));
        assertEquals(10000, Utils.getBitmapSize(100, 50, Bitmap.Config.ARGB_4444));
        assertEquals(20000, Utils.getBitmapSize(100, 50, Bitmap.Config.ARGB_8888));
        assertEquals(40000, Utils.getBitmapSize(100, 50, Bitmap.Config.RGBA_F16));
        assertEquals(20000, Utils.getBitmapSize(100, 50, null));

        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        assertEquals(20000, Utils.getBitmapByteSize(bitmap));
        bitmap.recycle();
        // A recycled bitmap is rejected with IllegalStateException, and the message names its size
        // as "[100x50]".
        try {
            Utils.getBitmapByteSize(bitmap);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("[100x50]"));
        }

        assertTrue(Utils.areDimensionsValid(1, 1));
        // Integer.MIN_VALUE is accepted for both sides, while zero or negative values otherwise
        // are not.
        assertTrue(Utils.areDimensionsValid(Integer.MIN_VALUE, Integer.MIN_VALUE));
        assertFalse(Utils.areDimensionsValid(0, 1));
        assertFalse(Utils.areDimensionsValid(1, -1));
    }

    @Test
    public void mainThreadCheck() throws Exception {
        Utils.assertMainThread();
        // The worker thread catches the exception and hands it back through the array. join makes
        // that write visible before the assertion, which expects IllegalArgumentException.
        Throwable[] thrown = new Throwable[1];
        Thread other = new Thread(() -> {
            try {
                Utils.assertMainThread();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        other.start();
        other.join();
        assertTrue(thrown[0] instanceof IllegalArgumentException);
    }

    /**
     * A Poolable item whose DefaultStateHolder records, in its recycled flag, whether the pool has
     * released it.
     */
    static class Item implements FactoryPools.Poolable {
        final StateHolder.DefaultStateHolder state = new StateHolder.DefaultStateHolder();

        @Override
        public StateHolder getStateHolder() {
            return state;
        }
    }

    @Test
    public void poolsReuseResetObjects() {
        // A pool of size one that builds items with the factory when it is empty. Release marks
        // the item recycled, and acquire hands back the same object with the flag cleared.
        Pools.Pool<Item> pool = FactoryPools.create(1, Item::new);
        Item item = pool.acquire();
        assertFalse(item.state.recycled);
        assertTrue(pool.release(item));
        assertTrue(item.state.recycled);
        // Full pool: the extra object is refused.
        Item extra = new Item();
        assertFalse(pool.release(extra));
        assertSame(item, pool.acquire());
        assertFalse(item.state.recycled);

        // The list pool empties each list on release and gives the same instance back on the next
        // acquire.
        Pools.Pool<List<String>> lists = FactoryPools.createListPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        assertTrue(list.isEmpty());
        assertSame(list, lists.acquire());
    }
}
