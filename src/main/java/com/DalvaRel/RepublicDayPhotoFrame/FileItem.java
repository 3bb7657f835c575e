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
    public FileItem(String n, String p) {
        name = n;
        path = p;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

}
