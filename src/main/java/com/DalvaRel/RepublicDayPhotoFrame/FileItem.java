package com.DalvaRel.RepublicDayPhotoFrame;

/*
For getting file path and file name
 */

public class FileItem {
    private String name;
    private String path;
    /**
     * Arguments are display name, then file path.
     */
    public FileItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

}
