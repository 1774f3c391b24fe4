/*
 * Groups a named album's images so a picker adapter can show it, using the first image's path as
 * the cover. The folder name doubles as the album name, and a new folder starts with an empty
 * image list.
 */
package com.aa.swipe.model;

import com.aa.swipe.photo.picker.AlbumAdapter;

import java.util.ArrayList;

public class Folder implements AlbumAdapter.Album {
    private ArrayList<FileImage> images;
    private String folderName;

    public Folder(String folderName) {
        this.folderName = folderName;
        images = new ArrayList<>();
    }

    public String getFolderName() {
        return folderName;
    }

    @Override
    public String getImageLocation() {
        // Falls back to null when the list is empty, or when setImages stored null, so callers
        // must handle a missing cover.
        if (getImages() != null && (getImages().size() > 0)) {
            return getImages().get(0).getPath();
        }
        return null;
    }

    public ArrayList<FileImage> getImages() {
        return images;
    }

    @Override
    public String getName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setImages(ArrayList<FileImage> images) {
        this.images = images;
    }
}
