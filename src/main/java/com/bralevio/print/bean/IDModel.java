/*
 * Holds a name and two integer ids, cover and image, passed to the constructor in the order cover,
 * name, image. Only image can change afterwards, and getName returns "" for a null name.
 */
package com.bralevio.print.bean;

public class IDModel {
    private int cover;
    private int image;
    private String name;

    public IDModel(int cover, String name, int image) {
        this.cover = cover;
        this.name = name;
        this.image = image;
    }

    public int getCover() {
        return cover;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
