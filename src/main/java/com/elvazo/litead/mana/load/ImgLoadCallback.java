/*
 * error() carries no cause, so callers only learn that no file came back.
 */
package com.elvazo.litead.mana.load;

import java.io.File;

/**
 * Result of ImgLoad.start: the local file of the image, or an error.
 */
public interface ImgLoadCallback {
    void success(File file);

    void error();
}
