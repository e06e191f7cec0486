package com.valvovo.pros.utils.imageselector.entry;

import java.io.Serializable;

/**
 * One picture of the image selector: its file path and whether it is ticked.
 */
public class Image implements Serializable {
    public String path;
    public boolean selected;

    public Image(String path) {
        this.path = path;
    }
}
