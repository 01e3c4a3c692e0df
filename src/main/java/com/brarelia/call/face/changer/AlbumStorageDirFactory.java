/*
 * Declares one operation that maps an album name to a directory.
 */
package com.brarelia.call.face.changer;

import java.io.File;

abstract class AlbumStorageDirFactory {
       public abstract File getAlbumStorageDir(String albumName);
}
