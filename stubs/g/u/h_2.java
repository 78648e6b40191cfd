// Stand-in for Room's RoomOpenHelper (obfuscated name); the work is in androidx.room.RoomOpenHelper.
package g.u;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

public class h_2 extends RoomOpenHelper {
    public h_2(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }
}
