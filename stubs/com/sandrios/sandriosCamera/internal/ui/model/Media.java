// Stand-in for com.sandrios.sandriosCamera.internal.ui.model.Media (sandriosCamera, the app maker's
// camera module, which no registry serves). One captured file, returned by the camera in the
// "media" extra.
package com.sandrios.sandriosCamera.internal.ui.model;

import java.io.Serializable;

/**
 * A captured picture on disk.
 */
public class Media implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;

    public Media(String path) {
        this.path = path;
    }

    /**
     * Absolute path of the captured file.
     */
    public String getPath() {
        return path;
    }
}
