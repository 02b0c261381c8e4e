/*
 * Holds the picker's options and the selected photos. It is Serializable so that it can travel as
 * an intent extra, read with getSerializableExtra. The fixed serialVersionUID keeps serialised
 * copies compatible as long as the fields stay the same.
 */
package com.jalvivan.camerasdk.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Options of the photo picker and the photos it returns.
 */
public class CameraSdkParameterInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean single_mode;
    private boolean show_camera;
    private boolean croper_image;
    private boolean filter_image;
    /**
     * Declared as ArrayList rather than List so that the field type is itself Serializable.
     * PhotoPickActivity fills it with one path, and FilterImageActivity reads its last element.
     */
    private ArrayList<String> image_list;

    public boolean isSingle_mode() {
        return single_mode;
    }

    public void setSingle_mode(boolean single_mode) {
        this.single_mode = single_mode;
    }

    public boolean isShow_camera() {
        return show_camera;
    }

    public void setShow_camera(boolean show_camera) {
        this.show_camera = show_camera;
    }

    public void setCroper_image(boolean croper_image) {
        this.croper_image = croper_image;
    }

    public void setFilter_image(boolean filter_image) {
        this.filter_image = filter_image;
    }

    public ArrayList<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(ArrayList<String> image_list) {
        this.image_list = image_list;
    }
}
